/*
 * Feeds the admin goods list from GoodsDBBean rows plus one trailing add cell. getCount reports
 * one more position than the list holds, and getView treats that last position as the add cell by
 * hiding the goods container and showing the add image. Every other position binds name, used,
 * remaining and image through a GoodsHolder kept in the row view's tag.
 */
package com.elrano.imga.ui.purchase.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.purchase.holder.GoodsHolder;
import com.elrano.imga.util.BitmapUtil;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

public class AdminGoodsListAdapter extends SWBaseAdapter {
    public static final int ID_NORMAL = 0;
    public static final int ID_ADD = 1;
    ArrayList<GoodsDBBean> goodsDBBeans;

    public AdminGoodsListAdapter(Context context, ArrayList<GoodsDBBean> goodsDBBeans) {
        super(context);
        this.goodsDBBeans = goodsDBBeans;
    }


    @Override
    public int getCount() {
        // An empty list still yields 1, so only the add cell shows.
        return goodsDBBeans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return goodsDBBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made only for newly inflated rows and is then read back from the tag, so
        // constructing it must attach it as the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_purchase_good, null);
            new GoodsHolder(context, convertView);
        }
        GoodsHolder goodsHolder = (GoodsHolder) convertView.getTag();
        // Both branches set visibility because a recycled row may come from the other kind of
        // cell.
        if (position == getCount() - 1) {
            goodsHolder.getContainerV().setVisibility(View.INVISIBLE);
            goodsHolder.getAddV().setVisibility(View.VISIBLE);
        } else {
            goodsHolder.getContainerV().setVisibility(View.VISIBLE);
            try {
                goodsHolder.getNameTv().setText(StringUtil.getStr(goodsDBBeans.get(position).getName()));
                goodsHolder.getUsedTv().setText(StringUtil.getStr(goodsDBBeans.get(position).getUsed()));
                // Remaining is total minus used, e.g. a total of 10 with 6 used shows 4.
                goodsHolder.getLeftTv().setText(StringUtil.getStr(goodsDBBeans.get(position).getAll()-goodsDBBeans.get(position).getUsed()));
                BitmapUtil.getInstance().setBg(context, goodsHolder.getGoodIv(), Uri.parse(StringUtil.getStr(goodsDBBeans.get(position).getUri())));
                goodsHolder.getAddV().setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                // A binding failure is only printed, and the row keeps whatever it showed before.
                e.printStackTrace();
            }
        }
        return convertView;
    }

}
