/*
 * Starts the camera app with a new file to write the photo into and remembers that file's Uri, so
 * the caller can read the picture once the camera returns. The result arrives in the activity's
 * onActivityResult under REQUEST_TAKE_PHOTO.
 */
package com.elrano.imga.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照：相机把照片存到记下的文件里
 */
public class IntentUtil {
    public static final int REQUEST_TAKE_PHOTO = 1;
    private static IntentUtil instance;

    public static IntentUtil getInstance() {
        if (instance == null) {
            instance = new IntentUtil();
        }
        return instance;
    }

    /**
     * Shared by all callers of the singleton; each takeGetPhoto overwrites it, and it is null
     * before the first call.
     */
    private Uri uri;

    public void takeGetPhoto(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // 没有外部存储时放缓存目录
        if (dir == null)
            dir = activity.getCacheDir();
        dir.mkdirs();
        // The millisecond timestamp in the name gives each capture its own file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 最近一次拍照的地址
     */
    public Uri getUri() {
        return uri;
    }
}
