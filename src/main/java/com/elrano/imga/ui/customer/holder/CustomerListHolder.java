/*
 * Caches the TextViews of one customer list row, found by id in the row view passed to the
 * constructor, and exposes each one through a getter and setter pair.
 */
package com.elrano.imga.ui.customer.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.Holder.BaseHolder;

public class CustomerListHolder extends BaseHolder {

    /**
     * 客户简称
     */
    TextView shortName;

    /**
     * 时间
     */
    TextView createDateTv;

    /**
     * 电话
     */
    TextView phoneTv;

    /**
     * 联系人
     */
    TextView manTv;

    TextView duteTv;

    /**
     * 备注
     */
    TextView briefTv;

    /**
     * Each lookup casts the view found for a layout id, so convertView must hold these ids as
     * TextViews: an id of another view type fails the cast, and a missing id leaves the field
     * null.
     */
    public CustomerListHolder(Context context, View convertView) {
        super(context, convertView);
        shortName = (TextView) convertView.findViewById(R.id.tv_shortname);
        phoneTv = (TextView) convertView.findViewById(R.id.tv_phone);
        manTv = (TextView) convertView.findViewById(R.id.tv_manname);
        duteTv = (TextView) convertView.findViewById(R.id.tv_dute);
        briefTv = (TextView) convertView.findViewById(R.id.tv_brief);
    }

    public TextView getShortName() {
        return shortName;
    }

    /**
     * Setters only swap the cached reference; the view inside the row layout stays as it was.
     */
    public void setShortName(TextView shortName) {
        this.shortName = shortName;
    }

    public TextView getCreateDateTv() {
        return createDateTv;
    }

    public void setCreateDateTv(TextView createDateTv) {
        this.createDateTv = createDateTv;
    }

    public TextView getPhoneTv() {
        return phoneTv;
    }

    public void setPhoneTv(TextView phoneTv) {
        this.phoneTv = phoneTv;
    }

    public TextView getManTv() {
        return manTv;
    }

    public void setManTv(TextView manTv) {
        this.manTv = manTv;
    }

    public TextView getDuteTv() {
        return duteTv;
    }

    public void setDuteTv(TextView duteTv) {
        this.duteTv = duteTv;
    }

    public TextView getBriefTv() {
        return briefTv;
    }

    public void setBriefTv(TextView briefTv) {
        this.briefTv = briefTv;
    }
}
