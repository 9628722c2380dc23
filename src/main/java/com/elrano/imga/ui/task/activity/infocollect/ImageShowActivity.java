/*
 * Shows one image from the caller's Uri and ends with result code 321. The Boolean DATA_INTENT
 * extra is true when the user leaves by back, and false when the extend action is used. The extend
 * action also returns the Uri.
 */
package com.elrano.imga.ui.task.activity.infocollect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.util.BitmapUtil;

import org.xutils.view.annotation.ViewInject;

public class ImageShowActivity extends BaseUIActivity {
    @ViewInject(R.id.iv_show)
    private ImageView showIv;
    public static final int VID_IMAGE = R.id.iv_show;
    Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are required; if either is missing, onCreate returns early, uri stays null
        // and no image is loaded.
        if (getIntent() == null || getIntent().getParcelableExtra("DATA_INTENT") == null || getIntent().getStringExtra("DATA_INTENT2") == null) {
            return;
        }
        uri = (Uri) getIntent().getParcelableExtra("DATA_INTENT");
        BitmapUtil.getInstance().setBg(activity, showIv, uri);
        // The extend label is set only when the caller passes the not-finished mode string.
        if (getIntent().getStringExtra("DATA_INTENT2").equals("id_not_finish"))
            setExtendText("取消选择");
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_infocollection_imageshow;
    }

    @Override
    public void onExtendClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("DATA_INTENT", false);
        // Hands back the same Uri that was shown, next to the false flag.
        intent.putExtra("DATA_INTENT2", uri);
        setResult(321, intent);
        finish();
    }

    @Override
    public void onBackViewEvent() {
        Intent intent = new Intent();
        intent.putExtra("DATA_INTENT", true);
        setResult(321, intent);
        finish();
    }
}
