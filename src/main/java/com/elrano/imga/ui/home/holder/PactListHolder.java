/*
 * Row holder for the pact list that the constructor attaches to the row view as its tag; the money
 * TextView is supplied afterwards through setMoney.
 */
package com.elrano.imga.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PactListHolder {

	Context context;

	private TextView money;

	public PactListHolder(Context context, View convertView) {
		this.context = context;
		convertView.setTag(this);
	}

	public TextView getMoney() {
		return money;
	}

	public void setMoney(TextView money) {
		this.money = money;
	}
}
