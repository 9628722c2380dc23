/*
 * Handles JPush broadcasts by their action. A received custom message is stored for the current
 * account through MessageDao, parsed from JSON into a MessageResBean to show a notification, and
 * then announced to the app with an "action_base_recerver" broadcast. Opening a notification
 * parses the same extra and, when it has a task id and an account is saved, restarts the task
 * stack at TaskHomeActivity with that id. Registration and connection-change actions do nothing,
 * and intents without extras are ignored.
 */
package com.elrano.imga.receiver.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.receiver.message.bean.resbean.MessageResBean;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;
import com.elrano.imga.util.NotificationUtil;

public class MessageReceiver extends BroadcastReceiver {
    /**
     * Used by the message branch; the notification-opened branch builds its own Gson.
     */
    Gson gson = new Gson();
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null)
        {
            Bundle bundle = intent.getExtras();

            if (bundle != null)
            {
                if (intent.getAction().equals(JPushInterface.ACTION_REGISTRATION_ID))
                {
                }
                if (intent.getAction().equals(JPushInterface.ACTION_MESSAGE_RECEIVED))
                {
                    String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                    if(msg != null)
                    {
                        MessageDbBean messageDbBean = new MessageDbBean();
                        // Tags the stored message with the account read through MethodConstant.
                        messageDbBean.setAccount(MethodConstant.getAccount(context));
                        messageDbBean.setData(msg);
                        MessageDao messageDao = new MessageDao(context, messageDbBean);
                        messageDao.add(messageDbBean);

                        // The raw text is saved before parsing, so a message that is not valid
                        // JSON is still stored; parse errors are caught and only printed, and then
                        // no notification is shown.
                        if(messageDbBean.getData() != null && !messageDbBean.getData().equals(""))
                        {
                            try {
                                MessageResBean resBean = gson.fromJson(messageDbBean.getData(), MessageResBean.class);
                                NotificationUtil.getInstance().showJPushNotification(context,resBean);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    // Sent whether or not the message had text, so every received-message
                    // broadcast is passed on.
                    Intent intent1 = new Intent("action_base_recerver");
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.sendBroadcast(intent1);//发出广播
                }
                if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_OPENED))
                {
                    String data = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                    if(data != null){
                        MessageResBean messageResBean = (new Gson()).fromJson(data,MessageResBean.class);
                        // Navigates only when the payload parsed, carries a task id, and
                        // getAccount returns a non-empty account.
                        if(messageResBean != null && messageResBean.getTaskId()!= null && !MethodConstant.getAccount(context).equals("")){
                            Intent intent1 = new Intent(context, TaskHomeActivity.class);
                            intent1.putExtra("DATA_INTENT",messageResBean.getTaskId());
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // NEW_TASK is needed to start an activity from a receiver context;
                            // CLEAR_TASK drops the existing task so TaskHomeActivity becomes its
                            // root.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent1);
                        }
                    }
                }
                if (intent.getAction().equals(JPushInterface.ACTION_CONNECTION_CHANGE))
                {
                }
            }

        }
    }
}
