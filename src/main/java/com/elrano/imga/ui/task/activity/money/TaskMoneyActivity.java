/*
 * Hosts three money pages (add contact, expense input and receipt) in a ViewPager under a row of
 * tab buttons, and routes the shared extend button to the page on screen. Setup needs the
 * serializable extras "DATA_INTENT" and "DATA_INTENT2"; without both, no pages are built. Tab
 * taps, page swipes and the start index from PAGEID all run the same switch methods. Each one
 * moves the pager, highlights one tab, sets the title and picks the extend text. A tap on the
 * extend button then calls the send method of whichever fragment the pager shows.
 */
package com.elrano.imga.ui.task.activity.money;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.base.listener.BaseOnPagerChangeListener;
import com.elrano.imga.ui.task.adapter.money.TaskMoneyPagerAdapter;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskResBean;
import com.elrano.imga.ui.task.fragment.money.AddContactFragment;
import com.elrano.imga.ui.task.fragment.money.AddReceiptFragment;
import com.elrano.imga.ui.task.fragment.money.ExpenseInputFragment;
import com.elrano.imga.ui.task.interf.TaskMoneyInterf;
import com.elrano.imga.util.FormatUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 填写任务资金
 */
public class TaskMoneyActivity extends BaseUIActivity implements TaskMoneyInterf {

    /**
     * Intent key for the page index to show first. The launching activity puts one of the *_INDEX
     * values under it.
     */
    public static String PAGEID = "pageid";

    public final static int ADDCONTACT_ID = R.id.btn_taskmoney_addcontact;
    public final static int EXPENSEINPUT_ID = R.id.btn_taskmoney_expenseinput;
    public final static int RECEIPT_ID = R.id.btn_taskmoney_receipt;

    /**
     * These indexes must match the order in which fragments are added in onCreate. The pager
     * position, onUIInit and onExtendClick all map position to page by these numbers.
     */
    public final static int ADDCONTACT_INDEX = 0;
    public final static int EXPENSEINPUT_INDEX = 1;
    public final static int RECEIPUT_INDEX = 2;

    @ViewInject(R.id.btn_taskmoney_addcontact)
    private Button AddContactBtn;
    @ViewInject(R.id.btn_taskmoney_expenseinput)
    private Button expenseInputBtn;
    @ViewInject(R.id.btn_taskmoney_receipt)
    private Button receiptBtn;

    @ViewInject(R.id.vp_container)
    ViewPager containVp;

