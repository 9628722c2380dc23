/*
 * Shows the signed-in user's profile from the local account database, one row per field. Tapping a
 * row sends its current text and its TextView id to InfoAlterActivity. The result carries the same
 * id back, together with the edited text, which is then written into that TextView. The static id
 * constants let the click handler's annotation and switch use compile-time values.
 */
package com.elrano.imga.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import com.elrano.imga.ui.account.database.AccountDBDao;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.mine.interf.OnUIInfoInterf;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class BaseInfoActivity extends BaseUIActivity implements OnUIInfoInterf {

    @ViewInject(R.id.tv_name)
    private TextView nameTv;

    /**
     * Each field has a pair of ids: the clickable row (…_VIEWID) and the TextView inside it
     * (…TV_VIEWID).
     */
    public static final int NAME_VIEWID = R.id.rl_name;
    public static final int NAMETV_VIEWID = R.id.tv_name;

    @ViewInject(R.id.tv_depart)
    private TextView departTv;

    public static final int DEPART_VIEWID = R.id.rl_depart;
    public static final int DEPARTTV_VIEWID = R.id.tv_depart;

    @ViewInject(R.id.tv_job)
    private TextView jobTv;

    public static final int JOB_VIEWID = R.id.rl_job;
    public static final int JOBTV_VIEWID = R.id.tv_job;

    @ViewInject(R.id.tv_door)
    private TextView doorTv;

    public static final int DOOR_VIEWID = R.id.rl_door;
    public static final int DOORTV_VIEWID = R.id.tv_door;

    @ViewInject(R.id.tv_phone)
    private TextView phoneTv;

    public static final int PHNONE_VIEWID = R.id.rl_phone;
    public static final int PHNONETV_VIEWID = R.id.tv_phone;

    @ViewInject(R.id.tv_addr)
    private TextView addrTv;

    public static final int ADDR_VIEWID = R.id.rl_addr;
    public static final int ADDRTV_VIEWID = R.id.tv_addr;

    @ViewInject(R.id.tv_mm)
    private TextView mmTv;

    public static final int MM_VIEWID = R.id.rl_mm;
    public static final int MMTV_VIEWID = R.id.tv_mm;

    @ViewInject(R.id.tv_qq)
    private TextView qqTv;

    public static final int QQ_VIEWID = R.id.rl_qq;
    public static final int QQTV_VIEWID = R.id.tv_qq;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("基本信息");
        // Fills the text views from the database while the screen is being created.
        onUIInfoLoading();
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_mine_baseinfo;
    }


    /**
     * One handler covers all eight rows, and the switch picks the TextView that belongs to the
     * tapped row.
     */
    @Event({NAME_VIEWID, DEPART_VIEWID, JOB_VIEWID, PHNONE_VIEWID, DOOR_VIEWID, ADDR_VIEWID, QQ_VIEWID
            , MM_VIEWID})
    private void onInfoClick(View view) {
        TextView tv = null;
        switch (view.getId()) {
            case NAME_VIEWID:
                tv = nameTv;
                break;
            case DEPART_VIEWID:
                tv = departTv;
                break;
            case JOB_VIEWID:
                tv = jobTv;
                break;
            case PHNONE_VIEWID:
                tv = phoneTv;
                break;
            case DOOR_VIEWID:
                tv = doorTv;
                break;
            case ADDR_VIEWID:
                tv = addrTv;
                break;
            case QQ_VIEWID:
                tv = qqTv;
                break;
            case MM_VIEWID:
                tv = mmTv;
                break;
        }
        Intent intent = new Intent(this, InfoAlterActivity.class);
        // The current text lets the editor start from the value shown now.
        intent.putExtra("DATA_DATA", tv.getText().toString());
        // The TextView's own id goes out, and onActivityResult uses it to find which view to
        // update.
        intent.putExtra("DATA_INTENT", tv.getId());
        // Request code 123 is sent, but onActivityResult does not check it or the result code.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning without data, for example after pressing back, changes nothing.
        if (data == null)
            return;
        // A result without a view id is ignored, since there would be no view to update.
        if (data.getIntExtra("DATA_INTENT", -1) == -1)
            return;
        // The new text is applied only when DATA_TYPE is true.
        boolean isOK = data.getBooleanExtra("DATA_TYPE", false);
        if (isOK) {
            String str = data.getStringExtra("DATA_DATA");
            // Looks up the view by the returned id. For example, tapping the phone row sends
            // R.id.tv_phone, so phoneTv receives the text.
            TextView tv = (TextView) findViewById(data.getIntExtra("DATA_INTENT", -1));
            tv.setText(str);
        }

    }

    @Override
    public void onUIInfoLoading() {
        AccountDBDao accountDBDao = new AccountDBDao(this);
        // A null result means no stored account, and it is passed to onUIInfoNotLoad.
        AccountBean accountBean = accountDBDao.getInfo();
        if (accountBean != null) {
            onUIInfoLoaded(accountBean);
        } else {
            onUIInfoNotLoad();
        }
    }

    @Override
    public void onUIInfoNotLoad() {

    }

    @Override
    public void onUIInfoLoaded(AccountBean accountBean) {
        // Concatenating with "" turns a null field into the text "null". Some rows show other
        // fields than their names suggest: departTv shows the company, doorTv the department and
        // mmTv the weixin value.
        nameTv.setText("" + accountBean.getTrueName());
        departTv.setText("" + accountBean.getCompany());
        jobTv.setText("" + accountBean.getPosition());
        doorTv.setText("" + accountBean.getDepartment());
        phoneTv.setText("" + accountBean.getPhone());
        addrTv.setText("" + accountBean.getAddress());
        qqTv.setText("" + accountBean.getQq());
        mmTv.setText("" + accountBean.getWeixin());
    }


}
