package com.elrano.imga.ui.pact.bean.detail.resbean;

import com.elrano.imga.ui.task.bean.money.resbean.ReceiptListResBean;

/**
 * 合同收款列表（与任务收款列表同一接口 /listReceiptByConstractIdSch.do）
 */
public class CollectionResBean extends ReceiptListResBean {
}
