/*
 * Lists the stored push messages of the signed-in account and opens the task that a message points
 * to. Each load reads the account's rows through MessageDao, parses each row's JSON payload into a
 * MessageResBean and fills resBeans, which the adapter reads directly. Pull-to-refresh repeats the
 * same load and then stops the refresh spinner. Tapping a task message marks its row read, starts
 * the task screen on a fresh task stack, sends a broadcast and closes this screen.
 */
package com.elrano.imga.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.receiver.message.bean.resbean.MessageResBean;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.message.adapter.MessageListAdapter;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class MessageActivity extends BaseUIActivity {


    @ViewInject(R.id.lv_messagelist)
    protected ListView messageLv;//消息列表
    /**
     * Created on the first load and reused afterwards, so later loads only notify it instead of
     * setting a new adapter.
     */
    MessageListAdapter messageListAdapter;

    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr(R.string.string_title_message_list);

        setRightVisible(View.GONE);
        setMessageIcoVisible(View.GONE);

        // The load is synchronous, so the callback runs right after the list is rebuilt and then
        // finishes the refresh animation.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                onUIInit(new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });


        // No refresh is in progress on the first load, so no finish callback is passed.
        onUIInit(null);

    }


    private void onUIInit(OnNetFinishInterf interf) {
        // The list is cleared in place because the adapter keeps this same list object; assigning
        // a new list would leave the adapter showing the old rows.
        resBeans.clear();
        MessageDao messageDao = new MessageDao(activity, new MessageDbBean());
        String account = MethodConstant.getAccount(activity);
        ArrayList<MessageDbBean> msgs = messageDao.getMessage(account);
        for (int i = 0; i < msgs.size(); i++) {
            MessageResBean resBean = null;
            // Rows with null or empty data are skipped, since they have no payload to parse.
            if (msgs.get(i) != null && msgs.get(i).getData() != null && !msgs.get(i).getData().equals("")) {
                try {
                    resBean = gson.fromJson(msgs.get(i).getData(), MessageResBean.class);
                    // The id and the read flag come from the database row, not the JSON, so a
                    // later tap can mark the right row as read.
                    resBean.set_id(msgs.get(i).get_id());
                    resBean.setIsReaded(msgs.get(i).isReaded());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (resBean != null) {
                resBeans.add(resBean);
            }
        }

        if (messageListAdapter == null) {
            messageListAdapter = new MessageListAdapter(this, resBeans);
            messageLv.setAdapter(messageListAdapter);
        } else {
            messageListAdapter.notifyDataSetInvalidated();
        }
        if (interf != null)
            interf.onNetFinish();

    }


    /**
     * Shared with the adapter, so a ListView position is also an index into this list.
     */
    ArrayList<MessageResBean> resBeans = new ArrayList<MessageResBean>();

    @Override
    protected int setContaineView() {
        return R.layout.activity_message_home;
    }

    @Event(type = AdapterView.OnItemClickListener.class, value = R.id.lv_messagelist)
    private void onItemClick(AdapterView<?> parent, View view, int position,
                             long id) {
        // Only messages that carry a task id open a task; any other message just shows a toast.
        if (resBeans.get(position) != null && resBeans.get(position).getTaskId() != null) {
            MessageDao messageDao = new MessageDao(activity, new MessageDbBean());
            messageDao.readMsg(resBeans.get(position).get_id());
            Intent intent = new Intent(activity, TaskHomeWithMoneyActivity.class);
            intent.putExtra("DATA_INTENT", resBeans.get(position).getTaskId());
            // NEW_TASK together with CLEAR_TASK removes the existing activity stack, which leaves
            // the task screen as the only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            Intent intent2 = new Intent("action_base_recerver");
            sendBroadcast(intent2);
            finish();
        } else {
            ToastUtil.getInstance().show(activity, StringUtil.getStr("这不是一条任务消息"));
        }
    }

}
