/*
 * Fetches one contract's task list through PactDetailLogic2 and displays it in a pull-to-refresh
 * ListView, with an xUtils-bound item click handler. After the injected views exist, onViewCreated
 * registers the refresh listener and runs a first load without a finish callback. Each pull reruns
 * the load with a callback that ends the refresh animation. The id comes from the activity
 * intent's DATA_INTENT extra, and each successful response replaces the list adapter.
 */
package com.elrano.imga.ui.pact.fragment.detail;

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
import com.elrano.imga.ui.pact.adapter.detail.TaskAdapter;
import com.elrano.imga.ui.pact.bean.detail.reqbean.PactTaskListReqBean;
import com.elrano.imga.ui.pact.bean.detail.resbean.PactTaskListResBean;
import com.elrano.imga.ui.pact.logic.pactdetail.PactDetailLogic2;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_pact_detail_task)
public class PactTaskListFragment extends BaseFragment {

    @ViewInject(R.id.lv_tasklist)
    protected ListView taskLv;
    /**
     * Replaced, not updated, after each successful load, and null until the first response
     * arrives.
     */
    protected TaskAdapter taskAdapter;
    PactDetailLogic2 pactDetailLogic; //合同详情
    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the first load from onViewCreated has a logic object to call.
        pactDetailLogic = new PactDetailLogic2(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered first, then the initial load runs; the null passed to
        // onNetInit means no refresh animation needs ending.
        onUIInit();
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
        final PactTaskListReqBean reqBean = new PactTaskListReqBean();
        // The extra is read twice. Here it is cast to Integer, which gives null when the extra is
        // absent and throws ClassCastException for another Serializable type.
        reqBean.setReqBean((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));
        // The uncast value feeds _id, so both fields come from one extra. An extra of 7 gives
        // reqBean 7 and _id StringUtil.getStr(7).
        reqBean.set_id(StringUtil.getStr(getActivity().getIntent().getSerializableExtra("DATA_INTENT")));
        pactDetailLogic.onNetTasklistLoadData(reqBean, new OnNetWorkResInterf<PactTaskListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // Only the Integer field is tested; a null here ends the hook with a toast and
                // false.
                if (reqBean.getReqBean() == null) {
                    ToastUtil.getInstance().show(getActivity(), "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                // Loading stops before the optional finish callback, matching the success path.
                onStopLoading();
                if (onNetFinishInterf != null) {
                    onNetFinishInterf.onNetFinish();
                }
            }

            @Override
            public void onNetWorkResSuccess(PactTaskListResBean resBean) {
                onStopLoading();
                // Each success discards the previous adapter and its rows in favour of the new
                // response.
                taskAdapter = new TaskAdapter(getActivity(), resBean);
                taskLv.setAdapter(taskAdapter);
                // The callback is null on the first load and set on pull-to-refresh.
                if (onNetFinishInterf != null) {
                    onNetFinishInterf.onNetFinish();
                }

            }
        });

    }

    /**
     * xUtils binds this handler to item clicks on the task list; the body does nothing on click.
     */
    @Event(type =  AdapterView.OnItemClickListener.class ,value = R.id.lv_tasklist)
    private void onItemClick(AdapterView<?> parent,View view ,int position,long id){
    }

}
