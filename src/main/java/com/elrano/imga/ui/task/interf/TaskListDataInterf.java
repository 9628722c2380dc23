/*
 * Two callbacks, refresh and load-more, with no arguments and no return value.
 */
package com.elrano.imga.ui.task.interf;

public interface TaskListDataInterf {
    //刷新数据
    void onRefreshTaskData();
    //加载更多
    void onLoadTaskData();
}
