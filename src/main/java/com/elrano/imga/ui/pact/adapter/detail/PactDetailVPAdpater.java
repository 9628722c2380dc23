/*
 * Pager adapter for contract details that returns the caller's fragments as pages by index. The
 * page count equals the list size, and the list must not be null, because getCount calls size on
 * it.
 */
package com.elrano.imga.ui.pact.adapter.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrano.imga.ui.base.adapter.SWBasePagerAdapter;

import java.util.ArrayList;

/**
 * 合同详情的Pager
 */
public class PactDetailVPAdpater extends SWBasePagerAdapter {
    ArrayList<Fragment> fragments;

    public PactDetailVPAdpater(FragmentManager fm, ArrayList<Fragment> fragments) {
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
