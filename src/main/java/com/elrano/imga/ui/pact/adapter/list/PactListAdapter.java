/*
 * Lists the contracts of a PactListResBean, one row each. getCount sizes the list from the
 * contract list. getView either inflates a row with a new PactListHolder or reuses a row whose
 * holder sits in the view tag. It then fills short name, contact name, contract number, created
 * date, phone and contact position from the contract at that position.
 */
package com.elrano.imga.ui.pact.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.pact.adapter.holder.PactListHolder;
import com.elrano.imga.ui.pact.bean.list.resbean.PactListResBean;
import com.elrano.imga.ui.pact.bean.list.resbean.Sconstracts;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

public class PactListAdapter extends SWBaseAdapter {
	PactListResBean resBean;

	public PactListAdapter(Context context, PactListResBean resBean) {
		super(context);
		this.resBean = resBean;
	}

	@Override
	public int getCount() {
		// A null bean, result or contract list gives zero rows.
		return resBean != null && resBean.getResult() != null && resBean.getResult().getConstract() != null ? resBean.getResult().getConstract().size() : 0;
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
		PactListHolder holder = null;
		if(view == null){
			view = layoutInflater.inflate(R.layout.list_pact_pact2,null);
			holder = new PactListHolder(context, view);
		}
		// Only six of the holder's ten views are set here. moneyTv, oweTicketTv, debtTv and
		// briefTv keep the text from the layout or from the reused row.
		try{
			// recycled rows carry their holder as the view tag
			if(holder == null){
				holder = (PactListHolder) view.getTag();
			}
			holder.getShortNameTv().setText(StringUtil.getStr(resBean.getResult().getConstract().get(position).getShortName()));
			holder.getContactManTv().setText(StringUtil.getStr( resBean.getResult().getConstract().get(position).getContactName()));
			holder.getPactNumTv().setText(StringUtil.getStr( resBean.getResult().getConstract().get(position).getContractNum()));
			// The created time passes through StringUtil.getStr before
			// DateFormat.convent_YYYY_MM_DDStr, which is the reverse of the order the detail
			// adapters use.
			holder.getPactDateTv().setText( DateFormat.convent_YYYY_MM_DDStr(StringUtil.getStr( resBean.getResult().getConstract().get(position).getCreatedTime())));
			holder.getPhoneTv().setText(StringUtil.getStr( resBean.getResult().getConstract().get(position).getContactPhone()));
			holder.getDuteTv().setText(StringUtil.getStr( resBean.getResult().getConstract().get(position).getContactPosition()));
		}catch(Exception e){
			e.printStackTrace();
		}
		return view;
	}
}
