/*
 * Fragment pager for the fee pages: position i shows fragments.get(i), and the page count is the
 * list size.
 */
package com.elrano.imga.ui.task.adapter.money;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrano.imga.ui.base.adapter.SWBasePagerAdapter;
import com.elrano.imga.ui.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 费用页的Pager（联系人/报销/收款）
 */
public class TaskMoneyPagerAdapter extends SWBasePagerAdapter {
    /**
     * The caller's list itself is kept, so its fragment order sets the page order, and an empty
     * list gives a pager with no pages.
     */
    ArrayList<BaseFragment> fragments;

    public TaskMoneyPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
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
