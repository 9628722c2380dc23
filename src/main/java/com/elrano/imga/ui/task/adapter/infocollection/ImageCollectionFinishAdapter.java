/*
 * Grid adapter that shows one center-cropped thumbnail per uri from a list it shares with its
 * caller. Cells are built in code, and each cell keeps its holder in the view tag for reuse.
 */
package com.elrano.imga.ui.task.adapter.infocollection;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.adapter.holder.ImageColletionHolder;
import com.elrano.imga.util.BitmapUtil;
import com.elrano.imga.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 信息采集的图片格子（已完成，只看）
 */
public class ImageCollectionFinishAdapter extends SWBaseAdapter {
    // 持有调用者的列表，列表变了notifyDataSetChanged即可
    protected ArrayList<Uri> uris;

    public ImageCollectionFinishAdapter(Context context, ArrayList<Uri> uris) {
        super(context);
        this.uris = uris;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return uris == null ? 0 : uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // 格子就是一张方图：屏宽的四分之一
            ImageView imageView = new ImageView(context);
            imageView.setId(R.id.iv_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The height is a quarter of the first value from getScreenSize; for example, 1080 px
            // gives 270 px tall cells.
            int size = ScreenUtil.getInstance().getScreenSize(context)[0] / 4;
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            convertView = imageView;
            // The holder is read back from the tag just below, so constructing it must attach it
            // to convertView.
            new ImageColletionHolder(context, convertView);
        }
        ImageColletionHolder holder = (ImageColletionHolder) convertView.getTag();
        // Cleared first so a recycled cell does not show its previous picture while the new one
        // loads.
        holder.getImageView().setImageDrawable(null);
        BitmapUtil.getInstance().setBg(context, holder.getImageView(), uris.get(position));
        return convertView;
    }
}
