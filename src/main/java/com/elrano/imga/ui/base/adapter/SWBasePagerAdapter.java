/*
 * Abstract base for fragment pagers; the parent destroys far-off page fragments and keeps their
 * saved state.
 */
package com.elrano.imga.ui.base.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Fragment PagerAdapter
 */
public abstract class SWBasePagerAdapter extends FragmentStatePagerAdapter {

    public SWBasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
