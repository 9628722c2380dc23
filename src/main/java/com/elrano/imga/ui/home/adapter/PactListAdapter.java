/*
 * Adapter for the home contract list, backed by a caller-owned list of PactBean; a null list
 * reports zero rows.
 */
package com.elrano.imga.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.home.bean.PactBean;
import com.elrano.imga.ui.home.holder.PactListHolder;

import java.util.ArrayList;

/**
 * 首页合同列表
 */
public class PactListAdapter extends SWBaseAdapter {
    ArrayList<PactBean> pactBeans;

    public PactListAdapter(Context context, ArrayList<PactBean> pactBeans) {
        super(context);
        this.pactBeans = pactBeans;
    }

    @Override
    public int getCount() {
        return pactBeans == null ? 0 : pactBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return pactBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row layout is inflated, and a PactListHolder is attached to it, only when ListView
        // offers no recycled view for the row.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_pact_pact2, null);
            // holder把自己设为tag
            new PactListHolder(context, convertView);
        }
        return convertView;
    }
}
