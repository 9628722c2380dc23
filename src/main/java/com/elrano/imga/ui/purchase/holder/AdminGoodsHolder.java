/*
 * Row holder that passes its context and row view to BaseHolder; this class does not set its
 * addImage field.
 */
package com.elrano.imga.ui.purchase.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrano.imga.ui.base.Holder.BaseHolder;

public class AdminGoodsHolder extends BaseHolder {
    ImageView addImage;

    public AdminGoodsHolder(Context context, View convertView) {
        super(context, convertView);
    }


}
