/*
 * Shows a customer's record of dealings as a list, loaded over the network and reloadable by
 * pull-to-refresh. onCreate creates the CustomerDetailLogic and reads the customer id from the
 * arguments. onViewCreated sets the refresh listener and runs the first load. The network callback
 * stops the loading indicator, closes any running refresh animation and hands a successful
 * response to onUIInit. onUIInit builds a fresh adapter over the returned records and puts it on
 * the list view, replacing the previous one.
 */
package com.elrano.imga.ui.customer.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.customer.adapter.CorrespondenceListAdapter;
import com.elrano.imga.ui.customer.bean.reqbean.CustomerTaskListReqBean;
import com.elrano.imga.ui.customer.bean.resbean.CustomerTaskListResBean;
import com.elrano.imga.ui.customer.bean.resbean.StaskScheduleResBean;
import com.elrano.imga.ui.customer.logic.detail.CustomerDetailLogic;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 模块功能：客户来往录列表
 */
@ContentView(R.layout.fragment_customer_detail_correspondence)
public class CustomerTaskListFragment extends BaseFragment {


    @ViewInject(R.id.lv_correspondence_list)
    private ListView correspondenceHistoryLv;

    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    /**
     * Customer id from the arguments; null if they are absent or not an Integer.
     */
    Integer id;
    CustomerDetailLogic logic = null;
    /**
     * Rebuilt on every successful load rather than updated in place.
     */
    CorrespondenceListAdapter correspondenceListAdapter;
    /**
     * Holds the same list that is passed to the adapter on the last successful load.
     */
    ArrayList<StaskScheduleResBean> staskScheduleResBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new CustomerDetailLogic(getActivity());
        //获取路由过来的数据
        try {
            // A null bundle or wrong type is caught below, leaving id null for every later
            // request.
            id = (Integer) getArguments().getSerializable("DATA_INTENT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUIinit();
        // The first load has no refresh animation to close, so it passes null.
        onNetCustomerTaskList(null);
    }

    private void onUIinit() {
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//加载刷新
                onNetCustomerTaskList(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more requests the whole list again instead of a next page, then closes only
                // the load-more indicator.
                onNetCustomerTaskList(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefreshLoadMore();
                    }
                });
            }
        });
    }

    private void onNetCustomerTaskList(final OnNetFinishInterf onNetFinishInterf) {
        final CustomerTaskListReqBean reqBean = new CustomerTaskListReqBean();
        // The null check in onNetWorkReqStart reads this value back.
        reqBean.setIdSch(id);
        reqBean.set_id(StringUtil.getStr(id));
        logic.onLoadNetCustomerTaskListData(reqBean, new OnNetWorkResInterf<CustomerTaskListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // False when id is null, after the loading indicator has already started.
                return reqBean.getIdSch() != null;
            }

            @Override
            public void onNetWorkFail(int type, String errMsg) {
                onStopLoading();
                // Closes the refresh animation on failure as well as on success.
                if (onNetFinishInterf != null)
                    onNetFinishInterf.onNetFinish();
            }

            @Override
            public void onNetWorkResSuccess(CustomerTaskListResBean resBean) {
                onStopLoading();
                if (onNetFinishInterf != null)
                    onNetFinishInterf.onNetFinish();
                onUIInit(resBean);
            }
        });
    }

    private void onUIInit(CustomerTaskListResBean resBean) {
        // A missing response, result or record list leaves the current adapter and rows in place.
        if (resBean == null || resBean.getResult() == null || resBean.getResult().getComeAndGoRecord() == null)
            return;
        staskScheduleResBeans = resBean.getResult().getComeAndGoRecord();
        // A new adapter replaces the old one, so repeated refreshes show only the latest list
        // instead of adding to it.
        correspondenceListAdapter = new CorrespondenceListAdapter(getActivity(), resBean.getResult().getComeAndGoRecord());
        correspondenceHistoryLv.setAdapter(correspondenceListAdapter);
    }

    @Event(type = AdapterView.OnItemClickListener.class, value = R.id.lv_correspondence_list)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
