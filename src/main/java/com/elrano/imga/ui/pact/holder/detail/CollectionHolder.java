/*
 * Keeps references to the text views of one collection item, taken from the view passed to the
 * constructor. Only the ticket-number and detail views are looked up there by id. Brief, man, day,
 * month and money stay null until a caller supplies them through their setters. The detail view
 * has a getter but no setter.
 */
package com.elrano.imga.ui.pact.holder.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class CollectionHolder extends BaseHolder {
	TextView ticketNumTv;
	TextView briefTv;
	TextView manTv;
	TextView dayTv;
	TextView monthTv;
	TextView moneyTv;
	TextView detailTv;

	public CollectionHolder(Context context, View view) {
		super(context, view);
		// findViewById returns null when the view has no child with that id, and the matching
		// getter then returns null.
		ticketNumTv = (TextView) view.findViewById(R.id.tv_ticketnum);
		detailTv = (TextView) view.findViewById(R.id.tv_detail);

	}

	public TextView getDayTv() {
		return dayTv;
	}

	public void setDayTv(TextView dayTv) {
		this.dayTv = dayTv;
	}

	public TextView getManTv() {
		return manTv;
	}

	public void setManTv(TextView manTv) {
		this.manTv = manTv;
	}

	public TextView getMoneyTv() {
		return moneyTv;
	}

	public void setMoneyTv(TextView moneyTv) {
		this.moneyTv = moneyTv;
	}

	public TextView getMonthTv() {
		return monthTv;
	}

	public void setMonthTv(TextView monthTv) {
		this.monthTv = monthTv;
	}

	public TextView getTicketNumTv() {
		return ticketNumTv;
	}

	public void setTicketNumTv(TextView ticketNumTv) {
		this.ticketNumTv = ticketNumTv;
	}

	public TextView getBriefTv() {
		return briefTv;
	}

	public void setBriefTv(TextView briefTv) {
		this.briefTv = briefTv;
	}

	public TextView getDetailTv() {
		return detailTv;
	}

}
