/*
 * Shows the activity_task_home2 layout and calls setBottomView only after the base class onCreate
 * has run; it adds no other behaviour.
 */
package com.elrano.imga.ui.pact.activity;

import android.os.Bundle;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;

public class PactHomeActivity  extends BaseUIActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomView();
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_task_home2;
    }
}
