/*
 * Holds the ten TextViews of a contract list row. Each view is looked up once by id when the row
 * is created, so an adapter can refill the views on reuse without searching the row again.
 */
package com.elrano.imga.ui.pact.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class PactListHolder extends BaseHolder {
	TextView pactNumTv;
	TextView shortNameTv;
	TextView contactManTv;
	TextView pactDateTv;
	TextView phoneTv;
	TextView duteTv;
	TextView moneyTv;
	TextView oweTicketTv;
	TextView debtTv;
	TextView briefTv;

	/**
	 * Each lookup uses an id from R.id. An id that is absent from the inflated layout leaves its
	 * field null, and that field's getter then returns null.
	 */
	public PactListHolder(Context context, View itemView) {
		super(context, itemView);
		pactNumTv = (TextView) itemView.findViewById(R.id.tv_pactnum);
		shortNameTv = (TextView) itemView.findViewById(R.id.tv_shortname);
		contactManTv = (TextView) itemView.findViewById(R.id.tv_contactman);
		pactDateTv = (TextView) itemView.findViewById(R.id.tv_pactdate);
		phoneTv = (TextView) itemView.findViewById(R.id.tv_phone);
		// duteTv is bound to R.id.tv_duty, and PactListAdapter fills it with the contact position.
		duteTv = (TextView) itemView.findViewById(R.id.tv_duty);
		moneyTv = (TextView) itemView.findViewById(R.id.tv_money);
		oweTicketTv = (TextView) itemView.findViewById(R.id.tv_oweticket);
		debtTv = (TextView) itemView.findViewById(R.id.tv_debt);
		briefTv = (TextView) itemView.findViewById(R.id.tv_brief);
	}

	public TextView getPactNumTv() {
		return pactNumTv;
	}

	public TextView getShortNameTv() {
		return shortNameTv;
	}

	public TextView getContactManTv() {
		return contactManTv;
	}

	public TextView getPactDateTv() {
		return pactDateTv;
	}

	public TextView getPhoneTv() {
		return phoneTv;
	}

	public TextView getDuteTv() {
		return duteTv;
	}

	public TextView getMoneyTv() {
		return moneyTv;
	}

	public TextView getDebtTv() {
		return debtTv;
	}

	public TextView getOweTicketTv() {
		return oweTicketTv;
	}

	public TextView getBriefTv() {
		return briefTv;
	}

}
