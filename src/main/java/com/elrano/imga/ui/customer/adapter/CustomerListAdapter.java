/*
 * Binds each customer in the response's customer list to a recycled row showing the short name,
 * the info text and, when present, the contact's name, position and phone. getCount walks
 * response, result and list, and returns 0 if any link is null, so an empty or missing response
 * shows an empty list. Errors while filling a row are printed and that row's view is returned as
 * it stands.
 */
package com.elrano.imga.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.customer.bean.resbean.CustomerListResBean;
import com.elrano.imga.ui.customer.holder.CustomerListHolder;
import com.elrano.imga.util.StringUtil;

/**
 * 客户列表数据
 */
public class CustomerListAdapter extends SWBaseAdapter {
    /**
     * Fixed at construction; new data means a new adapter, as the activity does on each load.
     */
    CustomerListResBean resBean;
    public CustomerListAdapter(Context context, CustomerListResBean _resBean) {
        super(context);
        resBean = _resBean;
    }

    @Override
    public int getCount() {
        return resBean==null||resBean.getResult()==null||resBean.getResult().getCustomerList()==null ?0 :resBean.getResult().getCustomerList().size();
    }

    @Override
    public Object getItem(int position) {
        // Neither the item nor the id is used for lookups; clicks go back to the activity's own
        // response by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerListHolder viewHoler;
        if (convertView == null) {
            // Inflated without a parent; the holder created below stores itself as the tag.
            convertView = layoutInflater.inflate(R.layout.list_customer_customer, null);
            // the holder attaches itself to convertView as its tag
            viewHoler = new CustomerListHolder(context, convertView);
        }
        // Fetched outside the try, for new and recycled views alike.
        viewHoler = (CustomerListHolder) convertView.getTag();
        try {
            // Contact fields are emptied when there is no contact, so a recycled view does not keep
            // the previous row's name, position and phone.
            if(resBean.getResult().getCustomerList().get(position).getsContact()!=null){
                viewHoler.getManTv().setText(StringUtil.getStr(resBean.getResult().getCustomerList().get(position).getsContact().getName()));
                viewHoler.getDuteTv().setText(StringUtil.getStr(resBean.getResult().getCustomerList().get(position).getsContact().getPosition()));
                viewHoler.getPhoneTv().setText(StringUtil.getStr(resBean.getResult().getCustomerList().get(position).getsContact().getPhone()));
            }else {
                viewHoler.getManTv().setText("");
                viewHoler.getDuteTv().setText("");
                viewHoler.getPhoneTv().setText("");
            }

            // Set on every row whether or not a contact exists, overwriting any recycled text.
            viewHoler.getShortName().setText(StringUtil.getStr(resBean.getResult().getCustomerList().get(position).getShortName()));
            viewHoler.getBriefTv().setText(StringUtil.getStr(resBean.getResult().getCustomerList().get(position).getInfoContext()));
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

}
