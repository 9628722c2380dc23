/*
 * Holds the single image view of an image collection row so an adapter can reach it without
 * looking it up on every bind.
 */
package com.elrano.imga.ui.task.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class ImageColletionHolder extends BaseHolder {

    ImageView imageView;

    public ImageColletionHolder(Context context, View convertView) {
        super(context, convertView);

        // Looked up once, when the row's holder is built.
        imageView = (ImageView) convertView.findViewById(R.id.iv_image);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
