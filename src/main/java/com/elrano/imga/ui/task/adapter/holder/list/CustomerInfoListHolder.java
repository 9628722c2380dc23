/*
 * Wraps a customer information row and resolves its tv_customer_info text view once, when the
 * holder is built from the inflated item view.
 */
package com.elrano.imga.ui.task.adapter.holder.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class CustomerInfoListHolder extends BaseHolder{
    private TextView customerInfoTv;

    public CustomerInfoListHolder(Context context, View itemView) {
        super(context, itemView);
        customerInfoTv = (TextView) itemView.findViewById(R.id.tv_customer_info);
    }
}
