/*
 * Shows an industry configuration on a task detail screen as a set of read-only text fields.
 * onCreate takes a TaskDetailResBean from the fragment arguments under the key DATA_INTENT.
 * onViewCreated then hands it to onUIInit, which copies each field of the result's industry config
 * into its TextView through StringUtil.getStr. The bean is read before the views exist and written
 * to them only afterwards, so it is kept in a field between the two callbacks.
 */
package com.elrano.imga.ui.task.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.pact.bean.list.resbean.SindustryConfigs;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_task_detail_configuration1)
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
    @ViewInject(R.id.tv_aggregatesaid)
    private TextView aggregatesaidTv;
    @ViewInject(R.id.tv_pactnum)
    private TextView pactNum;

    /**
     * Null until onCreate succeeds. It stays null if the arguments are missing or hold no such
     * entry, and onUIInit then leaves every view as the layout set it.
     */
    TaskDetailResBean resBean = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure here, such as absent arguments or a value of another type, is caught and
            // printed, and resBean stays null.
            resBean = (TaskDetailResBean) getArguments().getSerializable("DATA_INTENT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled here rather than in onCreate because the TextViews belong to the view that has
        // just been created.
        onUIInit(resBean);
    }

    private void onUIInit(TaskDetailResBean resBean) {

        // If resBean, its result or its industry config is null, all views keep their layout text.
        if (resBean == null || resBean.getResult() == null || resBean.getResult().getIndustryConfig() == null)
            return;

        SindustryConfigs configs = resBean.getResult().getIndustryConfig();
        // All setText calls share one try block, so if one throws, the fields after it keep their
        // layout text. For example, a failure while setting capacity leaves everything from
        // procedure code through contract number unset.
        try {
            productionlineTv.setText(StringUtil.getStr(configs.getProductLine()));
            capacityTv.setText(StringUtil.getStr(configs.getCapacity()));
            procedurecodeTv.setText(StringUtil.getStr(configs.getProcedureCode()));
            supportingmanufacturersTv.setText(StringUtil.getStr(configs.getSupportingManufacturer()));
            controlsystemTv.setText(StringUtil.getStr(configs.getControlSystem()));
            mixingstationformTv.setText(StringUtil.getStr(configs.getMixingForm()));
            commissioningdateTv.setText(StringUtil.getStr(configs.getTcDate()));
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
            // The contract number comes from the same industry config object as the fields above,
            // read again through resBean.
            pactNum.setText(StringUtil.getStr(resBean.getResult().getIndustryConfig().getConstractId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
