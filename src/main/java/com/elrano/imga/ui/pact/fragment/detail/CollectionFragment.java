/*
 * Loads one contract's collection data through PactDetailLogic2 and shows it in a pull-to-refresh
 * ListView. onViewCreated first wires the refresh listener, then runs an initial load with no
 * finish callback. Every pull runs the same load with a callback that stops the refresh animation.
 * Each load takes the Integer id from the host activity's intent extra DATA_INTENT and, on
 * success, swaps in a new adapter built from the response.
 */
package com.elrano.imga.ui.pact.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.pact.adapter.detail.CollectionAdapter;
import com.elrano.imga.ui.pact.bean.detail.reqbean.CollectionReqBean;
import com.elrano.imga.ui.pact.bean.detail.resbean.CollectionResBean;
import com.elrano.imga.ui.pact.logic.pactdetail.PactDetailLogic2;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_pact_detail_collection)
public class CollectionFragment extends BaseFragment{

    @ViewInject(R.id.lv_collectlist)
    protected ListView collectionLv;
    /**
     * Rebuilt on every successful load rather than updated in place.
     */
    protected CollectionAdapter collectionAdapter;
    PactDetailLogic2 pactDetailLogic; //合同详情
    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it already exists when onViewCreated fires the first load.
        pactDetailLogic = new PactDetailLogic2(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUIInit();
        // The callback is null because no refresh gesture is running on the first load, so there
        // is nothing to finish.
        onNetInit(null);
    }
    /**
     * 上下拉刷新回调
     */
    private void onUIInit() {
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onNetInit(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }

        });
    }

    private void onNetInit(final OnNetFinishInterf onNetFinishInterf) {
        final CollectionReqBean reqBean = new CollectionReqBean();
        // getSerializableExtra returns null when the extra is absent, and the cast throws
        // ClassCastException if the extra holds another type. For an extra of 42, the bean gets 42
        // and _id gets StringUtil.getStr(42).
        Integer id = (Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT");
        reqBean.setConstractIdSch(id);
        reqBean.set_id(StringUtil.getStr(id));
         pactDetailLogic.onNetCollectionLoadData(reqBean, new OnNetWorkResInterf<CollectionResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // Only the id is checked; _id is derived from the same value, so it needs no check
                // of its own.
                if (reqBean.getConstractIdSch() == null) {
                    ToastUtil.getInstance().show(getActivity(), "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                onStopLoading();
                if (onNetFinishInterf != null) {
                    onNetFinishInterf.onNetFinish();
                }
            }

            @Override
            public void onNetWorkResSuccess(CollectionResBean resBean) {
                onStopLoading();
                // The whole response goes to a fresh adapter, so the list shows only the latest
                // result and earlier rows are dropped.
                collectionAdapter = new CollectionAdapter(getActivity(), resBean);
                     collectionLv.setAdapter(collectionAdapter);
                // Guarded because the first load from onViewCreated passes null. Both the fail and
                // success paths end the refresh this way.
                if (onNetFinishInterf != null) {
                    onNetFinishInterf.onNetFinish();
                }

            }
        });

    }
}
