/*
 * Response bean that adds nothing to BaseResBean and only gives this reply its own type.
 */
package com.elrano.imga.ui.task.bean.task.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

public class SetTaskDoingResBean extends BaseResBean {
}
