/*
 * Drives the task money screens end to end under Robolectric: a task is opened from the task list
 * or by intent, and its money bar leads to the contact, expense and receipt forms, which are then
 * filled in, submitted and checked through their lists and toasts. Tickets are added on a separate
 * AddTicketActivity that the money screen starts for a result. ticketScreen stores that request
 * intent in the static ticketIntent, and returnTicket hands the finished screen's result back with
 * it, so each ticket screen needs ticketScreen before returnTicket.
 */
package com.elrano.imga;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.task.activity.list.TaskListActivity;
import com.elrano.imga.ui.task.activity.money.AddTicketActivity;
import com.elrano.imga.ui.task.activity.money.TaskMoneyActivity;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.ui.task.fragment.money.AddContactFragment;
import com.elrano.imga.ui.task.fragment.money.AddReceiptFragment;
import com.elrano.imga.ui.task.fragment.money.ExpenseInputFragment;
import com.elrano.imga.util.DateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 任务资金：联系人、报销（带票据）、票据增改删、收款
 */
public class TaskMoneyJobsTest extends AppTestBase {

    @Test
    public void contactsFromHomeListAddAndRefuseIncomplete() {
        HomeActivity home = launch("lisi");
        tap(home.findViewById(R.id.rl_bottommenu_task));
        TaskListActivity list = openNext(home, TaskListActivity.class);
        ListView tasks = (ListView) list.findViewById(R.id.lv_tasknotfinish);
        // The list must hold exactly one unfinished task for lisi, so tapping row 0 is sure to
        // open that task.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 1);
        tapRow(tasks, 0);
        TaskHomeWithMoneyActivity task = openNext(list, TaskHomeWithMoneyActivity.class);
        // Waiting for the task number makes sure the detail screen has loaded before its money bar
        // is tapped.
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605003"));
        tap(task.findViewById(R.id.rl_task_money_addcontact));
        TaskMoneyActivity money = openNext(task, TaskMoneyActivity.class);
        settle(100);
        assertEquals("添加联系人", text(money, R.id.tv_title_title));
        assertEquals("添加", text(money, R.id.tv_extend));

        View form = fragment(money, AddContactFragment.class).getView();
        ListView contacts = (ListView) form.findViewById(R.id.lv_task_money_addcontact_contastlist);
        waitUntil(() -> contacts.getAdapter() != null);
        // The contact list starts empty, so a count of 1 after the submit can only come from the
        // contact added here.
        assertEquals(0, contacts.getAdapter().getCount());
        assertEquals(Arrays.asList("站长", "经理", "技术员", "操作员", "未知"), items((Spinner) form.findViewById(R.id.et_duty)));
        assertEquals(Arrays.asList("生产部", "技术部", "采购部", "财务部", "未知"), items((Spinner) form.findViewById(R.id.et_depart)));

        ((EditText) form.findViewById(R.id.et_name)).setText("刘工");
        ((Spinner) form.findViewById(R.id.et_duty)).setSelection(2);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000066");
        ((Spinner) form.findViewById(R.id.et_depart)).setSelection(1);
        // Spinner positions are zero-based, so duty 2 is 技术员 and department 1 is 技术部 in the lists
        // checked above; the row assertions below expect those words.
        tap(money.findViewById(R.id.sv_extend));
        // The test waits for the list to grow instead of settling for a fixed time, because the
        // submit completes later.
        waitUntil(() -> contacts.getAdapter().getCount() == 1);
        assertEquals("提交成功", toast());
        View row = contacts.getAdapter().getView(0, null, contacts);
        assertEquals("刘工", text(row, R.id.tv_contact_name));
        assertEquals("技术员", text(row, R.id.tv_contact_work));
        assertEquals("13900000066", text(row, R.id.tv_contact_phone));
        assertEquals("技术部", text(row, R.id.tv_contact_depart));

        // 缺电话：请求前就被拦下（提示立即出现），列表不变
        ((EditText) form.findViewById(R.id.et_phone)).setText("");
        tap(money.findViewById(R.id.sv_extend));
        assertEquals("信息填写不全", toast());
        // Settling gives any request that was sent time to finish, so the unchanged count shows
        // that nothing was added.
        settle(300);
        assertEquals(1, contacts.getAdapter().getCount());
    }

