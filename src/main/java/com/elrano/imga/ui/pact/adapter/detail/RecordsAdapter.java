/*
 * Lists the reimbursement entries of a RecordResBean, one row each, showing a ticket number and a
 * line of edit day, amount and executor name. getCount sizes the list from the reimburse list.
 * getView inflates or reuses a row, reads its RecordHolder from the view tag and fills both text
 * views from the entry at that position.
 */
package com.elrano.imga.ui.pact.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.pact.bean.detail.resbean.RecordResBean;
import com.elrano.imga.ui.pact.holder.detail.RecordHolder;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

public class RecordsAdapter extends SWBaseAdapter {
	RecordResBean recordResBean;

	public RecordsAdapter(Context context, RecordResBean recordResBean) {
		super(context);
		this.recordResBean = recordResBean;
	}

	@Override
	public int getCount() {
		// A null bean, result or reimburse list gives zero rows, so the list makes no getView call
		// that would reach the data.
		return recordResBean != null && recordResBean.getResult() != null && recordResBean.getResult().getReimburse() != null
				? recordResBean.getResult().getReimburse().size() : 0;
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
		RecordHolder holder = null;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.list_pact_detail_records, null);
			holder = new RecordHolder(context, view);
		}
		// The holder is taken from the tag for fresh and reused rows alike. The tag must hold a
		// RecordHolder, because this cast sits outside the try block.
		holder = (RecordHolder) view.getTag();

		// A null executor leaves its name empty; a bad position throws here, is logged and the
		// row keeps its old text.
		try {
			holder.getTicketNumTv().setText(StringUtil.getStr(recordResBean.getResult().getReimburse().get(position).getTicketNumber()));
			holder.getDetialTv().setText(StringUtil.getStr(DateFormat.convent_DDStr(recordResBean.getResult().getReimburse().get(position).getEditedTime())) + "号/"
							+ StringUtil.getStr(recordResBean.getResult().getReimburse().get(position).getAmount()) + "/"
							+ (recordResBean.getResult().getReimburse().get(position).getExcutor() == null ? "" : StringUtil.getStr(recordResBean.getResult().getReimburse().get(position).getExcutor().getTrueName())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

}
