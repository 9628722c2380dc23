/*
 * Records receipts for a task. The screen shows past receipts, a list of tickets still to be sent,
 * and a form with a mode spinner, a date and a brief. Tickets are made or edited in
 * AddTicketActivity, and onActivityResult writes each result into ticketBeans. That single list is
 * shown by tickeListAdapter, sent by onUISendData and cleared after a successful send. onNetInit
 * runs after onUIInit when the view is created, and again after each successful send. The public
 * onUISendData is not called within this class.
 */
package com.elrano.imga.ui.task.fragment.money;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.adapter.spinner.SpinnerAdapter;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.task.activity.money.AddTicketActivity;
import com.elrano.imga.ui.task.adapter.money.ReceiptListAdapter;
import com.elrano.imga.ui.task.adapter.money.TickeListAdapter;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskResBean;
import com.elrano.imga.ui.task.bean.money.reqbean.AddReceiptReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.ReceiptListReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.TicketReqBean;
import com.elrano.imga.ui.task.bean.money.resbean.AddReceiptResBean;
import com.elrano.imga.ui.task.bean.money.resbean.ReceiptListResBean;
import com.elrano.imga.ui.task.logic.money.TaskMoneyLogic2;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.DatePickUitl;
import com.elrano.imga.util.FormatUtil;
import com.elrano.imga.util.LoadUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_task_money_receipt)
public class AddReceiptFragment extends BaseFragment {

    @ViewInject(R.id.ll_receipt_itemcontainer)
    private ViewGroup receiptItemContainerVg;

    TaskMoneyLogic2       taskMoneyLogic;
    /**
     * Pending tickets, created in onCreate. An index in this list is the "DATA_POSITION" handed to
     * AddTicketActivity, and the same index is read back in onActivityResult, so the order must
     * not change while an edit is open.
     */
    ArrayList<TicketReqBean>  ticketBeans;
    @ViewInject(R.id.lv_ticket)
    private ListView          newTicketLv;
    ReceiptListAdapter receiptListAdapter;
    TickeListAdapter   tickeListAdapter;
    @ViewInject(R.id.lv_rceipt_history)
    private ListView          receiptHistoryLv;

    @ViewInject(R.id.et_way)
    private Spinner waySp;
    @ViewInject(R.id.et_date)
    private TextView dateTv;
    @ViewInject(R.id.et_brief)
    private EditText briefEdt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticketBeans = new ArrayList<>();
        taskMoneyLogic = new TaskMoneyLogic2(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUIInit();
        onNetInit();
    }

    private void onUIInit() {
        // The date starts as today's date, and the text shown is the text later sent.
        dateTv.setText(DateFormat.getTodayYYYYMMDD());
        ArrayList<String> receiptTypes = new ArrayList<>();
        // Receipt types come from the TaskResBean extra, skipping entries with null text. "未知" is
        // always added last, so the spinner is never empty.
        if (getActivity().getIntent().getSerializableExtra("DATA_INTENT2") != null) {
            TaskResBean taskResBean = (TaskResBean) getActivity().getIntent().getSerializableExtra("DATA_INTENT2");
            if (taskResBean != null && taskResBean.getResult() != null && taskResBean.getResult().getReceiptTypeList() != null && taskResBean.getResult().getReceiptTypeList().size() != 0) {
                for (int i = 0; i < taskResBean.getResult().getReceiptTypeList().size(); i++) {
                    if (taskResBean.getResult().getReceiptTypeList().get(i).getText() != null) {
                        receiptTypes.add(taskResBean.getResult().getReceiptTypeList().get(i).getText());
                    }
                }
            }
        }
        receiptTypes.add("未知");
        SpinnerAdapter wayAdapter = new SpinnerAdapter(getActivity(), receiptTypes);
        waySp.setAdapter(wayAdapter);
    }