    @Test
    public void expenseWithTicketIsSentAndShowsInHistoryButNotWithoutTicket() {
        // ID_REIMBURSEMENT is the view id of the money bar item that openMoney taps.
        TaskMoneyActivity money = openMoney(TaskHomeWithMoneyActivity.ID_REIMBURSEMENT);
        assertEquals("报销", text(money, R.id.tv_title_title));
        assertEquals("报销", text(money, R.id.tv_extend));
        Fragment expense = fragment(money, ExpenseInputFragment.class);
        View form = expense.getView();
        ListView history = (ListView) form.findViewById(R.id.lv_expenseinput);
        waitUntil(() -> history.getAdapter() != null);
        // The history of task 2 already holds one entry, FP0001, before anything is submitted.
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("票据:FP0001", text(history.getAdapter().getView(0, null, history), R.id.tv_ticketname));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_historylist).getVisibility());
        assertEquals(DateFormat.getTodayYYYYMMDD(), text(form, R.id.et_date));
        assertEquals(Arrays.asList("交通费", "住宿费", "餐费", "材料费", "未知"), items((Spinner) form.findViewById(R.id.et_cost)));

        // 无票据：不发送
        tap(money.findViewById(R.id.sv_extend));
        // The date and spinners already have defaults, so only the missing ticket can make this
        // submit fail.
        assertEquals("信息填写不全", toast());

        tap(form.findViewById(R.id.et_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2016, 4, 12) is 12 May and the field shows
        // 2016-05-12.
        picker.updateDate(2016, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(form, R.id.et_date).equals("2016-05-12"));
        ((Spinner) form.findViewById(R.id.et_cost)).setSelection(2);
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_brif)).setText("现场午餐");
        addTicket(money, form, "FP0100", "66");
        tap(money.findViewById(R.id.sv_extend));
        waitUntil(() -> history.getAdapter().getCount() == 2);
        assertEquals("提交成功", toast());
        assertEquals(0, ((ListView) form.findViewById(R.id.lv_ticket)).getAdapter().getCount()); // 已交的票据清空
        // 历史按日期倒序：2016年的这条在后
        View added = history.getAdapter().getView(1, null, history);
        assertEquals("票据:FP0100", text(added, R.id.tv_ticketname));
        // The history row shows the picked date in the 年月日 form rather than the yyyy-MM-dd form of
        // the input field.
        assertEquals("2016年05月12日", text(added, R.id.tv_date));
        assertEquals("类型:餐费", text(added, R.id.tv_tickettype));
        assertEquals("金额:66", text(added, R.id.tv_money));
        assertEquals("简介:现场午餐", text(added, R.id.tv_brief));
    }

    @Test
    public void ticketsAreAddedEditedByTapAndDeletedInExpenseAndReceiptForms() {
        TaskMoneyActivity money = openMoney(TaskHomeWithMoneyActivity.ID_REIMBURSEMENT);
        // The same add, edit and delete steps run on both forms inside one TaskMoneyActivity; for
        // the receipt form the receipt button is tapped first to switch tabs.
        for (Class<? extends Fragment> formCls : Arrays.asList(ExpenseInputFragment.class, AddReceiptFragment.class)) {
            if (formCls == AddReceiptFragment.class) {
                tap(money.findViewById(R.id.btn_taskmoney_receipt));
                assertEquals("收款", text(money, R.id.tv_title_title));
            }
            View form = fragment(money, formCls).getView();
            ListView tickets = (ListView) form.findViewById(R.id.lv_ticket);
            addTicket(money, form, "PJ01", "10");
            addTicket(money, form, "PJ02", "20");
            // Each entry is built by tickets() as number, a space, then amount, in list order.
            assertEquals(Arrays.asList("PJ01 10", "PJ02 20"), tickets(tickets));

            // 点第一张：改为 PJ03 / 30
            tapRow(tickets, 0);
            AddTicketActivity edit = ticketScreen(money);
            // An existing ticket opens with 更新 and its stored values, while addTicket expects 添加
            // and a hidden delete button.
            assertEquals("更新", text(edit, R.id.tv_extend));
            assertEquals("PJ01", text(edit, R.id.tv_ticket));
            assertEquals("10", text(edit, R.id.tv_money));
            ((EditText) edit.findViewById(R.id.tv_ticket)).setText("PJ03");
            ((EditText) edit.findViewById(R.id.tv_money)).setText("30");
            tap(edit.findViewById(R.id.sv_extend));
            returnTicket(money, edit);
            // The edited ticket keeps its place at row 0, so an edit replaces the entry instead of
            // appending a new one.
            assertEquals(Arrays.asList("PJ03 30", "PJ02 20"), tickets(tickets));

            // 点第二张：删除
            tapRow(tickets, 1);
            AddTicketActivity delete = ticketScreen(money);
            tap(delete.findViewById(R.id.tv_delete));
            returnTicket(money, delete);
            assertEquals(Arrays.asList("PJ03 30"), tickets(tickets));
        }
    }

    @Test
    public void receiptWithModeDateBriefAndTicketIsSentAndShowsInHistory() {
        TaskMoneyActivity money = openMoney(TaskHomeWithMoneyActivity.ID_RECEIPT);
        assertEquals("收款", text(money, R.id.tv_title_title));
        // On the receipt page the extend button reads 提交, whereas on the expense page it reads 报销.
        assertEquals("提交", text(money, R.id.tv_extend));
        View form = fragment(money, AddReceiptFragment.class).getView();
        ListView history = (ListView) form.findViewById(R.id.lv_rceipt_history);
        waitUntil(() -> history.getAdapter() != null);
        assertEquals(0, history.getAdapter().getCount());
        Spinner way = (Spinner) form.findViewById(R.id.et_way);
        assertEquals(Arrays.asList("现金", "转账", "支票", "未知"), items(way));

        // Position 1 of the way spinner is 转账.
        way.setSelection(1);
        ((EditText) form.findViewById(R.id.et_brief)).setText("维修费");
        addTicket(money, form, "SJ0100", "1500");
        tap(money.findViewById(R.id.sv_extend));
        waitUntil(() -> history.getAdapter().getCount() == 1);
        assertEquals("提交成功", toast());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("SJ0100", text(row, R.id.tv_num));
        // The date is never set here, so the row carries today's date.
        assertEquals(DateFormat.getTodayYYYYMMDD(), text(row, R.id.tv_date));
        assertEquals("1500", text(row, R.id.tv_money));
        assertEquals("维修费", text(row, R.id.tv_brief));

        // 再交一笔：已交的票据不再重发
        addTicket(money, form, "SJ0200", "500");
        tap(money.findViewById(R.id.sv_extend));
        // The test waits for more than one row and then requires exactly two, so a resend of
        // SJ0100 that adds an extra row fails instead of passing the wait.
        waitUntil(() -> history.getAdapter().getCount() > 1);
        assertEquals(2, history.getAdapter().getCount());
    }

    /** 任务4（不许报销，收费为0）：报销页无“报销”，收款页无“提交” */
    @Test
    public void extendIsHiddenWhereTheTaskForbidsExpensesAndChargeIsZero() {
        // Task 4 of zhangsan's list forbids expenses and has a charge of 0.
        TaskMoneyActivity money = openMoney(4, "RW201603021", TaskHomeWithMoneyActivity.ID_REIMBURSEMENT);
        assertEquals("报销", text(money, R.id.tv_title_title));
        assertEquals(View.GONE, money.findViewById(R.id.tv_extend).getVisibility());
        tap(money.findViewById(R.id.btn_taskmoney_addcontact));
        settle(50);
        // The contact tab shows the extend button again, which shows that visibility is worked out
        // again on each tab switch, not once per screen.
        assertEquals(View.VISIBLE, money.findViewById(R.id.tv_extend).getVisibility());
        tap(money.findViewById(R.id.btn_taskmoney_receipt));
        settle(50);
        assertEquals("收款", text(money, R.id.tv_title_title));
        assertEquals(View.GONE, money.findViewById(R.id.tv_extend).getVisibility());
    }

    /** 张三的任务2（执行中，可报销，收费1500），按任务列表给出的意图打开，再点底部资金栏 */
    private TaskMoneyActivity openMoney(int barItem) {
        return openMoney(2, "RW201605002", barItem);
    }

    private TaskMoneyActivity openMoney(int taskId, String taskNum, int barItem) {
        loginAs("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskHomeWithMoneyActivity.class);
        // The task id goes in the DATA_INTENT extra with FLAG_ACTIVITY_SINGLE_TOP, matching the
        // intent that the task list gives.
        intent.putExtra("DATA_INTENT", taskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskHomeWithMoneyActivity task = open(TaskHomeWithMoneyActivity.class, intent);
        // The wait on the task number makes sure the task has loaded before the bar item is
        // tapped.
        waitUntil(() -> text(task, R.id.tv_tasknum).equals(taskNum));
        tap(task.findViewById(barItem));
        TaskMoneyActivity money = openNext(task, TaskMoneyActivity.class);
        settle(100);
        return money;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(TaskMoneyActivity money, Class<T> cls) {
        // The first fragment of the given class, or of a subclass, is returned; if none is
        // attached, the test fails with the class name.
        for (Fragment f : money.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** 点表单的“添加票据”，填票号和金额，添加后交回表单 */
    private static void addTicket(TaskMoneyActivity money, View form, String number, String amount) {
        // The ll_addticket row on the form starts the ticket screen, which addTicket then fills in
        // and submits.
        tap(form.findViewById(R.id.ll_addticket));
        AddTicketActivity add = ticketScreen(money);
        assertEquals("添加", text(add, R.id.tv_extend));
        // A new ticket has nothing to delete, so the delete button must be hidden.
        assertEquals(View.GONE, add.findViewById(R.id.tv_delete).getVisibility());
        ((EditText) add.findViewById(R.id.tv_ticket)).setText(number);
        ((EditText) add.findViewById(R.id.tv_money)).setText(amount);
        tap(add.findViewById(R.id.sv_extend));
        returnTicket(money, add);
    }

    /**
     * Holds the request intent of the ticket screen opened last; it is shared by all helpers, so
     * opening a second ticket screen before returning the first overwrites it.
     */
    private static Intent ticketIntent;

    private static AddTicketActivity ticketScreen(TaskMoneyActivity money) {
        // Peeking leaves the started intent queued, and its intent is kept as the key that
        // receiveResult uses to match the request.
        ticketIntent = shadowOf(money).peekNextStartedActivityForResult().intent;
        AddTicketActivity ticket = openNext(money, AddTicketActivity.class);
        settle(50);
        return ticket;
    }

    private static void returnTicket(TaskMoneyActivity money, AddTicketActivity ticket) {
        ShadowActivity shadow = shadowOf(ticket);
        // The ticket screen must have finished itself after its button was tapped, or it has no
        // result to return.
        assertEquals(true, ticket.isFinishing());
        // receiveResult passes the ticket screen's result code and data to the money screen's
        // onActivityResult; the ticket list checks that follow depend on this step.
        shadowOf(money).receiveResult(ticketIntent, shadow.getResultCode(), shadow.getResultIntent());
    }

    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // String.valueOf turns each adapter item into text, so the spinner can be compared
            // with plain string lists.
            out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return out;
    }

    private static List<String> tickets(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView builds a new row for each position, so no row is reused
            // between reads.
            View row = list.getAdapter().getView(i, null, list);
            out.add(text(row, R.id.tv_ticket) + " " + text(row, R.id.tv_money));
        }
        return out;
    }
}
