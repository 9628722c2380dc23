/*
 * Shows the app version and a "contact us" row. Tapping the row opens a bottom sheet with contact,
 * phone and cancel entries, and SheetDialogUtil shows it and later dismisses it. All three entries
 * share one listener, and that listener closes the sheet first.
 */
package com.elrano.imga.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.util.PackageUtil;
import com.elrano.imga.util.SheetDialogUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class AboutActivity extends BaseUIActivity {

    @ViewInject(R.id.rl_connectus)
    private View connectPhoneView;

    @ViewInject(R.id.tv_version)
    private TextView verisonTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("联系我们");
        // The version text comes from PackageUtil for this activity's package.
        verisonTv.setText(PackageUtil.getInstance().getVersion(activity));
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_mine_about;
    }


    @Event({R.id.rl_connectus})
    private void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_connectus:
                // The sheet is inflated again on every tap, so each time it gets new views and new
                // listeners.
                View sheet = getLayoutInflater().inflate(R.layout.dialog__mine_connectphone, null);
                final TextView phoneTv = (TextView) sheet.findViewById(R.id.tv_phone);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing comes before the id switch, so any of the three entries
                        // closes the sheet.
                        SheetDialogUtil.getInstance().dismess();
                        switch (view.getId()) {
                            case R.id.tv_connectus:
                                break;
                        }
                    }
                };
                sheet.findViewById(R.id.tv_connectus).setOnClickListener(onClickListener);
                phoneTv.setOnClickListener(onClickListener);
                sheet.findViewById(R.id.tv_cancle).setOnClickListener(onClickListener);
                // The sheet is shown only after all listeners are attached, so no entry is shown
                // without its handler.
                SheetDialogUtil.getInstance().showBottomSheet(activity, sheet);
                break;
        }
    }


}
