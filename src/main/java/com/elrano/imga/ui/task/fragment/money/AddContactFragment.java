/*
 * Shows the contacts of one task and lets the user add a new one. When the view is created,
 * onUIInit fills the duty and department spinners from the TaskResBean in the host activity's
 * "DATA_INTENT2" extra. Then onNetContactListData loads the contact list through TaskMoneyLogic2
 * for the Integer task id in "DATA_INTENT". The public onUISendData is not called within this
 * class; it builds an AddContactReqBean from the form and reloads the list after a successful add.
 * The list load drives the host BaseUIActivity's loading indicator, while the add uses the
 * LoadUtil singleton.
 */
package com.elrano.imga.ui.task.fragment.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.elrano.imga.R;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.adapter.spinner.SpinnerAdapter;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.task.adapter.money.ContactListAdapter;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskResBean;
import com.elrano.imga.ui.task.bean.money.reqbean.AddContactReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.ContactListReqBean;
import com.elrano.imga.ui.task.bean.money.resbean.ContactListResBean;
import com.elrano.imga.ui.task.logic.money.TaskMoneyLogic2;
import com.elrano.imga.util.LoadUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_task_money_addcontact)
public class AddContactFragment extends BaseFragment {

    @ViewInject(R.id.et_name)
    private EditText nameEt;

    @ViewInject(R.id.et_duty)
    private Spinner dutySp;

    @ViewInject(R.id.et_phone)
    private EditText phoneEt;

    @ViewInject(R.id.et_qq)
    private EditText qqEt;

    @ViewInject(R.id.et_depart)
    private Spinner  departSp;

    @ViewInject(R.id.lv_task_money_addcontact_contastlist)
    ListView          contactlistlv;
    ContactListAdapter contactListAdapter;

    /**
     * Created in onCreate, so it exists before onViewCreated starts either network call.
     */
    TaskMoneyLogic2 taskMoneyLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskMoneyLogic = new TaskMoneyLogic2(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spinners are filled before the contact request starts.
        onUIInit();
        onNetContactListData();
    }

    private void onNetContactListData() {
        final ContactListReqBean reqBean = new ContactListReqBean();
        // Both request fields come from the same "DATA_INTENT" extra: one as a string, one as the
        // Integer. The cast means the extra must be an Integer or null, or a ClassCastException is
        // thrown.
        reqBean.set_id(StringUtil.getStr((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT")));
        reqBean.setTaskIdSch((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));
        taskMoneyLogic.onNetContactListLoadData(reqBean, new OnNetWorkResInterf<ContactListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                ((BaseUIActivity) getActivity()).onStarLoading();
                // With no task id, the user sees a toast and the method returns false instead of
                // true. The loading indicator has already been started at that point.
                if (reqBean.getTaskIdSch() == null || reqBean.getTaskIdSch().equals("")) {
                    ToastUtil.getInstance().show(getActivity(), "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                // getActivity() is null once the fragment has been detached, so a late response
                // must not touch the activity.
                if (getActivity() != null)
                    ((BaseUIActivity) getActivity()).onStopLoading();
            }

            @Override
            public void onNetWorkResSuccess(ContactListResBean resBean) {
                if (getActivity() != null) {
                    ((BaseUIActivity) getActivity()).onStopLoading();
                    // A new adapter is built for each response, so the reload after an add
                    // replaces the whole list.
                    contactListAdapter = new ContactListAdapter(getActivity(), resBean);
                    contactlistlv.setAdapter(contactListAdapter);
                }
            }
        });
    }


    /**
     * Each spinner lists the non-null texts of its TaskResBean list, followed by "未知". For
     * example, a department list of two entries, one with null text, gives two spinner items: that
     * one text, then "未知". Without the extra, each spinner holds only "未知".
     */
    private void onUIInit() {
        ArrayList<String> departs = new ArrayList<>();
        ArrayList<String> positions = new ArrayList<>();
        if (getActivity().getIntent().getSerializableExtra("DATA_INTENT2") != null) {
            TaskResBean taskResBean = (TaskResBean) getActivity().getIntent().getSerializableExtra("DATA_INTENT2");
            if (taskResBean != null && taskResBean.getResult() != null && taskResBean.getResult().getDepartmentList() != null && taskResBean.getResult().getDepartmentList().size() != 0) {
                for (int i = 0; i < taskResBean.getResult().getDepartmentList().size(); i++) {
                    if (taskResBean.getResult().getDepartmentList().get(i).getText() != null) {
                        departs.add(taskResBean.getResult().getDepartmentList().get(i).getText());
                    }
                }
            }
            if (taskResBean != null && taskResBean.getResult() != null && taskResBean.getResult().getContactPositionList() != null && taskResBean.getResult().getContactPositionList().size() != 0) {
                for (int i = 0; i < taskResBean.getResult().getContactPositionList().size(); i++) {
                    if (taskResBean.getResult().getContactPositionList().get(i).getText() != null) {
                        positions.add(taskResBean.getResult().getContactPositionList().get(i).getText());
                    }
                }
            }
        }
        // Appended in every case, so getSelectedItem in onUISendData always has an item to read.
        departs.add("未知");
        positions.add("未知");
        SpinnerAdapter departAdapter = new SpinnerAdapter(getActivity(), departs);
        SpinnerAdapter positionAdapter = new SpinnerAdapter(getActivity(), positions);
        // The duty spinner holds the position list, and its selection becomes the request's
        // position.
        dutySp.setAdapter(positionAdapter);
        departSp.setAdapter(departAdapter);

    }

    /**
     * Reads the current form values and the task id into a request, then submits it.
     */
    public void onUISendData() {
        AddContactReqBean reqBean = new AddContactReqBean();
        reqBean.setName(nameEt.getText().toString());
        reqBean.setPosition(StringUtil.getStr(dutySp.getSelectedItem()));
        reqBean.setPhone(phoneEt.getText().toString());
        reqBean.setQq(qqEt.getText().toString());
        reqBean.setDepartment(StringUtil.getStr(departSp.getSelectedItem()));
        reqBean.setTaskId((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));
        taskMoneyLogic.OnNetAddContactLoadData(reqBean, new OnNetWorkResInterf<BaseResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                LoadUtil.getInstance().onStartLoading(getActivity());

                // The request goes ahead only with a task id and non-empty name, position, phone
                // and department; QQ may be empty.
                return reqBean.getTaskId() != null && !reqBean.getName().equals("") && !reqBean.getPosition().equals("") && !reqBean.getPhone().equals("") && !reqBean.getDepartment().equals("");
            }

            @Override
            public void onNetWorkResSuccess(BaseResBean resBean) {
                LoadUtil.getInstance().onStopLoading();
                ToastUtil.getInstance().showSueess(getActivity());
                // Reloads the contact list so the new contact shows.
                onNetContactListData();
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                LoadUtil.getInstance().onPostStopLoading();
                ToastUtil.getInstance().show(getActivity(), msg + "");
            }

        });
    }
}
