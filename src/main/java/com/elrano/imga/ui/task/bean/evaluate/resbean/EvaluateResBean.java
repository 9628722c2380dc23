/*
 * Response type that declares no members, so it carries only what BaseResBean defines.
 */
package com.elrano.imga.ui.task.bean.evaluate.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;

public class EvaluateResBean extends BaseResBean {
}
