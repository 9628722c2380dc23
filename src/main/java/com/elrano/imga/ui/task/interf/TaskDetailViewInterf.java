/*
 * Three hooks with no arguments and no result that a task detail screen implements.
 */
package com.elrano.imga.ui.task.interf;

public interface TaskDetailViewInterf {
    public void selectCorrespondence();//查看往来函记录；
    public void selectConstomer();//联系客户信息
    public void selectConfigration();//查看工程信息
}