    TaskMoneyPagerAdapter pagerAdapter;
    AddContactFragment addContactFragment;
    ExpenseInputFragment expenseInputFragment;
    AddReceiptFragment receiptFragment;

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int setContaineView() {
        return R.layout.activity_task_money;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are only checked for presence here. "DATA_INTENT2" is read later as a
        // TaskResBean in switchReceipt. Returning early skips building the pages entirely.
        if (getIntent() == null || getIntent().getSerializableExtra("DATA_INTENT") == null || getIntent().getSerializableExtra("DATA_INTENT2") == null) {
            return;
        }

        // Every switch method sets its own extend text, so onUIInit below replaces this one. It
        // survives only when the receipt page opens and the task charge is missing.
        setExtendText("提交");

        //添加联系人
        addContactFragment = new AddContactFragment();
        fragments.add(addContactFragment);
        //报销
        expenseInputFragment = new ExpenseInputFragment();
        fragments.add(expenseInputFragment);
        //收款
        receiptFragment = new AddReceiptFragment();
        fragments.add(receiptFragment);
        pagerAdapter = new TaskMoneyPagerAdapter(getSupportFragmentManager(), fragments);
        containVp.setAdapter(pagerAdapter);
        // With a limit of 3, the pager keeps all three fragments alive, so input on one page is
        // not torn down when the user moves to another.
        containVp.setOffscreenPageLimit(fragments.size());
        // Swiping runs the same switch logic as tapping a tab, so the title, tab highlight and
        // extend text follow the visible page.
        containVp.addOnPageChangeListener(new BaseOnPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onUIInit(position);
            }
        });
        // 初始显示的页面
        int index = getIntent().getIntExtra(PAGEID, ADDCONTACT_INDEX);
        // An index outside 0 to 2 matches no case, leaving the pager on page 0 with the button
        // text set above.
        onUIInit(index);
    }

    /**
     * 切换菜单
     *
     * @param view
     */
    @Event({R.id.btn_taskmoney_addcontact, R.id.btn_taskmoney_expenseinput, R.id.btn_taskmoney_receipt})
    private void onSwitch(View view) {
        switch (view.getId()) {
            case R.id.btn_taskmoney_addcontact:  //添加联系人
                switchAddContact();
                break;
            case R.id.btn_taskmoney_expenseinput:  //财务报销
                switchExpenseInput();
                break;
            case R.id.btn_taskmoney_receipt:    //收款
                switchReceipt();
                break;
            default:
                break;
        }

    }

    /**
     * 添加常用联系人
     */
    @Override
    public void switchAddContact() {
        // This replaces the extend text set in onCreate. On this page onExtendClick sends through
        // AddContactFragment.onUISendData.
        containVp.setCurrentItem(ADDCONTACT_INDEX, true);

        setExtendText("添加");

        // Selection and text color are set on all three tabs each time, so exactly one tab ends up
        // highlighted whatever was selected before.
        AddContactBtn.setSelected(true);
        expenseInputBtn.setSelected(false);
        receiptBtn.setSelected(false);

        AddContactBtn.setTextColor(getResources().getColor(R.color.white));
        expenseInputBtn.setTextColor(getResources().getColor(R.color.color_text_main));
        receiptBtn.setTextColor(getResources().getColor(R.color.color_text_main));

        setTitleStr("添加联系人");
    }

    /**
     * 报销填写
     */
    @Override
    public void switchExpenseInput() {
        containVp.setCurrentItem(EXPENSEINPUT_INDEX, true);

        // Here "DATA_TYPE" holds a Boolean. Null or false gives an empty extend text, and true
        // gives 报销. For example, a launch with DATA_TYPE=true shows 报销 on the button.
        Boolean isAllowed = (Boolean) getIntent().getSerializableExtra("DATA_TYPE");
        if (isAllowed != null && isAllowed) {
            setExtendText("报销");
        } else {
            setExtendText("");
        }

        AddContactBtn.setSelected(false);
        expenseInputBtn.setSelected(true);
        receiptBtn.setSelected(false);

        AddContactBtn.setTextColor(getResources().getColor(R.color.color_text_main));
        expenseInputBtn.setTextColor(getResources().getColor(R.color.white));
        receiptBtn.setTextColor(getResources().getColor(R.color.color_text_main));

        setTitleStr("报销");
    }

    /**
     * 填写收款
     */
    @Override
    public void switchReceipt() {
        containVp.setCurrentItem(RECEIPUT_INDEX, true);
        AddContactBtn.setSelected(false);
        expenseInputBtn.setSelected(false);
        receiptBtn.setSelected(true);

        AddContactBtn.setTextColor(getResources().getColor(R.color.color_text_main));
        expenseInputBtn.setTextColor(getResources().getColor(R.color.color_text_main));
        receiptBtn.setTextColor(getResources().getColor(R.color.white));

        setTitleStr("收款");

        // 收费不为0才能提交
        TaskResBean taskResBean = (TaskResBean) getIntent().getSerializableExtra("DATA_INTENT2");
        // If the result, task or charge is null, the extend text is left as the previous page set
        // it. Otherwise a charge that getFloat reads as 0 clears the text, and any other value
        // shows 提交. For example, a charge read as 50 shows 提交.
        if (taskResBean != null && taskResBean.getResult() != null && taskResBean.getResult().getTask() != null
                && taskResBean.getResult().getTask().getCharge() != null) {
            if (FormatUtil.getInstance().getFloat(taskResBean.getResult().getTask().getCharge()) == 0) {
                setExtendText("");
            } else {
                setExtendText("提交");
            }
        }
    }

    /**
     * 初始化ui逻辑
     */
    public void onUIInit(int index) {
        // Maps a page index to its switch method. It is called with the start index and from the
        // page-change listener.
        switch (index) {
            case ADDCONTACT_INDEX:
                switchAddContact();
                break;
            case EXPENSEINPUT_INDEX:
                switchExpenseInput();
                break;
            case RECEIPUT_INDEX:
                switchReceipt();
                break;
            default:
                break;
        }
    }

    /**
     * 发送按钮事件
     */
    @Override
    public void onExtendClick(View view) {
        // The base handler runs first. After that, the pager's current item, not the highlighted
        // tab, decides which fragment sends its data.
        super.onExtendClick(view);
        switch (containVp.getCurrentItem()) {
            case ADDCONTACT_INDEX:
                addContactFragment.onUISendData();
                break;
            case EXPENSEINPUT_INDEX:
                expenseInputFragment.ONUISendData();
                break;
            case RECEIPUT_INDEX:
                receiptFragment.onUISendData();
                break;
        }
    }
}
