/*
 * Lists the current account's contracts and opens one in PactDetailActivity when tapped. onCreate
 * wires the pull-to-refresh layout and then calls onUIPactGetting once with no callback; refresh
 * and load-more both call it again with a callback that ends their own animation. Each successful
 * load replaces resBean and builds a new PactListAdapter over it, so load-more sends the same
 * request and reloads the whole list rather than appending. onItemClick reads the tapped contract
 * from resBean by list position, which relies on the adapter and resBean coming from the same
 * response.
 */
package com.elrano.imga.ui.pact.activity.list;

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
import com.elrano.imga.ui.pact.activity.detail.PactDetailActivity;
import com.elrano.imga.ui.pact.adapter.list.PactListAdapter;
import com.elrano.imga.ui.pact.bean.list.reqbean.PactReqBean;
import com.elrano.imga.ui.pact.bean.list.resbean.PactListResBean;
import com.elrano.imga.ui.pact.logic.PactLogic2;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.ViewInject;

public class PactListActivity extends BaseUIActivity implements AdapterView.OnItemClickListener {

    /**
     * Latest successful response; set only on success, and the same object the current adapter was
     * built from.
     */
    PactListResBean resBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr(R.string.string_pact_list);
        onUIinit();
        onUIPactGetting(null);
    }
    private void onUIinit(){
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onUIPactGetting(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                onUIPactGetting(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefreshLoadMore();
                    }
                });
            }
        });
    }
    @Override
    protected int setContaineView() {
        return R.layout.activity_pact_pact;
    }
    public static final int PACTLIST_VIEWIND = R.id.lv_pacthome_pactlist;
    @ViewInject(value = PACTLIST_VIEWIND)
    protected ListView pactListLv;

    protected PactListAdapter pactListAdapter;
    @ViewInject(value = R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    /**
     * Only reachable after a success, since the click listener is attached there, so resBean is
     * set; e.g. tapping row 2 sends the third contract's id as DATA_INTENT and the contract itself
     * as DATA_INTENT2, the two extras the detail screen requires.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent pactDetailIntent = new Intent(this, PactDetailActivity.class);
        pactDetailIntent.putExtra("DATA_INTENT", resBean.getResult().getConstract().get(position).getId());
        pactDetailIntent.putExtra("DATA_INTENT2", resBean.getResult().getConstract().get(position));
        // With SINGLE_TOP, no new detail instance is created if one is already at the top of the
        // task.
        pactDetailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(pactDetailIntent);
    }
    /**
     * finishInterf is null for the first load and otherwise ends the refresh or load-more
     * animation on both success and failure. The account from MethodConstant.getAccount is used as
     * both the search username and the id.
     */
    public void onUIPactGetting(final OnNetFinishInterf finishInterf) {
        final PactReqBean reqBean = new PactReqBean();
        reqBean.setUsernameSch(MethodConstant.getAccount(activity));
        reqBean.set_id(MethodConstant.getAccount(activity));
        PactLogic2 pactLogic = new PactLogic2(this);
        pactLogic.onLoadNetData(reqBean, new OnNetWorkResInterf<PactListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // Returning false stops the request before it is sent; the failure path first
                // stops the loading indicator started above and a running refresh.
                if (reqBean.getUsernameSch().equals("") ) {
                    ToastUtil.getInstance().show(activity,"账号为空");
                    onNetWorkFail(ERROR_TYPE_INPUT_NOT_ALL, "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int code, String desc) {
                onStopLoading();
                if(finishInterf != null){
                    finishInterf.onNetFinish();
                }
            }

            // The loading indicator and refresh animation stop before the list is rebuilt; the new
            // adapter and item click listener replace any previous ones.
            @Override
            public void onNetWorkResSuccess(PactListResBean resBean) {
                onStopLoading();
                if(finishInterf != null){
                    finishInterf.onNetFinish();
                }
                PactListActivity.this.resBean = resBean;
                pactListAdapter = new PactListAdapter(PactListActivity.this, resBean);
                pactListLv.setAdapter(pactListAdapter);
                pactListLv.setOnItemClickListener(PactListActivity.this);
            }
        });
    }


}
