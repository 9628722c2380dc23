/*
 * Wraps one spinner item view and keeps the single TextView found under tv_text, which callers
 * read back through getNameTv.
 */
package com.elrano.imga.ui.task.holder.spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

/**
 * 描述：spinner Holder
 */
public class SpinnerHolder extends BaseHolder {
    TextView nameTv;
    public SpinnerHolder(Context context, View v) {
        super(context, v);
        nameTv=(TextView) v.findViewById(R.id.tv_text);
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public void setNameTv(TextView nameTv) {
        this.nameTv = nameTv;
    }
}
