/*
 * Stores the context, tags the given view with this holder for later getTag() reuse, and injects
 * annotated view fields through xUtils.
 */
package com.elrano.imga.ui.base.Holder;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

import org.xutils.x;

public class BaseHolder implements Serializable {

    Context context;

    public BaseHolder(Context context, View convertView) {
        this.context = context;
        convertView.setTag(this);
        x.view().inject(this, convertView);
    }
}
