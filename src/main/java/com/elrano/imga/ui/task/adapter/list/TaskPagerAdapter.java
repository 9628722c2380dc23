/*
 * Fragment pager that shows the given fragments in list order, one page per entry.
 */
package com.elrano.imga.ui.task.adapter.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrano.imga.ui.base.adapter.SWBasePagerAdapter;
import com.elrano.imga.ui.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 任务列表的Pager（未完成/已完成）
 */
public class TaskPagerAdapter extends SWBasePagerAdapter {
    /**
     * Held as given, not copied; page count and order follow this list, and changes reach the
     * pager only after it is told the data changed.
     */
    ArrayList<BaseFragment> fragments;

    public TaskPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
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
