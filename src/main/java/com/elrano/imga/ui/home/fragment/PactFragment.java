/*
 * Shows a list of PactBean rows inside a pull-to-refresh frame. Once the view exists,
 * onViewCreated builds a PactListAdapter over a fixed list, attaches it to the ListView, and then
 * enables load-more and registers the frame's load-more and refresh handlers.
 */
package com.elrano.imga.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.home.adapter.PactListAdapter;
import com.elrano.imga.ui.home.bean.PactBean;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_home_pact)
public class PactFragment extends BaseFragment {
    @ViewInject(R.id.test_list_view_frame)
    private PtrClassicFrameLayout pullToRefreshView;
    @ViewInject(R.id.lv_pact_pact)
    private ListView pactLV;
    private PactListAdapter pactListAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Twenty beans from the no-argument constructor, so each row starts with id 0 and money
        // 0.0.
        ArrayList<PactBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(new PactBean());
        }
        pactListAdapter = new PactListAdapter(getActivity(), list);
        pactLV.setAdapter(pactListAdapter);
        // Turns on load-more for the frame so that the listener registered next can be triggered.
        pullToRefreshView.setLoadMoreEnable(true);
        // 加载更多
        pullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
            }
        });
        // PtrDefaultHandler supplies the default test for whether a pull may start a refresh;
        // onRefreshBegin is where the refresh itself would run.
        pullToRefreshView.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });

    }
}
