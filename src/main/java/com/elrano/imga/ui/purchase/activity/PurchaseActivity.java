/*
 * Lists the stored goods in a grid and routes taps to the screens that view, edit or add an item.
 * On each load, the account from MethodConstant.getAccount picks the adapter: the literal "admin"
 * gets AdminGoodsListAdapter, any other account gets GoodsListAdapter. The field goodsDBBeans
 * holds the full list loaded from PurchaseDao. The search box filters that list by name. Any
 * result coming back from a child screen clears the search and reloads from the database.
 */
package com.elrano.imga.ui.purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.purchase.activity.add.GoodAddActivity;
import com.elrano.imga.ui.purchase.activity.detail.GooddetailActivity;
import com.elrano.imga.ui.purchase.activity.update.GoodUpdateActivity;
import com.elrano.imga.ui.purchase.adapter.AdminGoodsListAdapter;
import com.elrano.imga.ui.purchase.adapter.GoodsListAdapter;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.purchase.dao.PurchaseDao;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PurchaseActivity extends BaseUIActivity {
     public final static int VID_GOODS = R.id.gv_goods;
    public final static int VID_SEARCH = R.id.et_search;
    public final static int VID_CLASSIFY = R.id.sp_classify;
    public final static int VID_ASCEND = R.id.tv_ascend;
    public final static int VID_DESCEND = R.id.tv_descend;
     @ViewInject(VID_GOODS)
    GridView goodsGv;
    @ViewInject(VID_SEARCH)
    EditText searchEt;
    @ViewInject(VID_CLASSIFY)
    Spinner classifySp;
    @ViewInject(VID_ASCEND)
    TextView ascendTv;
    @ViewInject(VID_DESCEND)
    TextView descendTv;
    GoodsListAdapter goodsListAdapter;
    AdminGoodsListAdapter adminGoodsListAdapter;
    /**
     * Full, unfiltered list for the current load; onUIInit empties and refills it, and
     * onRefreshData only reads it.
     */
    ArrayList<GoodsDBBean> goodsDBBeans = new ArrayList<>();
    TextWatcher searchWatcher;
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setTitleStr("办公室物品");
         onUIInit();
     }
    @Override
    protected int setContaineView() {
        return R.layout.activity_purchase_show;
    }
    /**
     * Clears first so that repeated calls never duplicate rows.
     */
    private void onUIInit() {
        goodsDBBeans.clear();
        String account= MethodConstant.getAccount(activity);
        if (account.equals("admin")){
            if (adminGoodsListAdapter==null){
                adminGoodsListAdapter=new AdminGoodsListAdapter(activity,goodsDBBeans);
                goodsGv.setAdapter(adminGoodsListAdapter);
            }else {
                adminGoodsListAdapter.notifyDataSetChanged();

            }
            PurchaseDao purchaseDao=new PurchaseDao(activity,new GoodsDBBean());
            // This local list shadows the field; its rows are copied into this.goodsDBBeans, which
            // the admin adapter was built on, so notifyDataSetChanged shows them.
            ArrayList<GoodsDBBean> goodsDBBeans=purchaseDao.getList();
            // A null result returns before the search watcher is created, so on that load no
            // search listener is attached.
            if (goodsDBBeans==null)return;
            for (int i = 0; i <goodsDBBeans.size() ; i++) {
                this.goodsDBBeans.add(goodsDBBeans.get(i));
            }
            adminGoodsListAdapter.notifyDataSetChanged();
        }else {
            if (goodsListAdapter==null){
                goodsListAdapter=new GoodsListAdapter(activity,goodsDBBeans);
                goodsGv.setAdapter(goodsListAdapter);
            }else {
                goodsListAdapter.notifyDataSetChanged();
            }
            PurchaseDao purchaseDao=new PurchaseDao(activity,new GoodsDBBean());
            ArrayList<GoodsDBBean> goodsDBBeans=purchaseDao.getList();
            if (goodsDBBeans==null)return;
            for (int i = 0; i <goodsDBBeans.size() ; i++) {
                this.goodsDBBeans.add(goodsDBBeans.get(i));
            }
            // Each non-admin load binds the grid to a new adapter over the DAO's list, in place of
            // the one set above.
            goodsListAdapter=new GoodsListAdapter(activity,goodsDBBeans);
            goodsGv.setAdapter(goodsListAdapter);
        }

        // The search listener is added on the first load only; later loads just refill the grid.
        if (searchWatcher != null) {
            return;
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onRefreshData(s.toString());
            }
        };
        searchEt.addTextChangedListener(searchWatcher);
    }
    /**
     * An empty query reloads everything; any other query is matched as a case-sensitive substring
     * of each name, e.g. "pen" keeps "pencil" but not "Pen".
     */
    public void onRefreshData(String str){
        if (str.length()==0){
            onUIInit();
        return;
        }
        ArrayList<GoodsDBBean> filteredDBBeans=new ArrayList<>();
        // Filters from the field list, so each keystroke searches the full load rather than the
        // previous result.
        for (int i = 0; i <goodsDBBeans.size() ; i++) {
            if (goodsDBBeans .get(i).getName().contains(str)) {
                filteredDBBeans.add(goodsDBBeans.get(i));
            }
        }
        String account= MethodConstant.getAccount(activity);
       // A new adapter of the same type as in onUIInit is installed, so onItemClick's type checks
       // still dispatch correctly on filtered results.
       if (account.equals("admin")){
           goodsGv.setAdapter(new AdminGoodsListAdapter(activity,filteredDBBeans));
       }else {
           goodsGv.setAdapter(new GoodsListAdapter(activity,filteredDBBeans));
       }
    }

    @Event({VID_ASCEND,VID_CLASSIFY,VID_DESCEND})
    private void onClickEvent(View v){
        switch (v.getId()){
            case VID_CLASSIFY:
                break;
            case VID_ASCEND:
                break;
            case VID_DESCEND:

                break;
        }
    }
    @Event(value = VID_GOODS, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter currently on the grid, filtered or not, decides which screen opens, and
        // getItem resolves the position within that adapter's list.
        if (goodsGv.getAdapter() instanceof GoodsListAdapter) {
            Intent intent = new Intent(activity, GooddetailActivity.class);
            intent.putExtra("DATA_INTENT", (GoodsDBBean) goodsGv.getAdapter().getItem(position));
            // Request code 123 is the same for every child; onActivityResult does not check it.
            startActivityForResult(intent, 123);
        } else if (goodsGv.getAdapter() instanceof AdminGoodsListAdapter) {
            // the last cell of the admin grid opens the add screen
            if (position == goodsGv.getAdapter().getCount() - 1) {
                Intent intent = new Intent(activity, GoodAddActivity.class);
                startActivityForResult(intent, 123);
            } else {
                Intent intent = new Intent(activity, GoodUpdateActivity.class);
                intent.putExtra("DATA_INTENT", (GoodsDBBean) goodsGv.getAdapter().getItem(position));
                startActivityForResult(intent, 123);
            }
        }

    }

    /**
     * Runs for every request and result code, including cancels.
     */
    @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Clearing the text fires the watcher, which calls onRefreshData("") and so onUIInit; the
         // explicit call then reloads again, and the clear at its start keeps the list free of
         // duplicates.
         searchEt.setText("");
         onUIInit();
     }
}
