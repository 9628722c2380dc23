/*
 * Task detail callbacks: a boolean-returning Getting check, success with a TaskDetailResBean,
 * failure with an error string.
 */
package com.elrano.imga.ui.task.interf.taskdetail;

import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;

public interface OnNetTaskDetailInterf {
    public void onNetTaskDetailSeccess(TaskDetailResBean tskBean);
    public boolean onNetTaskDetailGetting();
    public void onNetTaskDetailFailed(String err);
}
