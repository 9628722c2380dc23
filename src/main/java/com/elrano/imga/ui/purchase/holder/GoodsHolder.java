/*
 * Caches the views of one goods row so the adapters look them up once per inflated view, not on
 * every bind. The constructor finds the image, three text views, the container and the add image,
 * and it sizes the image. Getters hand these views to the adapters, and setters only swap the
 * stored reference.
 */
package com.elrano.imga.ui.purchase.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class GoodsHolder extends BaseHolder {
    ImageView goodIv;
    TextView nameTv;
    TextView  usedTv;
    TextView leftTv;
    View containerV;
    ImageView addV;

    public GoodsHolder(Context context, View convertView) {
        // The adapters later read this holder from convertView's tag, which they never set
        // themselves.
        super(context, convertView);
      goodIv=  (ImageView) convertView.findViewById(R.id.iv_good);
      ViewGroup.LayoutParams layoutParams=goodIv.getLayoutParams();
        // The image is a square half the screen width, e.g. 540 x 540 pixels on a 1080-pixel-wide
        // screen.
        layoutParams.width=context.getResources().getDisplayMetrics().widthPixels/2;
        layoutParams.height=context.getResources().getDisplayMetrics().widthPixels/2;
        goodIv.setLayoutParams(layoutParams);
      nameTv=  (TextView) convertView.findViewById(R.id.tv_name);
       usedTv =  (TextView) convertView.findViewById(R.id.tv_used);
       leftTv=  (TextView) convertView.findViewById(R.id.tv_left);
      containerV=  convertView.findViewById(R.id.ll_container);
      addV=  (ImageView) convertView.findViewById(R.id.iv_add);
    }

    public ImageView getGoodIv() {
        return goodIv;
    }

    public void setGoodIv(ImageView goodIv) {
        this.goodIv = goodIv;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public void setLeftTv(TextView leftTv) {
        this.leftTv = leftTv;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public void setNameTv(TextView nameTv) {
        this.nameTv = nameTv;
    }

    public TextView getUsedTv() {
        return usedTv;
    }

    public void setUsedTv(TextView usedTv) {
        this.usedTv = usedTv;
    }

    public View getContainerV() {
        return containerV;
    }

    public void setContainerV(View containerV) {
        this.containerV = containerV;
    }

    public ImageView getAddV() {
        return addV;
    }

    public void setAddV(ImageView addV) {
        this.addV = addV;
    }
}
