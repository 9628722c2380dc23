/*
 * Edits one ticket entry (a ticket number and an amount) and hands it back to the caller as an
 * activity result rather than saving it. The caller picks the mode with the int extra "DATA_TYPE".
 * Add mode starts with empty fields. Update mode fills them from the serialized "DATA_DATA" bean
 * and shows the delete link. The extend button returns the entered bean, and the delete link
 * returns it marked for deletion. Every result uses code 321, and update and delete results echo
 * the caller's "DATA_POSITION" so it can find the row.
 */
package com.elrano.imga.ui.task.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.task.bean.money.reqbean.TicketReqBean;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 票据信息
 */
public class AddTicketActivity extends BaseUIActivity {

    /**
     * 事件类型
     */
    public static final int TICKET_TYPE_ADD = 0;
    public static final int TICKET_TYPE_UPDATE = 1;
    public static final int TICKET_TYPE_DELETE = 2;
    /**
     * Default when "DATA_TYPE" is absent. It matches no case in onCreate or onExtendClick, so no
     * action text is set and the button returns nothing.
     */
    public static final int TICKET_TYPE_NULL = 3;

    /**
     * key
     */
    public static final String ID_KEY_MONEY = "ID_KEY_MONEY";
    public static final String ID_KEY_TICKET = "ID_KEY_TICKET";

    @ViewInject(R.id.tv_ticket)
    EditText ticketEt;
    @ViewInject(R.id.tv_money)
    EditText moneyEt;
    @ViewInject(R.id.tv_delete)
    TextView deleteTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleStr("添加金额票据");
        // 获取数据，并展示
        if (getIntent() != null) {
            // onExtendClick reads "DATA_TYPE" from the same intent again, so the mode chosen here
            // holds for the whole life of the activity.
            switch (getIntent().getIntExtra("DATA_TYPE", TICKET_TYPE_NULL)) {
                case TICKET_TYPE_ADD:
                    setExtendText("添加");
                    break;
                case TICKET_TYPE_UPDATE:
                    setExtendText("更新");
                    deleteTv.setVisibility(View.VISIBLE);
                    // An update caller passes the edited TicketReqBean under "DATA_DATA". Its
                    // amount and ticket number go back into the fields through StringUtil.getStr.
                    TicketReqBean bean = (TicketReqBean) getIntent().getSerializableExtra("DATA_DATA");
                    moneyEt.setText(StringUtil.getStr(bean.getAmount()));
                    ticketEt.setText(StringUtil.getStr(bean.getTicketNumber()));
                    break;
                case TICKET_TYPE_DELETE:

                    break;
            }
        }
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_task_money_addticket;
    }


    @Override
    public void onExtendClick(View view) {
        // 获取数据并返回
        switch (getIntent().getIntExtra("DATA_TYPE", TICKET_TYPE_NULL)) {
            case TICKET_TYPE_ADD:
                // Both fields must be non-empty. If either is blank, only a toast is shown and the
                // screen stays open.
                if (ticketEt.getText().toString().length() == 0 || moneyEt.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填入数据", Toast.LENGTH_SHORT).show();
                } else {
                    // 存储数据
                    Intent intent = new Intent();

                    TicketReqBean reqBean = new TicketReqBean();
                    reqBean.setAmount(moneyEt.getText().toString());
                    reqBean.setTicketNumber(ticketEt.getText().toString());

                    // Add results carry only the bean, with no position and no "DATA_TYPE". That
                    // is what sets them apart from update and delete results.
                    intent.putExtra("DATA_DATA", reqBean);

                    setResult(321, intent);
                    finish();
                }
                break;
            case TICKET_TYPE_UPDATE:
                if (ticketEt.getText().toString().length() == 0 || moneyEt.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填入数据", Toast.LENGTH_SHORT).show();
                } else {
                    // 存储数据
                    Intent intent = new Intent();

                    TicketReqBean reqBean = new TicketReqBean();
                    reqBean.setAmount(moneyEt.getText().toString());
                    reqBean.setTicketNumber(ticketEt.getText().toString());

                    intent.putExtra("DATA_DATA", reqBean);

                    // 更新时
                    intent.putExtra("DATA_POSITION", getIntent().getIntExtra("DATA_POSITION", -1));
                    // The position defaults to -1 when the caller passed none, and it is echoed
                    // back unchanged together with the update mode.
                    intent.putExtra("DATA_TYPE", TICKET_TYPE_UPDATE);

                    setResult(321, intent);
                    finish();
                }
                break;
        }
    }

    @Event({R.id.tv_delete})
    private void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                Intent intent = new Intent();
                // Delete skips the empty-field check. It returns the current field text, even if
                // edited, along with the caller's position and the delete mode.
                TicketReqBean reqBean = new TicketReqBean();
                reqBean.setAmount(moneyEt.getText().toString());
                reqBean.setTicketNumber(ticketEt.getText().toString());

                intent.putExtra("DATA_DATA", reqBean);

                // 删除时
                intent.putExtra("DATA_POSITION", getIntent().getIntExtra("DATA_POSITION", -1));
                intent.putExtra("DATA_TYPE", TICKET_TYPE_DELETE);
                setResult(321, intent);
                finish();
                break;
        }
    }

}
