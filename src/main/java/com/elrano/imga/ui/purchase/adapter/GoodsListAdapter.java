/*
 * Binds a plain list of GoodsDBBean rows to list_purchase_good views, one row per bean with no
 * extra cell. Each row's GoodsHolder is created when the view is first inflated and later fetched
 * from the view's tag. Its name, used count, remaining count and image are then filled.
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

public class GoodsListAdapter extends SWBaseAdapter {
    ArrayList<GoodsDBBean> goodsDBBeans;

    public GoodsListAdapter(Context context, ArrayList<GoodsDBBean> goodsDBBeans) {
        super(context);
        this.goodsDBBeans = goodsDBBeans;
    }

    @Override
    public int getCount() {
        return goodsDBBeans.size();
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

        // Recycled rows skip inflation and holder creation and reuse the views the holder already
        // looked up.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_purchase_good, null);
            new GoodsHolder(context, convertView);
        }
        GoodsHolder goodsHolder = (GoodsHolder) convertView.getTag();
        try {
            goodsHolder.getNameTv().setText(StringUtil.getStr(goodsDBBeans.get(position).getName()));
            goodsHolder.getUsedTv().setText(StringUtil.getStr(goodsDBBeans.get(position).getUsed()));
            // Remaining is total minus used, e.g. a total of 12 with 5 used shows 7.
            goodsHolder.getLeftTv().setText(StringUtil.getStr(goodsDBBeans.get(position).getAll()-goodsDBBeans.get(position).getUsed()));
            BitmapUtil.getInstance().setBg(context, goodsHolder.getGoodIv(), Uri.parse(StringUtil.getStr(goodsDBBeans.get(position).getUri())));
        } catch (Exception e) {
            // Any exception during binding is printed, and the row is returned as it was.
            e.printStackTrace();
        }
        return convertView;
    }
}
