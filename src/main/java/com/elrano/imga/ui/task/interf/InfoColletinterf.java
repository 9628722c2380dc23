/*
 * Declares photo and submit hooks. KEY and uriMap are implicitly static, so every implementer
 * shares the same uriMap.
 */
package com.elrano.imga.ui.task.interf;

import android.net.Uri;

import java.util.HashMap;

/**
 * 描述：信息收集功能
 */
public interface InfoColletinterf {

    String KEY="key_url";
    public final static HashMap<String,Uri> uriMap=new HashMap<>();

    public void showPhoto();
    public Uri onTakePhoto();
    public Uri getPhotoUri();
    public void submitInfo();

}