    private void onNetInit() {

        final ReceiptListReqBean receiptListReqBean = new ReceiptListReqBean();
        // Both request fields come from the Integer task id in "DATA_INTENT".
        receiptListReqBean.set_id(StringUtil.getStr((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT")));
        receiptListReqBean.setTaskIdSch((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));

        // A new ticket adapter is bound on every call, including the reload after a successful
        // submit; it wraps the same ticketBeans list, which that submit has emptied.
        tickeListAdapter = new TickeListAdapter(getActivity(), ticketBeans);
        newTicketLv.setAdapter(tickeListAdapter);
        taskMoneyLogic.onNetReceiptListLoadData(receiptListReqBean, new OnNetWorkResInterf<ReceiptListResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                ((BaseUIActivity) getActivity()).onStarLoading();
                // Only a null task id stops the history load; it shows a toast and returns false.
                if (receiptListReqBean.getTaskIdSch() == null) {
                    ToastUtil.getInstance().show(getActivity(), "账号为空");
                    return false;
                }
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                // The fragment may be detached when the reply arrives, so the activity is
                // null-checked first.
                if (getActivity() != null)
                    ((BaseUIActivity) getActivity()).onStopLoading();
            }

            @Override
            public void onNetWorkResSuccess(ReceiptListResBean resBean) {
                if (getActivity() != null) {
                    ((BaseUIActivity) getActivity()).onStopLoading();
                    // Each load binds a new history adapter, replacing the old list.
                    receiptListAdapter = new ReceiptListAdapter(getActivity(), resBean);
                    receiptHistoryLv.setAdapter(receiptListAdapter);
                }
            }
        });
    }


    /**
     * Builds a receipt request from the form and the pending tickets, then submits it.
     */
    public void onUISendData() {
        AddReceiptReqBean reqBean = new AddReceiptReqBean();
        reqBean.setTaskId((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));
        reqBean.setMode(StringUtil.getStr(waySp.getSelectedItem()));
        reqBean.setDate(dateTv.getText().toString());
        reqBean.setAbstractInfo(briefEdt.getText().toString());
        // The request is given ticketBeans itself, the same list shown in the ticket list.
        reqBean.setReqTickets(ticketBeans);
        taskMoneyLogic.OnNetAddReceiptLoadData(reqBean, new OnNetWorkResInterf<AddReceiptResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                LoadUtil.getInstance().onStartLoading(getActivity());

                // The request goes ahead only with a task id, a non-empty mode and date, and at
                // least one ticket; the brief may be empty.
                return reqBean.getTaskId() != null && !reqBean.getMode().equals("") && !reqBean.getDate().equals("") && reqBean.getReqTickets().size() != 0;
            }

            @Override
            public void onNetWorkResSuccess(AddReceiptResBean resBean) {
                ToastUtil.getInstance().showSueess(getActivity());
                LoadUtil.getInstance().onStopLoading();
                // The submitted tickets are cleared before the history reloads, so they are not
                // sent again with the next receipt.
                ticketBeans.clear();
                onNetInit();
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                // On failure the pending tickets are kept, so the user can retry without entering
                // them again.
                LoadUtil.getInstance().onStopLoading();
                ToastUtil.getInstance().show(getActivity(), msg + "");
            }

        });
    }

    /**
     * Bound by the xUtils Event annotation to the date text and the add-ticket row.
     */
    @Event(value = {R.id.et_date, R.id.ll_addticket})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                DatePickUitl.getInstance().showDatePickDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date replaces the shown text in the format FormatUtil gives.
                        dateTv.setText(FormatUtil.getInstance().getYYMMDD(year, monthOfYear, dayOfMonth));
                    }
                });
                break;
            case R.id.ll_addticket:
                Intent intent = new Intent(getActivity(), AddTicketActivity.class);
                intent.putExtra("DATA_TYPE", AddTicketActivity.TICKET_TYPE_ADD);
                // Request code 123 marks a new ticket, and onTicketItemClick uses 124 for edits;
                // onActivityResult tells the two apart by these codes.
                startActivityForResult(intent, 123);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results whose intent has no "DATA_DATA" are ignored, a null intent included. This
        // applies to deletes too, so a delete result must still carry that extra.
        if (data!=null && data.getSerializableExtra("DATA_DATA") != null) {
            switch (requestCode) {
                case 123:
                    TicketReqBean ticketBean = (TicketReqBean) data.getSerializableExtra("DATA_DATA");
                    // New tickets go to the end of the list, and the adapter is refreshed to show
                    // them.
                    ticketBeans.add(ticketBean);
                    tickeListAdapter.notifyDataSetChanged();
                    break;
                case 124:
                    // DATA_TYPE 1 replaces the edited ticket, 2 removes it
                    switch (data.getIntExtra("DATA_TYPE", AddTicketActivity.TICKET_TYPE_NULL)) {
                        case AddTicketActivity.TICKET_TYPE_UPDATE:
                            TicketReqBean updatedTicketBean = (TicketReqBean) data.getSerializableExtra("DATA_DATA");
                            // A missing position reads as -1. The list is then left as it is, but
                            // the adapter is still refreshed.
                            int position = data.getIntExtra("DATA_POSITION", -1);
                            if (position != -1) {
                                ticketBeans.set(position, updatedTicketBean);
                            }
                            tickeListAdapter.notifyDataSetChanged();
                            break;
                        case AddTicketActivity.TICKET_TYPE_DELETE:
                            int removedPosition = data.getIntExtra("DATA_POSITION", -1);
                            if (removedPosition != -1) {
                                // The int argument removes by index. For example, tickets [A, B,
                                // C] with position 1 become [A, C].
                                ticketBeans.remove(removedPosition);
                                tickeListAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * A tap on a pending ticket opens AddTicketActivity in edit mode with that ticket and its
     * index.
     */
    @Event(value = R.id.lv_ticket, type = AdapterView.OnItemClickListener.class)
    private void onTicketItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), AddTicketActivity.class);
        intent.putExtra("DATA_TYPE", AddTicketActivity.TICKET_TYPE_UPDATE);
        // The ticket travels as a Serializable extra, and the edited copy that comes back replaces
        // the entry at this index.
        intent.putExtra("DATA_DATA", ticketBeans.get(position));
        intent.putExtra("DATA_POSITION", position);
        startActivityForResult(intent, 124);
    }
}
