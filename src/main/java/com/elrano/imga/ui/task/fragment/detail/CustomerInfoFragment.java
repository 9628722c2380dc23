/*
 * Shows a customer's details on a task detail screen and lets the address row open a map. onCreate
 * reads the TaskDetailResBean under DATA_INTENT from the arguments. onViewCreated passes it to
 * onUIInit, which fills the text views from the result's customer. A click on the address row
 * hands the address text, as currently shown, to BDMapUtil.
 */
package com.elrano.imga.ui.task.fragment.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;
import com.elrano.imga.util.BDMapUtil;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_task_detail_customerinfo)
public class CustomerInfoFragment extends BaseFragment {

    public final static int VID_ADDR = R.id.rl_addr;

    @ViewInject(R.id.tv_companyname)
    private TextView companyNameTv;
    @ViewInject(R.id.tv_companyaddr)
    private TextView companyAddrTv;
    @ViewInject(R.id.tv_phone)
    private TextView phoneTv;
    @ViewInject(R.id.tv_customerproperty)
    private TextView customerPropertyTv;
    @ViewInject(R.id.tv_mixingstationnumber)
    private TextView mixingStationNumberTv;
    @ViewInject(R.id.tv_manname)
    private TextView manNameTv;
    @ViewInject(R.id.tv_manphone)
    private TextView manPhoneTv;

    TaskDetailResBean resBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Failures such as absent arguments are caught and printed, which leaves resBean null
            // so that onUIInit returns early.
            resBean = (TaskDetailResBean) getArguments().getSerializable("DATA_INTENT");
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
        onUIInit(resBean);
    }

    @Event({VID_ADDR})
    private void onClickEvent(View view) {
        // Only the address row is registered, so VID_ADDR is the only case handled.
        switch (view.getId()) {
            case VID_ADDR: {
                // Uses the displayed text, so if onUIInit returned early, the map receives
                // whatever text the layout gave this view.
                BDMapUtil.getInstance().goTo(getActivity(), companyAddrTv.getText().toString());
            }
            break;
        }
    }

    /**
     * Public, so code holding this fragment can refill it. It returns without doing anything when
     * the bean, its result or its customer is null.
     */
    public void onUIInit(TaskDetailResBean resBean) {
        if (resBean == null || resBean.getResult() == null || resBean.getResult().getCustomer() == null)
            return;

        TaskDetailResBean.Result.TaskDetailCustomer scustomers = resBean.getResult().getCustomer();
        // One try block covers every field, so an exception stops all the remaining fields from
        // being set.
        try {
            companyNameTv.setText(StringUtil.getStr(scustomers.getSuperiorBelong()));
            companyAddrTv.setText(StringUtil.getStr(scustomers.getAddress()));
            // The underline flag is added to the paint's flags, so antialiasing stays on.
            companyAddrTv.getPaint().setFlags(companyAddrTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            phoneTv.setText(StringUtil.getStr(scustomers.getFixedPhone()));
            customerPropertyTv.setText(StringUtil.getStr(scustomers.getProperty()));
            mixingStationNumberTv.setText(StringUtil.getStr(scustomers.getBzNumber()));
            // If the contact user is missing, both the contact name and the phone become an empty
            // string instead of throwing.
            manNameTv.setText(StringUtil.getStr(scustomers.getContactUser() == null ? "" : scustomers.getContactUser().getTrueName()));
            manPhoneTv.setText(StringUtil.getStr(scustomers.getContactUser() == null ? "" : scustomers.getContactUser().getPhone()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
