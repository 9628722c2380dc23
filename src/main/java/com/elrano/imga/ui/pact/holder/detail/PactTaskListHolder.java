/*
 * Keeps references to the text views of one task item, taken from the view passed to the
 * constructor. Only the task-number and detail views are looked up there by id. Brief, getTaskMan,
 * sendTaskMan, day and month stay null until a caller supplies them through their setters. The
 * detail view has a getter but no setter.
 */
package com.elrano.imga.ui.pact.holder.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class PactTaskListHolder extends BaseHolder {

	TextView taskNumTv;
	TextView briefTv;
	TextView getTaskManTv;
	TextView sendTaskManTv;
	TextView dayTv;
	TextView monthTv;
	TextView detailTv;

	public PactTaskListHolder(Context context, View view) {
		super(context, view);
		// A view that lacks either id leaves that field null, and its getter then returns null.
		taskNumTv = (TextView) view.findViewById(R.id.tv_tasknum);
		detailTv = (TextView) view.findViewById(R.id.tv_detail);

	}

	public TextView getBriefTv() {
		return briefTv;
	}

	public void setBriefTv(TextView briefTv) {
		this.briefTv = briefTv;
	}

	public TextView getDayTv() {
		return dayTv;
	}

	public void setDayTv(TextView dayTv) {
		this.dayTv = dayTv;
	}

	public TextView getGetTaskManTv() {
		return getTaskManTv;
	}

	public void setGetTaskManTv(TextView getTaskManTv) {
		this.getTaskManTv = getTaskManTv;
	}

	public TextView getMonthTv() {
		return monthTv;
	}

	public void setMonthTv(TextView monthTv) {
		this.monthTv = monthTv;
	}

	public TextView getSendTaskManTv() {
		return sendTaskManTv;
	}

	public void setSendTaskManTv(TextView sendTaskManTv) {
		this.sendTaskManTv = sendTaskManTv;
	}

	public TextView getTaskNumTv() {
		return taskNumTv;
	}

	public void setTaskNumTv(TextView taskNumTv) {
		this.taskNumTv = taskNumTv;
	}

	public TextView getDetailTv() {
		return detailTv;
	}

}
