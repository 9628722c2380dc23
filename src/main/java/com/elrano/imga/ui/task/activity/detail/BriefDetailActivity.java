/*
 * Shows a task's brief text, passed as the string extra "DATA_DATA", in a single text view under a
 * fixed title.
 */
package com.elrano.imga.ui.task.activity.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.ViewInject;

/**
 * 任务简介界面
 */
public class BriefDetailActivity extends BaseUIActivity {
	@ViewInject(R.id.tv_taskbrief)
	private TextView briefTv;

	@Override
	protected int setContaineView() {
		return R.layout.activity_task_brief;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleStr(getResources().getString(R.string.string_task_brief));
		// When the extra is missing, the text view keeps whatever text the layout gives it.
		if (getIntent() != null && getIntent().getStringExtra("DATA_DATA") != null) {
			String msg = getIntent().getStringExtra("DATA_DATA");
			briefTv.setText(StringUtil.getStr(msg));
		}
	}
}
