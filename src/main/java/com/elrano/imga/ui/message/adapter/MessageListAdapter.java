/*
 * Binds the activity's message list to list_notification rows, putting each message's fields into
 * a MessageHolder and showing its read state. The adapter keeps the caller's list object rather
 * than a copy, so changes the caller makes appear after a notify.
 */
package com.elrano.imga.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.receiver.message.bean.resbean.MessageResBean;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.message.holder.MessageHolder;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

public class MessageListAdapter extends SWBaseAdapter {
    /**
     * The same object as MessageActivity.resBeans, so it must not be replaced here.
     */
    ArrayList<MessageResBean> msgs;

    public MessageListAdapter(Context context, ArrayList<MessageResBean> msgs) {
        super(context);
        this.msgs = msgs;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which gives zero rows.
        return msgs == null ? 0 : msgs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_notification, null);
            // The holder is not kept in a local here, because getView later reads it back through
            // getTag(). This relies on the holder being stored as the view's tag when it is
            // constructed.
            new MessageHolder(context, convertView);
        }
        MessageHolder holder = (MessageHolder) convertView.getTag();
        // Rows whose message is null are not bound at all, so a recycled view keeps the text of
        // the row it showed before.
        if (msgs.get(position) != null && msgs.get(position).getMessage() != null) {

            try {
                holder.getDetailTv().setText(StringUtil.getStr(msgs.get(position).getTingsToDo()));
                holder.getShortNameTv().setText(StringUtil.getStr(msgs.get(position).getShortName()));
                holder.getTaskNumTv().setText(StringUtil.getStr(msgs.get(position).getTaskNum()));
                holder.getTaskTypeTv().setText(StringUtil.getStr(msgs.get(position).getTaskType()));
                holder.setRead(msgs.get(position).isReaded());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return convertView;
    }
}
