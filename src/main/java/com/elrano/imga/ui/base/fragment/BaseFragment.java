/*
 * Base fragment that forwards loading start and stop to its host activity. The host must be a
 * BaseUIActivity, or the cast throws ClassCastException.
 */
package com.elrano.imga.ui.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.ui.base.activity.BaseUIActivity;

import org.xutils.x;

/**
 * Fragment基类：布局由@ContentView注入，加载动画交给所在的BaseUIActivity
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * 开始加载
     */
    public void onStarLoading() {
        // 网络回调可能在脱离界面之后才到
        if (getActivity() != null)
            ((BaseUIActivity) getActivity()).onStarLoading();
    }

    /**
     * 结束加载
     */
    public void onStopLoading() {
        // Same null check as onStarLoading, so a stop that arrives after the fragment is detached
        // is dropped.
        if (getActivity() != null)
            ((BaseUIActivity) getActivity()).onStopLoading();
    }
}
