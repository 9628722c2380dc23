/*
 * Shows the current account's customers in a pull-to-refresh list and opens a customer's detail
 * screen when a row is tapped. onCreate creates the logic object, wires the refresh listener, then
 * starts the first load. Each load builds a request from the stored account and hands it to
 * CustomerLogic2; on success it replaces the held response and the adapter. Pull-down refresh and
 * pull-up load-more both rerun that same load and differ only in which refresh animation their
 * callback ends. Item clicks read the last response kept in resBean to find the tapped customer's
 * id.
 */
package com.elrano.imga.ui.customer.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.customer.activity.detail.CustomerDetailActivity;
import com.elrano.imga.ui.customer.adapter.CustomerListAdapter;
import com.elrano.imga.ui.customer.bean.reqbean.CustomerListReqBean;
import com.elrano.imga.ui.customer.bean.resbean.CustomerListResBean;
import com.elrano.imga.ui.customer.logic.CustomerLogic2;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CustomerListActivity extends BaseUIActivity {
    /**
     * Holds the same view id that refreshLayout is injected from.
     */
    public static final int REFRESH_SRL_VIEWIND = R.id.refresh;
    /**
     * Bound from the layout by xUtils' ViewInject annotation; onUIinit attaches the refresh
     * listener to it.
     */
    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @ViewInject(R.id.lv_customerlist)
    protected ListView customerListLv;

    protected CustomerListAdapter customerListAdapter;
    CustomerLogic2 customerLogic;
    /**
     * Last successful response, null until a load succeeds; onItemClick reads customers from it by
     * row position.
     */
    CustomerListResBean resBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr(R.string.string_customer_list);
        // Must exist before onNetInit, which calls it.
        customerLogic = new CustomerLogic2(this);
        onUIinit();
        // No finish callback here, because the first load is not started by a pull gesture and so
        // has no refresh animation to end.
        onNetInit(null);
    }



    /**
     * finishInterf, when not null, is notified once after success or failure, so the caller can
     * end its own refresh animation.
     */
    private void onNetInit(final OnNetFinishInterf finishInterf) {
        final CustomerListReqBean reqBean = new CustomerListReqBean();
        // The same account value goes into both the search username and the id.
        reqBean.setUsernameSch(MethodConstant.getAccount(activity));
        reqBean.set_id(MethodConstant.getAccount(activity));
        // The start callback's return value decides whether the request proceeds; fail and success
        // both stop the loading indicator.
        customerLogic.onLoadNetData(reqBean, new OnNetWorkResInterf<CustomerListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // If getAccount returned null this would throw rather than show the toast.
                // Returning false here stops the request, so the failure path first stops the
                // indicator started above and a running refresh.
                if (reqBean.getUsernameSch().equals("")) {
                    ToastUtil.getInstance().show(activity, "账号为空");
                    onNetWorkFail(ERROR_TYPE_INPUT_NOT_ALL, "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                onStopLoading();
                if(finishInterf!=null){
                    finishInterf.onNetFinish();
                }
            }

            @Override
            public void onNetWorkResSuccess(CustomerListResBean resBean) {
                onStopLoading();
                // Builds a new adapter from the whole response each time, so the list is rebuilt
                // rather than appended to.
                onUIInit(resBean);
                if(finishInterf!=null){
                    finishInterf.onNetFinish();
                }
            }
        });
    }

    private void onUIinit(){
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

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Sends the same request as a pull-down refresh, since no paging field is set, so
                // load-more reloads the full list.
                onNetInit(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefreshLoadMore();
                    }
                });
            }
        });
    }

    /**
     * Stores the response before binding, so clicks index the same list the adapter is showing.
     */
    public void onUIInit(CustomerListResBean resBean) {
        this.resBean = resBean;
        customerListAdapter = new CustomerListAdapter(this, resBean);
        customerListLv.setAdapter(customerListAdapter);
    }

    @Override
    protected int setContaineView() {
        // Layout resource for the activity's content, supplied to the base class.
        return R.layout.activity_customer_list;
    }


    /**
     * 客户条目点击，进入客户详情
     */
    @Event(value = R.id.lv_customerlist, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view,
                             int position, long id) {
        // Each step of the chain is null-checked, so a tap on a row whose response, result, list,
        // entry or id is missing does nothing. For example, tapping row 2 sends the id of
        // customerList entry 2 under the key "DATA_INTENT".
        if(resBean!=null&&resBean.getResult()!=null&&resBean.getResult().getCustomerList()!=null&&resBean.getResult().getCustomerList().get(position)!=null&&resBean.getResult().getCustomerList().get(position).getId()!=null){
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra("DATA_INTENT", resBean.getResult().getCustomerList().get(position).getId());
            startActivity(intent);
        }

    }
}
