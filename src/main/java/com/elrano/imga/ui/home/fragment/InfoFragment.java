/*
 * Empty fragment whose content is just the layout named in @ContentView; all behaviour is
 * inherited from BaseFragment.
 */
package com.elrano.imga.ui.home.fragment;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_home_info)
public class InfoFragment extends BaseFragment {
}
