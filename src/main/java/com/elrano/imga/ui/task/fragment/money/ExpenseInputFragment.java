/*
 * Fragment where the user fills in one expense record for a task (date, name, plate number, cost
 * type, summary, mileage) and attaches a list of tickets, then submits it through TaskMoneyLogic2.
 * The task id comes from the host activity's intent extra "DATA_INTENT", and the cost-type choices
 * come from "DATA_INTENT2". Tickets are added, edited and deleted in AddTicketActivity. The
 * results come back through onActivityResult under request codes 123 and 124 and are applied to
 * ticketBeans, the list the ticket adapter displays. When the server reports success, the tickets
 * are cleared and the list of past records for the task is loaded again.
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
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.adapter.spinner.SpinnerAdapter;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.task.activity.money.AddTicketActivity;
import com.elrano.imga.ui.task.adapter.money.ExpenseInputListAdapter;
import com.elrano.imga.ui.task.adapter.money.TickeListAdapter;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskResBean;
import com.elrano.imga.ui.task.bean.money.reqbean.ExpenseInputListReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.TaskMoneyReqBean;
import com.elrano.imga.ui.task.bean.money.reqbean.TicketReqBean;
import com.elrano.imga.ui.task.bean.money.resbean.ExpenseInputResBean;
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

/**
 * 费用录入
 */
@ContentView(R.layout.fragment_task_money_expenseinput)
public class ExpenseInputFragment extends BaseFragment {

    public static final int ADDITEM_ID = R.id.iv_expenseinput_additem;  //添加项目id标记
    public static final int CUTITEM_ID = R.id.iv_expenseinput_cutitem;  //减少项目id标记
    public static final int ID_VIEW_LV_TICKETS = R.id.lv_ticket;  //票据列表id

    @ViewInject(R.id.ll_expenseinput_itemcontainer) //费用单录入重复列表容器
    private ViewGroup expenseInputContainerVg;

    @ViewInject(R.id.lv_expenseinput) //费用单历史录入列表
            ListView expenseInputLv;

    @ViewInject(R.id.tv_historylist) //历史纪录栏
    private TextView historyTv;

    @ViewInject(R.id.et_date) //日期
    private TextView dateTv;

    @ViewInject(R.id.et_name) //姓名
    private EditText nameEt;

    @ViewInject(R.id.et_carnum) //车牌号
    private EditText carNumEt;

    @ViewInject(R.id.et_cost) //费用类型
    private Spinner costTypeSp;

    @ViewInject(R.id.et_brif) //费用摘要
    private EditText brifEt;

    @ViewInject(R.id.et_miles) //里程
    private EditText milesEt;


    @ViewInject(R.id.ll_addticket)
    private View addTicketView;//添加发票按钮

    @ViewInject(R.id.lv_ticket)
    private ListView ticketLv;//票据列表

    /**
     * Built in onCreate with the host activity; both the history query and the submit go through
     * it.
     */
    TaskMoneyLogic2 taskMoneyLogic; //财务logic

    /**
     * Shown directly by tickeListAdapter and handed to the submit request, so each change to it
     * needs notifyDataSetChanged to appear on screen.
     */
    ArrayList<TicketReqBean> ticketBeans;

