/*
 * Serves a caller-supplied list of image display fragments as pager pages. The page count is the
 * list size, and page i is the fragment at index i.
 */
package com.elrano.imga.ui.task.adapter.infocollection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrano.imga.ui.base.adapter.SWBasePagerAdapter;
import com.elrano.imga.ui.task.fragment.infocollect.ImageShowFragment;

import java.util.ArrayList;

/**
 * 图片浏览的Pager
 */
public class ImagesShowPagerAdatper extends SWBasePagerAdapter {
    ArrayList<ImageShowFragment> imageShowFragments;

    public ImagesShowPagerAdatper(FragmentManager fm, ArrayList<ImageShowFragment> imageShowFragments) {
        super(fm);
        // The list is stored by reference, so edits to the caller's list change the pages.
        this.imageShowFragments=imageShowFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return imageShowFragments.get(position);
    }

    @Override
    public int getCount() {
        return imageShowFragments.size();
    }
}
