/*
 * Response body for the task list: the shared base response plus a result object that wraps the
 * list of task schedules.
 */
package com.elrano.imga.ui.task.bean.tasklist.resbean;

import com.elrano.imga.network.bean.res.BaseResBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务列表
 */
public class TaskListResBean extends BaseResBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Nested so the data reads as result.taskSchedule; the list stays null until it is set.
     */
    public static class Result implements Serializable {
        private ArrayList<STaskScheduleResBean> taskSchedule;

        public ArrayList<STaskScheduleResBean> getTaskSchedule() {
            return taskSchedule;
        }

        public void setTaskSchedule(ArrayList<STaskScheduleResBean> taskSchedule) {
            this.taskSchedule = taskSchedule;
        }
    }
}