    /**
     * Created in onViewCreated over ticketBeans; addTicket and the result handling call it, so
     * they need the view to exist first.
     */
    TickeListAdapter tickeListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and logic are made in onCreate because onViewCreated and later callbacks expect
        // both to be non-null.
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
        // Order matters: views are filled and the history request is sent before the ticket
        // adapter is attached, and the adapter is attached before any ticket result can arrive.
        onUIInit(); //UI初始化
        initExpenseInputHistory(); //历史费用单初始化
        tickeListAdapter = new TickeListAdapter(getActivity(), ticketBeans);
        ticketLv.setAdapter(tickeListAdapter);
    }

    /**
     * 历史记录初始化
     */
    private void initExpenseInputHistory() {
        // The same intent extra is used twice, cast to Integer as the task id and turned into a
        // string as _id.
        final ExpenseInputListReqBean reqBean = new ExpenseInputListReqBean();

        // The cast needs the extra to be an Integer or absent; any other type throws
        // ClassCastException.
        reqBean.setTaskIdSch((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));
        reqBean.set_id(StringUtil.getStr(getActivity().getIntent().getSerializableExtra("DATA_INTENT")));
        taskMoneyLogic.onNetExpenseInputListLoadData(reqBean, new OnNetWorkResInterf<ExpenseInputResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                // Reports false when the intent carried no task id.
                return reqBean.getTaskIdSch() != null;
            }

            @Override
            public void onNetWorkFail(int code, String msg) {

            }

            @Override
            public void onNetWorkResSuccess(ExpenseInputResBean resBean) {
                // The reply can arrive after the fragment has left its activity, and then the
                // views must not be touched.
                if (getActivity() == null) {
                    return;
                }
                // A missing or empty record list leaves the history header hidden and keeps
                // whatever adapter the list view already had.
                if (resBean == null || resBean.getResult() == null || resBean.getResult().getReimburse() == null || resBean.getResult().getReimburse().size() == 0) {
                    return;
                }
                historyTv.setVisibility(View.VISIBLE);
                //刷新列表
                ExpenseInputListAdapter adapter = new ExpenseInputListAdapter(getActivity(), resBean.getResult().getReimburse());
                expenseInputLv.setAdapter(adapter);
            }
        });
    }

    /**
     * Appends to the end of the list and refreshes the view; a null ticket is ignored.
     */
    public void addTicket(TicketReqBean ticketBean) {
        if (ticketBean != null) {
            ticketBeans.add(ticketBean);
            tickeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The position must be from 0 to size minus 1, or ArrayList throws IndexOutOfBoundsException;
     * the adapter is not told about the removal here.
     */
    public void deleteTicket(int position) {
        ticketBeans.remove(position);
    }

    /**
     * xUtils binds this handler to the date field and the add-ticket row.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.et_date, R.id.ll_addticket})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date: {
                //日期
                DatePickUitl.getInstance().showDatePickDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is passed on exactly as the Android picker gives it, which
                        // counts from 0 (January is 0).
                        dateTv.setText(FormatUtil.getInstance().getYYMMDD(year, monthOfYear, dayOfMonth));
                    }
                });
            }
            break;
            case R.id.ll_addticket: {
                Intent intent = new Intent(getActivity(), AddTicketActivity.class);
                // Request code 123 marks an add; onActivityResult appends the returned ticket.
                intent.putExtra("DATA_TYPE", AddTicketActivity.TICKET_TYPE_ADD);
                startActivityForResult(intent, 123);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without a "DATA_DATA" extra is dropped, so an edit or a delete only takes
        // effect if the result carries a ticket; resultCode is not checked.
        if (data == null || data.getSerializableExtra("DATA_DATA") == null) {
            return;
        }
        switch (requestCode) {
            case 123:
                TicketReqBean ticketBean = (TicketReqBean) data.getSerializableExtra("DATA_DATA");
                addTicket(ticketBean);
                break;
            case 124: {//编辑
                // If the result has no "DATA_TYPE", the default TICKET_TYPE_NULL matches neither
                // case and nothing changes.
                switch (data.getIntExtra("DATA_TYPE", AddTicketActivity.TICKET_TYPE_NULL)) {//1为编辑，2为删除
                    case AddTicketActivity.TICKET_TYPE_UPDATE: {
                        TicketReqBean updatedTicketBean = (TicketReqBean) data.getSerializableExtra("DATA_DATA");
                        // A missing position gives -1, so the list is left as it was, but the
                        // adapter is still refreshed.
                        int position = data.getIntExtra("DATA_POSITION", -1);
                        if (position != -1) {
                            // Replaces the ticket in place; for example, position 2 in a
                            // three-ticket list replaces the third ticket.
                            ticketBeans.set(position, updatedTicketBean);
                        }
                        tickeListAdapter.notifyDataSetChanged();
                        break;
                    }
                    case AddTicketActivity.TICKET_TYPE_DELETE: {
                        int position = data.getIntExtra("DATA_POSITION", -1);
                        if (position != -1) {
                            // Removes by the index that was sent out in onTicketItemClick, so the
                            // list must not have been reordered in between.
                            ticketBeans.remove(position);
                            tickeListAdapter.notifyDataSetChanged();
                        }
                        break;

                    }
                }
            }
            break;
        }
    }

    /**
     * Collects every input field and the current ticket list into one request; the spinner's
     * selected item is turned into its string as the fee name.
     */
    public void ONUISendData() {
        final TaskMoneyReqBean taskMoneyReqBean = new TaskMoneyReqBean();
        taskMoneyReqBean.setTaskId((Integer) getActivity().getIntent().getSerializableExtra("DATA_INTENT"));
        taskMoneyReqBean.setEditedTime(dateTv.getText().toString());
        taskMoneyReqBean.setFeeName(StringUtil.getStr(costTypeSp.getSelectedItem()));
        taskMoneyReqBean.setAbstractInfo(brifEt.getText().toString());
        taskMoneyReqBean.setName(nameEt.getText().toString());
        taskMoneyReqBean.setCarNumber(carNumEt.getText().toString());
        taskMoneyReqBean.setKilometre(milesEt.getText().toString());
        taskMoneyReqBean.setReqTickets(ticketBeans);
        taskMoneyLogic.OnNetExpenseInputLoadData(taskMoneyReqBean, new OnNetWorkResInterf<BaseResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                // The loading indicator starts before the check, and the check fails unless there
                // is a task id and at least one ticket.
                LoadUtil.getInstance().onStartLoading(getActivity());
                return taskMoneyReqBean.getTaskId() != null && taskMoneyReqBean.getReqTickets() != null && taskMoneyReqBean.getReqTickets().size() != 0;
            }

            @Override
            public void onNetWorkFail(int code, String msg) {
                if (getActivity() == null) {
                    return;
                }
                // The loading indicator is stopped only while the fragment is still attached.
                LoadUtil.getInstance().onStopLoading();
                // Joining with "" passes a string even when msg is null, and in that case it shows
                // as the text "null".
                ToastUtil.getInstance().show(getActivity(), "" + msg);
            }

            @Override
            public void onNetWorkResSuccess(BaseResBean resBean) {
                if (getActivity() == null) {
                    return;
                }
                LoadUtil.getInstance().onStopLoading();
                ToastUtil.getInstance().showSueess(getActivity());
                // The saved tickets are cleared so the next expense does not send them again.
                ticketBeans.clear();
                tickeListAdapter.notifyDataSetChanged();
                // Reloads the history so the record just saved shows up under the history header.
                initExpenseInputHistory(); //费用单录入列表刷新
            }
        });
    }

    private void onUIInit() {
        // The date field starts at today and is only changed through the picker in onClick.
        dateTv.setText(DateFormat.getTodayYYYYMMDD());//日期
        ArrayList<String> reimbureTypes = new ArrayList<>();
        // Cost types come from the serialized TaskResBean; an entry whose text is null is skipped.
        if (getActivity().getIntent().getSerializableExtra("DATA_INTENT2") != null) {
            TaskResBean taskResBean = (TaskResBean) getActivity().getIntent().getSerializableExtra("DATA_INTENT2");
            if (taskResBean == null || taskResBean.getResult() == null || taskResBean.getResult().getReimbureTypeList() == null || taskResBean.getResult().getReimbureTypeList().size() == 0) {
            } else {
                for (int i = 0; i < taskResBean.getResult().getReimbureTypeList().size(); i++) {
                    if (taskResBean.getResult().getReimbureTypeList().get(i).getText() != null) {
                        reimbureTypes.add(taskResBean.getResult().getReimbureTypeList().get(i).getText());
                    }
                }
            }
        }
        // "未知" is always added last, so the spinner is never empty; types A and B give A, B, 未知,
        // and no types gives only 未知.
        reimbureTypes.add("未知");
        SpinnerAdapter costTypeAdapter = new SpinnerAdapter(getActivity(), reimbureTypes);
        costTypeSp.setAdapter(costTypeAdapter);//费用类型适配器
    }

    @Event(type = AdapterView.OnItemClickListener.class, value = R.id.lv_ticket)
    private void onTicketItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the editor in update mode with the tapped ticket and its index; the result returns
        // under code 124 carrying that index, which is used to replace or remove the ticket.
        Intent intent = new Intent(getActivity(), AddTicketActivity.class);
        intent.putExtra("DATA_TYPE", AddTicketActivity.TICKET_TYPE_UPDATE);
        intent.putExtra("DATA_DATA", ticketBeans.get(position));
        intent.putExtra("DATA_POSITION", position);
        startActivityForResult(intent, 124);
    }

}
