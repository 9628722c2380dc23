/*
 * Reuses EvaluateActivity as a read-only history: after the parent's onCreate, it clears the "提交"
 * extend text and hides the submit area.
 */
package com.elrano.imga.ui.task.activity.evaluate;

import android.os.Bundle;
import android.view.View;

import com.elrano.imga.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 任务评价历史列表界面
 */
public class EvaluateListActivity extends EvaluateActivity {

	// 控件对象集合
	@ViewInject(R.id.ll_submit)
	private View bottomV;
	public static final int VID_BOTTOM = R.id.ll_submit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must follow super.onCreate, which sets the text to "提交" first.
		setExtendText("");
		bottomV.setVisibility(View.GONE);
	}
}
