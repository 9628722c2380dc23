package com.elrano.imga.ui.task.bean.tasklist.resbean;

import com.elrano.imga.ui.pact.bean.list.resbean.StaskSchedules;

/**
 * 任务基本信息（与 StaskSchedules 相同）
 */
public class Stask extends StaskSchedules {
}
