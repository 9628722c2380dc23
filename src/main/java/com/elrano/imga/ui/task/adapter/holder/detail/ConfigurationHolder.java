/*
 * Holds the one text view of a configuration detail row. It is looked up once from the item view,
 * so callers set its text through the getter.
 */
package com.elrano.imga.ui.task.adapter.holder.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class ConfigurationHolder extends BaseHolder{
    TextView textView;


    public ConfigurationHolder(Context context, View itemView) {
        super(context, itemView);
        textView=(TextView) itemView.findViewById(R.id.tv_configuration_info);
    }

    public TextView getTextView() {
        return textView;
    }
}
