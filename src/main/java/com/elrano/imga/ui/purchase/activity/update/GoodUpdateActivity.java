/*
 * Edits an existing goods record. The record arrives as a serializable extra, and its image, name
 * and remaining count fill the form. Tapping the image starts IntentUtil's photo flow, and
 * onActivityResult reads the chosen Uri back from that same singleton, so the uri field holds the
 * image that will be saved. The extend button writes a rebuilt record through PurchaseDao and
 * finishes with result code 123.
 */
package com.elrano.imga.ui.purchase.activity.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.purchase.dao.PurchaseDao;
import com.elrano.imga.util.BitmapUtil;
import com.elrano.imga.util.IntentUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class GoodUpdateActivity extends BaseUIActivity {
    public static final int VID_LEFT = R.id.et_left;
    public static final int VID_NAME = R.id.et_name;
    public static final int VID_GOOD_IMAGE = R.id.iv_good;
    Uri uri;
    GoodsDBBean goodsDBBean;
    @ViewInject(R.id.iv_good)
    private ImageView goodIv;
    @ViewInject(R.id.et_left)
    private EditText leftEt;

    @ViewInject(R.id.et_name)
    private EditText nameEt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setExtendText("确定");
        setBackVisible(View.VISIBLE);
        // The form and goodsDBBean are filled only when the DATA_INTENT extra is present;
        // otherwise the form starts empty and uri stays null.
        if (getIntent() != null && getIntent().getSerializableExtra("DATA_INTENT") != null) {
            goodsDBBean = (GoodsDBBean) getIntent().getSerializableExtra("DATA_INTENT");
            onUIInit(goodsDBBean);
        }

    }

    @Event({VID_GOOD_IMAGE})
    private void onClickEvent(View view) {
        IntentUtil.
                getInstance().
                takeGetPhoto(activity);
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_purchase_add;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Uri is taken from IntentUtil on every result, whatever the request or result code,
        // but the preview is redrawn only when no Intent data comes back.
        uri = IntentUtil.getInstance().getUri();
        if (data == null) {
            BitmapUtil.
                    getInstance().
                    setBg(activity, goodIv, uri);
        }
    }

    private void onUIInit(GoodsDBBean goodsDBBean) {
        // The image is made square at full screen width, e.g. 1080 x 1080 on a 1080-pixel-wide
        // screen.
        ViewGroup.LayoutParams layoutParams = goodIv.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        goodIv.setLayoutParams(layoutParams);
        BitmapUtil.
                getInstance().
                setBg(activity, goodIv, Uri.parse(StringUtil.getStr(goodsDBBean.getUri())));
        nameEt.setText(StringUtil.getStr(goodsDBBean.getName()));
        // Shows the remaining count as total minus used, so a total of 10 with 6 used shows 4.
        leftEt.setText(StringUtil.getStr(goodsDBBean.getAll()-goodsDBBean.getUsed()));
        // Seeding uri from the record lets a save pass the image check without a new photo.
        uri = Uri.parse(goodsDBBean.getUri());
    }

    @Override
    public void onExtendClick(View view) {

        super.onExtendClick(view);
        // The checks run in the order image, name, count, and only the first failing one is
        // toasted. The count is checked only for emptiness, so non-numeric text makes
        // Integer.parseInt throw.
        if (uri == null) {
            ToastUtil.getInstance().show(activity, "图片不能为空");
        } else if (nameEt.getText().toString().length() == 0) {
            ToastUtil.getInstance().show(activity, "简介不能为空");
        } else if (leftEt.getText().toString().length() == 0) {
            ToastUtil.getInstance().show(activity, "数量不能为空");
        } else {
            // A fresh bean is built but keeps both ids and the used count of the loaded record, so
            // the DAO update targets the same row.
            GoodsDBBean goodsDBBean = new GoodsDBBean();
            goodsDBBean.set_id(this.goodsDBBean.get_id());
            goodsDBBean.setId(this.goodsDBBean.getId());
            goodsDBBean.setUsed(this.goodsDBBean.getUsed());
            goodsDBBean.setUri(uri.toString());
            goodsDBBean.setName(nameEt.getText().toString());
            // Worked total: an old total of 10 and left of 4, with a new left of 7, gives a total
            // of 7 + 10 - 4 = 13.
            goodsDBBean.setLeft(Integer.parseInt(leftEt.getText().toString()));
            // new total = new left amount plus what was already taken from the old total
            goodsDBBean.setAll(Integer.parseInt(leftEt.getText().toString())+this.goodsDBBean.getAll()-this.goodsDBBean.getLeft());
            PurchaseDao purchaseDao = new PurchaseDao(activity, goodsDBBean);
            purchaseDao.update(goodsDBBean);
            Intent intent = new Intent();
            setResult(123, intent);
            finish();
        }


    }


}
