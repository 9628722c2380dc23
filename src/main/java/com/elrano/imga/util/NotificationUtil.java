/*
 * Shows a push message about a task as a system notification through a lazily created singleton.
 * showJPushNotification fills a custom layout with the task number, short name, task type and
 * things to do, and it opens TaskHomeActivity with the task id in a fresh task stack.
 */
package com.elrano.imga.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.receiver.message.bean.resbean.MessageResBean;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;

public class NotificationUtil {

    private static NotificationUtil instance;

    private NotificationUtil() {

    }

    public static NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    /**
     * A null message produces no notification, and null fields are passed through
     * StringUtil.getStr before they reach the layout.
     */
    public void showJPushNotification(Context context, MessageResBean resBean) {
        if (resBean != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout
                    .list_notification2);
            remoteViews.setTextViewText(R.id.tv_num, StringUtil.getStr(resBean.getTaskNum()));
            remoteViews.setTextViewText(R.id.tv_shortname, StringUtil.getStr(resBean.getShortName()));
            remoteViews.setTextViewText(R.id.tv_tasktype, StringUtil.getStr(resBean.getTaskType()));
            remoteViews.setTextViewText(R.id.tv_dowhat, StringUtil.getStr(resBean.getTingsToDo()));
            notificationCompat.setContent(remoteViews);

            Intent intent = new Intent(context, TaskHomeActivity.class);
            // TaskHomeActivity receives the task id under the key DATA_INTENT.
            intent.putExtra("DATA_INTENT", resBean.getTaskId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The task id is the request code, so each task's notification keeps its own
            // PendingIntent and extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, resBean.getTaskId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            // The open-on-tap action is attached only while a non-empty account is stored;
            // otherwise the notification shows but tapping it opens nothing.
            if (!MethodConstant.getAccount(context).equals("")) {
                notificationCompat.setContentIntent(pendingIntent);
            }

            // Auto-cancel removes the notification once it is tapped.
            notificationCompat.setAutoCancel(true);
            notificationCompat.setSmallIcon(R.drawable.icon_icon);

            Notification notification = notificationCompat.build();

            // The task id is also the notification id, so a new message for the same task replaces
            // the one already shown instead of adding a second.
            notificationManager.notify(resBean.getTaskId(), notification);

        }
    }
}
