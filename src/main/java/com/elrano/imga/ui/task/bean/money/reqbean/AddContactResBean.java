/*
 * Response type that declares nothing and relies entirely on BaseResBean, even though it sits in
 * the request-bean package.
 */
package com.elrano.imga.ui.task.bean.money.reqbean;

import com.elrano.imga.network.bean.res.BaseResBean;

public class AddContactResBean extends BaseResBean {
}
