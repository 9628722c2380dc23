/*
 * Posts form fields and files to a URL as one multipart request through xUtils. The short overload
 * forwards to the full one with no fields and a callback whose methods are all empty, so its
 * caller learns nothing of the outcome.
 */
package com.elrano.imga.util;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传（xUtils multipart 表单）；文件字段名 files
 */
public class FileNetUtil {
    private static FileNetUtil instance;

    public static FileNetUtil getInstance() {
        if (instance == null) {
            instance = new FileNetUtil();
        }
        return instance;
    }

    /**
     * 上传文件，不处理返回结果
     */
    public void uploadfile(Context context, String url, ArrayList<File> files) {
        uploadfile(context, url, new HashMap<String, String>(), files, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传表单字段及文件
     */
    public void uploadfile(Context context, String url, HashMap<String, String> maps, ArrayList<File> files,
                           Callback.CacheCallback<String> callback) {
        // The post runs asynchronously; its outcome reaches only the given callback.
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // maps must not be null, since its entries are read directly; pass an empty map to send no
        // fields.
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            params.addBodyParameter(entry.getKey(), entry.getValue());
        }
        // A null files list sends the fields only; every file is added under the same name files,
        // so several files become repeated parts of that one field.
        if (files != null) {
            for (File file : files) {
                params.addBodyParameter("files", file);
            }
        }
        x.http().post(params, callback);
    }
}
