/*
 * Base list adapter that keeps the context and creates one LayoutInflater from it, so subclasses
 * can inflate rows without looking one up for each row.
 */
package com.elrano.imga.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * 列表适配器基类
 */
public abstract class SWBaseAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater layoutInflater;

    public SWBaseAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
}
