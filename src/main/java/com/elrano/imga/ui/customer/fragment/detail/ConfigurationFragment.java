/*
 * Shows a customer's mixing-station configuration as a read-only form of text views, loaded from
 * the network and reloadable by pull-to-refresh. onCreate builds the CustomerDetailLogic and reads
 * the customer id from the arguments. onViewCreated wires the refresh listener and fires the first
 * request. onNetInit builds the request from that id and passes it to the logic with a callback.
 * The callback stops the loading indicator, closes any refresh animation, and on success hands the
 * response to onUIDataInit, which copies each configuration field into its text view.
 */
package com.elrano.imga.ui.customer.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.customer.bean.reqbean.CustomerConfigurationReqBean;
import com.elrano.imga.ui.customer.bean.resbean.IndustryConfigResBean;
import com.elrano.imga.ui.customer.logic.detail.CustomerDetailLogic;
import com.elrano.imga.ui.pact.bean.list.resbean.SindustryConfigs;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//--------------------------------------------------------
// 模块功能：客户搅拌站配置信息
//--------------------------------------------------------
@ContentView(R.layout.fragment_customer_detail_configuration)
public class ConfigurationFragment extends BaseFragment {


    @ViewInject(R.id.tv_productionline)
    private TextView productionlineTv;

    @ViewInject(R.id.tv_capacity)
    private TextView capacityTv;

    @ViewInject(R.id.tv_procedurecode)
    private TextView procedurecodeTv;

    @ViewInject(R.id.tv_supportingmanufacturers)
    private TextView supportingmanufacturersTv;

    @ViewInject(R.id.tv_controlsystem)
    private TextView controlsystemTv;

    @ViewInject(R.id.tv_mixingstationform)
    private TextView mixingstationformTv;

    @ViewInject(R.id.tv_commissioningdate)
    private TextView commissioningdateTv;

    @ViewInject(R.id.tv_aggregatestoragebin)
    private TextView aggregatestoragebinTv;

    @ViewInject(R.id.tv_cementbin)
    private TextView cementbinTv;

    @ViewInject(R.id.tv_cementsaid)
    private TextView cementsaidTv;

    @ViewInject(R.id.tv_mashbin)
    private TextView mashbinTv;

    @ViewInject(R.id.tv_owdersaid)
    private TextView owdersaidTv;

    @ViewInject(R.id.tv_waterbin)
    private TextView waterbinTv;

    @ViewInject(R.id.tv_watersaid)
    private TextView watersaidTv;

    @ViewInject(R.id.tv_admixturesbin)
    private TextView admixturesbinTv;

    @ViewInject(R.id.tv_admixturessaid)
    private TextView admixturessaidTv;

    @ViewInject(R.id.tv_pactnum)
    private TextView pactNum;

    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    /**
     * Customer id read from the arguments in onCreate; it stays null when the argument is missing
     * or is not an Integer, and every request is built from it.
     */
    Integer id;

    @ViewInject(R.id.tv_aggregatesaid)
    private TextView aggregatesaidTv;

    /**
     * Created in onCreate, which the framework runs before onViewCreated, so it is ready before
     * the first onNetInit call.
     */
    CustomerDetailLogic logic = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new CustomerDetailLogic(getActivity());
        //获取路由过来的数据
        try {
            // A missing arguments bundle or a value of another type throws here; the catch below
            // swallows it and id stays null.
            id = (Integer) getArguments().getSerializable("DATA_INTENT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener must be set before any refresh can happen; the first load then runs with a
        // null callback because no refresh animation is running yet.
        onUIinit();
        onNetInit(null);
    }

    /**
     * 界面初始化
     */
    private void onUIinit() {
        // Each refresh sends a new request; the callback passed in closes only the animation that
        // started it.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//加载刷新
                onNetInit(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Loading more sends the same full request again, with no paging, and only closes
                // the load-more indicator.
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
     * 网络初始化
     */
    private void onNetInit(final OnNetFinishInterf onNetFinishInterf) {
        final CustomerConfigurationReqBean reqBean = new CustomerConfigurationReqBean();
        // The id goes into the request twice, as a string and as the Integer that
        // onNetWorkReqStart checks for null.
        reqBean.set_id(StringUtil.getStr(id));
        reqBean.setIdSch(id);
        logic.onLoadNetCustomerConfigurationData(reqBean, new OnNetWorkResInterf<IndustryConfigResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                onStarLoading();
                // The logic receives whether the request has an id: with a null id from onCreate
                // this is false, after the loading indicator has already been started.
                return reqBean.getIdSch() != null;
            }

            @Override
            public void onNetWorkFail(int type, String errMsg) {
                // The refresh animation is closed on failure too, so a failed pull does not leave
                // the spinner running.
                onStopLoading();
                if (onNetFinishInterf != null)
                    onNetFinishInterf.onNetFinish();
            }

            @Override
            public void onNetWorkResSuccess(IndustryConfigResBean resBean) {
                onStopLoading();
                if (onNetFinishInterf != null)
                    onNetFinishInterf.onNetFinish();
                // The views are filled after the indicators stop; if filling throws, the catch in
                // onUIDataInit keeps the spinners from staying on.
                onUIDataInit(resBean);
            }
        });
    }

    /**
     * 界面数据初始化
     */
    private void onUIDataInit(IndustryConfigResBean resBean) {
        // When the response, its result or its configuration is missing, the method returns and
        // the views keep whatever they showed before.
        if (resBean == null || resBean.getResult() == null || resBean.getResult().getIndustryConfig() == null)
            return;
        final SindustryConfigs configs = resBean.getResult().getIndustryConfig();

        try {


            // Only this field is set directly rather than through StringUtil.getStr, as the
            // getter's value is already passed to setText without conversion.
            productionlineTv.setText(configs.getProductLine());
            capacityTv.setText(StringUtil.getStr(configs.getCapacity()));
            procedurecodeTv.setText(StringUtil.getStr(configs.getProcedureCode()));
            supportingmanufacturersTv.setText(StringUtil.getStr(configs.getSupportingManufacturer()));
            controlsystemTv.setText(StringUtil.getStr(configs.getControlSystem()));
            mixingstationformTv.setText(StringUtil.getStr(configs.getMixingForm()));
            commissioningdateTv.setText(StringUtil.getStr(configs.getCommissionDate()));
            aggregatestoragebinTv.setText(StringUtil.getStr(configs.getAggregateStorageBin()));
            cementbinTv.setText(StringUtil.getStr(configs.getCementBunker()));
            cementsaidTv.setText(StringUtil.getStr(configs.getCementMaterial()));
            mashbinTv.setText(StringUtil.getStr(configs.getMashBin()));
            owdersaidTv.setText(StringUtil.getStr(configs.getPowderMeasure()));
            waterbinTv.setText(StringUtil.getStr(configs.getWaterSump()));
            watersaidTv.setText(StringUtil.getStr(configs.getWaterMeasure()));
            admixturesbinTv.setText(StringUtil.getStr(configs.getAdditionalSerafume()));
            admixturessaidTv.setText(StringUtil.getStr(configs.getAdditionalMeasure()));
            aggregatesaidTv.setText(StringUtil.getStr(configs.getAggregateStorageMeasure()));
            // The contract number is read from the same configuration object as the station
            // fields.
            pactNum.setText(StringUtil.getStr(configs.getConstractId()));

        } catch (Exception e) {
            // A throw part-way leaves the views set before it updated and the rest unchanged.
            e.printStackTrace();
        }
    }
}
