/*
 * Lists the receipts of a CollectionResBean, one row each, showing a ticket number and a
 * day/amount/name line. getCount sizes the list from the receipt list. getView inflates or reuses
 * a row, reads its CollectionHolder from the view tag and fills both text views from the receipt
 * at that position.
 */
package com.elrano.imga.ui.pact.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.pact.bean.detail.resbean.CollectionResBean;
import com.elrano.imga.ui.pact.holder.detail.CollectionHolder;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

public class CollectionAdapter extends SWBaseAdapter {
	CollectionResBean resBean;

	public CollectionAdapter(Context context, CollectionResBean resBean) {
		super(context);
		this.resBean = resBean;
	}

	@Override
	public int getCount() {
		// Any null from the bean down to the receipt list counts as zero rows, so a null bean
		// shows an empty list.
		return resBean != null && resBean.getResult() != null
				&& resBean.getResult().getReceipts() != null ? resBean.getResult().getReceipts().size() : 0;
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
		CollectionHolder holder = null;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.list_pact_detail_collection, null);
			holder = new CollectionHolder(context, view);
		}
		holder = (CollectionHolder) view.getTag();
		// A failure while filling, such as an out-of-range position, is logged, and the row keeps
		// whatever text it held before.
		try {
			holder.getTicketNumTv().setText(StringUtil.getStr(resBean.getResult().getReceipts().get(position).getTicketNumber()));
			// The day comes from DateFormat.convent_DDStr of the receipt date, and the text reads
			// day + "号/" + amount + "/" + name.
			holder.getDetailTv().setText(StringUtil.getStr(DateFormat.convent_DDStr(resBean.getResult().getReceipts().get(position).getDate())) + "号/"
							+ StringUtil.getStr(resBean.getResult().getReceipts().get(position).getAmount()) + "/"
							+ StringUtil.getStr(resBean.getResult().getReceipts().get(position).getName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
