/*
 * Editable-screen variant that adds no behaviour of its own; it shows the shared uri list exactly
 * as its parent does.
 */
package com.elrano.imga.ui.task.adapter.infocollection;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 信息采集的图片格子（未完成，可编辑）：加图由界面上的ll_addimage负责，格子只显示已选的图
 */
public class ImageCollectionNotFinishAdapter extends ImageCollectionFinishAdapter {

    public ImageCollectionNotFinishAdapter(Context context, ArrayList<Uri> uris) {
        super(context, uris);
    }
}
