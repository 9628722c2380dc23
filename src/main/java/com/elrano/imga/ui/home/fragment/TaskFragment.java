package com.elrano.imga.ui.home.fragment;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_home_task)
public class TaskFragment extends BaseFragment {
}
