/*
 * Keeps the five TextViews of one contact row, found once by id in the constructor, so callers can
 * reach them through the getters without searching the view tree again.
 */
package com.elrano.imga.ui.task.holder.money;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class ContactListHolder extends BaseHolder {
    TextView departTv,dutyTv,nameTv,phoneTv,qqTv;

    /**
     * Each lookup searches only inside v, so v must be the inflated contact row. A missing id
     * leaves its field null and its getter returns null. An id that names a non-TextView makes the
     * cast throw.
     */
    public ContactListHolder(Context context, View v) {
        super(context, v);
        nameTv=(TextView) v.findViewById(R.id.tv_contact_name);
        departTv=(TextView) v.findViewById(R.id.tv_contact_depart);
        dutyTv=(TextView) v.findViewById(R.id.tv_contact_work);
        phoneTv=(TextView) v.findViewById(R.id.tv_contact_phone);
        qqTv=(TextView) v.findViewById(R.id.tv_contact_qq);
    }

    public TextView getDepartTv() {
        return departTv;
    }

    /**
     * Each setter only swaps the stored reference. The view being replaced stays in the layout
     * untouched.
     */
    public void setDepartTv(TextView departTv) {
        this.departTv = departTv;
    }

    public TextView getDutyTv() {
        return dutyTv;
    }

    public void setDutyTv(TextView dutyTv) {
        this.dutyTv = dutyTv;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public void setNameTv(TextView nameTv) {
        this.nameTv = nameTv;
    }

    public TextView getPhoneTv() {
        return phoneTv;
    }

    public void setPhoneTv(TextView phoneTv) {
        this.phoneTv = phoneTv;
    }

    public TextView getQqTv() {
        return qqTv;
    }

    public void setQqTv(TextView qqTv) {
        this.qqTv = qqTv;
    }
}
