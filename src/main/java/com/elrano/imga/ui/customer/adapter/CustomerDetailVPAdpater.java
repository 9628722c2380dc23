/*
 * Pager adapter that serves the caller's fragment list as pages in list order. The list is stored
 * as given and must not be null, because getCount calls size on it and getItem indexes into it.
 */
package com.elrano.imga.ui.customer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrano.imga.ui.base.adapter.SWBasePagerAdapter;

import java.util.ArrayList;

/**
 * 客户详情的Pager
 */
public class CustomerDetailVPAdpater extends SWBasePagerAdapter {
    ArrayList<Fragment> fragments;

    public CustomerDetailVPAdpater(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
