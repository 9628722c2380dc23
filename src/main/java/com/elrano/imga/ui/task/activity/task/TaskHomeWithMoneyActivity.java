/*
 * Task detail screen that adds a bottom bar of three money entries to the task home screen it
 * extends. Each entry opens TaskMoneyActivity on the matching page and passes the schedule id, the
 * loaded task bean and the schedule's submit flag. Pull-to-refresh reloads the task by the id this
 * screen was launched with.
 */
package com.elrano.imga.ui.task.activity.task;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.task.activity.money.TaskMoneyActivity;
import com.elrano.imga.util.NullUtil;

import org.xutils.view.annotation.Event;

/**
 * @Description: 带资金入口
 */
public class TaskHomeWithMoneyActivity extends TaskHomeActivity {
    public static final int ID_ADD_CONTACT = R.id.rl_task_money_addcontact;
    public static final int ID_REIMBURSEMENT = R.id.rl_task_money_expenseinput;
    public static final int ID_RECEIPT = R.id.rl_task_money_receipt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three entries handled by onMoneyEvent live in this bottom layout.
        setBottomView(R.layout.item_task_aboutmoney);
    }

    /**
     * 资金入口
     *
     * @param v
     */
    @Event({R.id.rl_task_money_addcontact, R.id.rl_task_money_expenseinput, R.id.rl_task_money_receipt})
    private void onMoneyEvent(View v) {
        // Taps do nothing until the schedule bean is loaded. TaskMoneyActivity needs both
        // "DATA_INTENT" and "DATA_INTENT2" present, or it builds no pages.
        if (!NullUtil.isNull(sTaskScheduleResBean)) {
            Intent intent = new Intent(this, TaskMoneyActivity.class);
            intent.putExtra("DATA_INTENT", sTaskScheduleResBean.getId());
            intent.putExtra("DATA_INTENT2", taskResBean);
            intent.putExtra("DATA_TYPE", sTaskScheduleResBean.getIsAllowSubmit());
            // Each entry maps to a page index. For example, the receipt row sends RECEIPUT_INDEX
            // (2), so TaskMoneyActivity opens on its receipt page.
            switch (v.getId()) {
                case ID_ADD_CONTACT:
                    intent.putExtra(TaskMoneyActivity.PAGEID, TaskMoneyActivity.ADDCONTACT_INDEX);
                    break;
                case ID_REIMBURSEMENT:
                    intent.putExtra(TaskMoneyActivity.PAGEID, TaskMoneyActivity.EXPENSEINPUT_INDEX);
                    break;
                case ID_RECEIPT:
                    intent.putExtra(TaskMoneyActivity.PAGEID, TaskMoneyActivity.RECEIPUT_INDEX);
                    break;
            }
            startActivity(intent);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onUIInit() {
        // This replaces the base UI setup. It disables the commit button and adds a back button
        // and a refresh listener.
        commitRb.setmClickable(false);
        setTitleStr(R.string.string_title_task_situation);

        setBackVisible(View.VISIBLE);
        // Refresh reloads by the Integer in this activity's own "DATA_INTENT" extra, which the
        // launcher must supply. The spinner stops only when the network-finish callback runs.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onNetDataInit((Integer) getIntent().getSerializableExtra("DATA_INTENT"), new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Override
    public void onBackViewEvent() {
        finish();
    }

}
