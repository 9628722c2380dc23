/*
 * Array adapter for spinners: each constructor uses the list_spinner layout for the closed item,
 * then init sets the platform's simple dropdown layout for the open list.
 */
package com.elrano.imga.ui.base.adapter.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.elrano.imga.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter {

    public SpinnerAdapter(Context context, int resource) {
        super(context, R.layout.list_spinner);
        init();
    }

    public SpinnerAdapter(Context context, List objects) {
        super(context, R.layout.list_spinner, objects);
        init();
    }

    public SpinnerAdapter(Context context, Object[] objects) {
        super(context, R.layout.list_spinner, objects);
        init();
    }

    /**
     * Runs last in every constructor, after the data has been handed to the parent.
     */
    private void init() {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
