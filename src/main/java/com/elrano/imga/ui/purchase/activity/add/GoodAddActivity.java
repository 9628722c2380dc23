/*
 * Form for creating a new goods record. A tap on the image starts a photo pick through IntentUtil,
 * and the returned Uri is kept in uri. Confirming checks image, name and quantity in that order.
 * It then stores a GoodsDBBean through PurchaseDao.add with used set to 0, and with both left and
 * all set to the entered quantity. Finishing returns to PurchaseActivity, whose onActivityResult
 * reloads the grid.
 */
package com.elrano.imga.ui.purchase.activity.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.purchase.dao.PurchaseDao;
import com.elrano.imga.util.BitmapUtil;
import com.elrano.imga.util.IntentUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class GoodAddActivity extends BaseUIActivity {
    public final static int VID_GOOD_IMAGE = R.id.iv_good;
    public final static int VID_NAME = R.id.et_name;
    public final static int VID_ALL = R.id.et_left;
    @ViewInject(VID_GOOD_IMAGE)
    private ImageView goodIv;
    @ViewInject(VID_NAME)
    private EditText nameEt;
    @ViewInject(VID_ALL)
    private EditText ALLEt;
    /**
     * Stays null until a pick result arrives; onExtendClick refuses to save while it is null.
     */
    Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setExtendText("确定");
    }
    @Override
    protected int setContaineView() {
        return R.layout.activity_purchase_add;
    }

    @Event(VID_GOOD_IMAGE)
    private void onClickEvent(View v) {
        IntentUtil.getInstance().takeGetPhoto(activity);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Uri comes from IntentUtil's stored state, not from the result intent, and is read
        // whatever the request or result code.
        uri = IntentUtil.getInstance().getUri();
        if (data == null) {
            // The preview is only drawn when the result carries no intent data, though uri is
            // updated either way.
            BitmapUtil.getInstance().setBg(activity, goodIv, uri);
        }
    }


    @Override
    public void onExtendClick(View view) {
        super.onExtendClick(view);
        if (uri == null) {
            ToastUtil.getInstance().show(activity, "图片不能为空");
            return;
        }
        // Only emptiness is checked, so whitespace-only text passes.
        if (nameEt.getText().toString().length() == 0) {
            ToastUtil.getInstance().show(activity, "简介不能为空");
            return;
        }
        if (ALLEt.getText().toString().length() == 0) {
            ToastUtil.getInstance().show(activity, "数量不能为空");
            return;
        }
        GoodsDBBean goodsDBBean=new GoodsDBBean();
        goodsDBBean.setUsed(0);
        // The quantity text must parse as an int or parseInt throws; it is parsed once for left
        // and again for all, so a new item starts with left equal to all, e.g. "12" gives used 0,
        // left 12, all 12.
        goodsDBBean.setLeft(Integer.parseInt(ALLEt.getText().toString()));
        goodsDBBean.setUri(uri.toString());
        goodsDBBean.setName(nameEt.getText().toString());
        goodsDBBean.setAll(Integer.parseInt(ALLEt.getText().toString()));
        PurchaseDao purchaseDao=new PurchaseDao(activity,goodsDBBean);
         purchaseDao.add(goodsDBBean);
        Intent intent = new Intent();
        // Result code 123 only needs to trigger the caller's onActivityResult, which reloads
        // regardless of the code.
        setResult(123, intent);
        finish();
    }
}
