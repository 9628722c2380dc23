/*
 * Binds its annotated TextView to the view with that id under an activity's decor view, then
 * writes fixed text into it.
 */
package com.elrano.imga.ui.task.activity.task;

import android.app.Activity;
import android.widget.TextView;

import com.elrano.imga.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ViewLogic {

    @ViewInject(R.id.qwe)
    protected TextView qweTv;

    public ViewLogic(Activity activity) {
        // 将本对象的字段注入到 activity 的视图上
        x.view().inject(this, activity.getWindow().getDecorView());
        qweTv.setText("434343434");
    }

}
