/*
 * Response type with no members of its own; everything it carries comes from BaseResBean.
 */
package com.elrano.imga.ui.task.bean.infocollection.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

public class InfoCollectionResBean extends BaseResBean {
    //方法无重写，只包含基类方法
}
