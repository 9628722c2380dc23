package com.elrano.imga.ui.task.bean.money.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

/**
 * 任务-费用-添加回款-网络响应体
 */
public class AddReceiptResBean extends BaseResBean {
}
