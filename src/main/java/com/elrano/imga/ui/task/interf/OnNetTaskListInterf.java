/*
 * Receives task list results: a boolean-returning Getting check, a TaskListResBean on success, or
 * an error string.
 */
package com.elrano.imga.ui.task.interf;

import com.elrano.imga.ui.task.bean.tasklist.resbean.TaskListResBean;

public interface OnNetTaskListInterf {
    public boolean onNetTaskListGeting();
    public void onNetTaskListGetted(TaskListResBean resBean);
    public void onNetTaskListNotGet(String err);
}
