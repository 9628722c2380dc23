/*
 * Lists the tasks of a PactTaskListResBean, one row each, showing a task number and a line of edit
 * day, user name and executor name. getCount and getView both read the current bean. getView
 * inflates or reuses a row and fills its PactTaskListHolder from the task at that position.
 */
package com.elrano.imga.ui.pact.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.pact.bean.detail.resbean.PactTaskListResBean;
import com.elrano.imga.ui.pact.holder.detail.PactTaskListHolder;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

public class TaskAdapter extends SWBaseAdapter {
	PactTaskListResBean resBean;

	public TaskAdapter(Context context, PactTaskListResBean resBean) {
		super(context);
		this.resBean = resBean;
	}

	@Override
	public int getCount() {
		// The count is zero when the bean, its result or the task list is null.
		return resBean != null && resBean.getResult() != null && resBean.getResult().getConstractTask() != null ? resBean.getResult().getConstractTask().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		PactTaskListHolder holder = null;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.list_pact_detail_task2, null);
			holder = new PactTaskListHolder(context, view);
		}

		try {
			// The holder is read inside the try, so a missing tag is logged and the row is
			// returned unfilled instead of throwing.
			holder = (PactTaskListHolder) view.getTag();
			holder.getTaskNumTv().setText(StringUtil.getStr(resBean.getResult().getConstractTask().get(position).getTaskNum()));
			// Shows edit day, user name and executor name; a null user or executor leaves its name
			// empty.
			holder.getDetailTv().setText(StringUtil.getStr(DateFormat.convent_DDStr(resBean.getResult().getConstractTask().get(position).getEditedTime())) + "号/"
							+ (resBean.getResult().getConstractTask().get(position).getUser() == null ? "" : StringUtil.getStr(resBean.getResult().getConstractTask().get(position).getUser().getTrueName())) + "/"
							+ (resBean.getResult().getConstractTask().get(position).getExecutor() == null ? "" : StringUtil.getStr(resBean.getResult().getConstractTask().get(position).getExecutor().getTrueName())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	public PactTaskListResBean getResBean() {
		return resBean;
	}

	/**
	 * This does not refresh the list by itself; the new bean is read on the next getCount or
	 * getView call.
	 */
	public void setResBean(PactTaskListResBean resBean) {
		this.resBean = resBean;
	}

}
