/*
 * Fills a list with contacts from a ContactListResBean. getCount follows the bean's result down to
 * its contact list. getView inflates a row or reuses one, takes the ContactListHolder stored as
 * the view's tag, and copies the contact's name, position, phone, QQ and department into the
 * holder's text views. Each value passes through StringUtil.getStr before it is shown.
 */
package com.elrano.imga.ui.task.adapter.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.bean.money.resbean.ContactListResBean;
import com.elrano.imga.ui.task.holder.money.ContactListHolder;
import com.elrano.imga.util.StringUtil;

public class ContactListAdapter extends SWBaseAdapter {
    /**
     * Kept as passed to the constructor; it may be null, and getCount then reports zero rows.
     */
    ContactListResBean resBean;

    public ContactListAdapter(Context context, ContactListResBean resBean) {
        super(context);
        this.resBean = resBean;
    }

    @Override
    public int getCount() {
        // Each link of the chain (resBean, result, contact list) is checked, so a missing link at
        // any level gives 0 rows instead of an exception.
        return (resBean == null || resBean.getResult() == null || resBean.getResult().getContact() == null) ? 0 : resBean.getResult().getContact().size();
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
        // A null convertView means no recycled row is available, so a new one is inflated.
        // Otherwise the row and its tagged holder are reused, and only their texts are rewritten.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_task_money_contact2, null);
            // the holder attaches itself to the view as its tag
            new ContactListHolder(context, convertView);
        }
        // Any exception while filling, such as a missing tag or a null contact, is printed, and
        // the row is returned as it stands.
        try {
            ContactListHolder holder = (ContactListHolder) convertView.getTag();
            holder.getNameTv().setText(StringUtil.getStr(resBean.getResult().getContact().get(position).getName()));
            holder.getDutyTv().setText(StringUtil.getStr(resBean.getResult().getContact().get(position).getPosition()));
            holder.getPhoneTv().setText(StringUtil.getStr(resBean.getResult().getContact().get(position).getPhone()));
            holder.getQqTv().setText(StringUtil.getStr(resBean.getResult().getContact().get(position).getQq()));
            holder.getDepartTv().setText(StringUtil.getStr(resBean.getResult().getContact().get(position).getDepartment()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
