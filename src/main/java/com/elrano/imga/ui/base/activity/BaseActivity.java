/*
 * Shared activity base that gives subclasses a self reference, a Handler bound to the constructing
 * thread and a Gson instance. It registers each instance in the application's activity list on
 * create, removes it on destroy, and passes itself to the crash handler.
 */
package com.elrano.imga.ui.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.elrano.imga.application.SWApplication;
import com.elrano.imga.exception.exception.CrashHander;

public class BaseActivity extends FragmentActivity {

	protected BaseActivity activity;

	protected Handler handler = new Handler();
	protected Gson gson =new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here, so activity stays null until onCreate runs.
		activity = this;
		SWApplication application =(SWApplication) getApplication();
		// Every created activity is added to the application's list, and removed when destroyed.
		application.getActivities().add(this);
		CrashHander.getInstance().init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((SWApplication) getApplication()).getActivities().remove(this);
	}
	
}
