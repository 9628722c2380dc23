/*
 * Edit screen for one text value. It reads the target view id and the current text from the
 * launching Intent and shows the text in an EditText. On the title bar's extend click it returns
 * the id, a true DATA_TYPE flag and the edited text with RESULT_OK, then finishes.
 */
package com.elrano.imga.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改一项基本信息，保存后把新内容交回BaseInfoActivity
 */
public class InfoAlterActivity extends BaseUIActivity {

    @ViewInject(R.id.et_info)
    private EditText infoEt;

    /**
     * 要修改的TextView的id，原样交回
     */
    private int viewId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("修改信息");
        setExtendText("保存");
        // Becomes -1 when the launcher passed no id, and it is sent back unchanged.
        viewId = getIntent().getIntExtra("DATA_INTENT", -1);
        String str = getIntent().getStringExtra("DATA_DATA");
        if (str != null) {
            infoEt.setText(str);
            // Puts the cursor at the end so typing appends; this is skipped when no text was
            // passed.
            infoEt.setSelection(str.length());
        }
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_mine_infoalter;
    }

    // 保存
    @Override
    public void onExtendClick(View view) {
        super.onExtendClick(view);
        Intent intent = new Intent();
        intent.putExtra("DATA_INTENT", viewId);
        intent.putExtra("DATA_TYPE", true);
        intent.putExtra("DATA_DATA", infoEt.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
