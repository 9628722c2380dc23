/*
 * Declares no members of its own; all its state comes from BaseResBean.
 */
package com.elrano.imga.ui.pact.bean.list.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

public class PactResBean extends BaseResBean {
}
