/*
 * Shows an image from a Uri in an ImageView. Web addresses go straight to the xUtils image loader.
 * Anything else is decoded twice through decode: first for its size only, then at a power-of-two
 * sample size chosen against the screen width. Errors are printed and leave the view unchanged.
 */
package com.elrano.imga.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.xutils.x;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片显示：本地文件/content图片缩小解码，网络图片交给xUtils
 */
public class BitmapUtil {
    private static BitmapUtil instance;

    public static BitmapUtil getInstance() {
        if (instance == null) {
            instance = new BitmapUtil();
        }
        return instance;
    }

    public void setBg(Context context, ImageView iv, Uri uri) {
        if (uri == null)
            return;
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            x.image().bind(iv, uri.toString());
            return;
        }
        try {
            // 先量尺寸，再按屏宽缩小
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            // Example with a 4000x3000 image and a 1080 px screen: 4000/2 is at least 1080, so
            // sample becomes 2; 4000/4 and 3000/4 are both below 1080, so the loop stops and the
            // picture decodes at 2000x1500.
            int max = context.getResources().getDisplayMetrics().widthPixels;
            int sample = 1;
            while (options.outWidth / (sample * 2) >= max || options.outHeight / (sample * 2) >= max) {
                sample *= 2;
            }
            // Fresh options, since the bounds-only flag must be off to get pixels; decode opens a
            // new stream because the first one was read and closed.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap != null)
                iv.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Uri without a scheme is read as a plain file path, other Uris through the content
     * resolver; the stream is closed in finally even when decoding throws.
     */
    private Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        // 没有scheme的当作文件路径
        InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
