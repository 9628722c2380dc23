/*
 * Shows a single item, received as the serializable extra "DATA_INTENT", and lets the user choose
 * how many to take. The minus and plus controls keep the count num between 0 and the item's left
 * value. Confirming with a nonzero num calls PurchaseDao.update with the item's name, a new used
 * total and a new left count. It then finishes, and PurchaseActivity reloads its list from the
 * database on return.
 */
package com.elrano.imga.ui.purchase.activity.detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.purchase.dao.PurchaseDao;
import com.elrano.imga.util.BitmapUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class GooddetailActivity extends BaseUIActivity {
    public final static int VID_GOOD_IMAGE = R.id.iv_good;
    public final static int VID_NAME = R.id.tv_name;
    public final static int VID_USED = R.id.tv_used;
    public final static int VID_LEFT = R.id.tv_left;
    public final static int VID_MINUS = R.id.iv_jian;
    public final static int VID_NUM = R.id.tv_num;
    public final static int VID_ADD = R.id.tv_add;
    @ViewInject(VID_GOOD_IMAGE)
    private ImageView goodIv;
    @ViewInject(VID_NAME)
    private TextView nameTv;
    @ViewInject(VID_USED)
    private TextView usedTv;
    @ViewInject(VID_LEFT)
    private TextView leftTv;
    @ViewInject(VID_NUM)
    private TextView numTv;
    @ViewInject(VID_ADD)
    private ImageView addIv;
    @ViewInject(VID_MINUS)
    private ImageView jianIv;
    /**
     * Quantity being taken in this visit; starts at 0 and is never persisted until confirm.
     */
    int num = 0;
    /**
     * The item as received from the intent; it stays null when the extra is missing.
     */
    GoodsDBBean goodsDBBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setExtendText("确定");
        setBackVisible(View.VISIBLE);
        // Without the extra, the views stay unfilled and goodsDBBean stays null.
        if (getIntent()!=null&&getIntent().getSerializableExtra("DATA_INTENT")!=null){
            goodsDBBean= (GoodsDBBean) getIntent().getSerializableExtra("DATA_INTENT");
            onUIInit(goodsDBBean);
        }
    }
    @Override
    protected int setContaineView() {
        return R.layout.activity_purchase_detail;
    }
    private void onUIInit( GoodsDBBean goodsDBBean) {
        // The image view is made square, its width and height both set to the screen width in
        // pixels.
        ViewGroup.LayoutParams layoutParams = goodIv.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        goodIv.setLayoutParams(layoutParams);
        BitmapUtil.getInstance().setBg(activity,goodIv, Uri.parse(StringUtil.getStr(goodsDBBean.getUri())));
        nameTv.setText(StringUtil.getStr(goodsDBBean.getName()));
        usedTv.setText(StringUtil.getStr(goodsDBBean.getUsed()));
        leftTv.setText(StringUtil.getStr(goodsDBBean.getLeft()));

    }

    @Override
    public void onExtendClick(View view) {
        super.onExtendClick(view);
        // Confirming with nothing taken only shows a message and keeps the screen open.
        if (num==0){
            ToastUtil.getInstance().show(activity,"你还没有拿任何东西哦");
            return;
        }
         PurchaseDao purchaseDao=new PurchaseDao(activity,new GoodsDBBean());
        // The row is addressed by name; the new left is recomputed from all rather than from the
        // shown left, e.g. all 10, used 3, num 2 gives used 5 and left 5.
        purchaseDao.update(goodsDBBean.getName(),goodsDBBean.getUsed()+num,goodsDBBean.getAll()-(goodsDBBean.getUsed()+num));
        finish();
     }

    @Event({VID_MINUS, VID_ADD})
    private void onClickEvent(View v) {
        switch (v.getId()) {
            case VID_MINUS:
                num--;
                break;
            case VID_ADD:
                // Taps on add stop increasing num once it equals what is left of the item.
                if (num != goodsDBBean.getLeft()) {
                    num++;
                }
                break;
        }
        // At 0 the minus control is hidden and the count text cleared; a negative count is clamped
        // back to 0.
        if (num == 0) {
            jianIv.setVisibility(View.GONE);
            numTv.setText("");
        } else {
            jianIv.setVisibility(View.VISIBLE);
            if (num < 0) {
                num = 0;
            } else {
                numTv.setText(num + "");
            }
        }

    }

}
