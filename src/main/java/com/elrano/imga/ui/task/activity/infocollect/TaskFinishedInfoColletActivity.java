/*
 * Shows the saved text and images of one task section, read-only. The section is picked by the
 * title from the intent, matched against three fixed strings. Image Uris come first from the
 * server record in the STaskScheduleResBean, each built by prefixing UrlConstant.IMAGE_URI. Then
 * come locally saved CollectImageBean rows for the same account, task id and title. All of them go
 * into one list that backs the grid. Tapping a cell opens ImageShowActivity2 in finished mode at
 * that index.
 */
package com.elrano.imga.ui.task.activity.infocollect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.constant.UrlConstant;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.task.adapter.infocollection.ImageCollectionFinishAdapter;
import com.elrano.imga.ui.task.adapter.infocollection.ImageCollectionNotFinishAdapter;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectImageBean;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectInfoBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.STaskScheduleResBean;
import com.elrano.imga.ui.task.dao.infocollect.ImageCollectDataBaseDao;
import com.elrano.imga.ui.task.dao.infocollect.InfoCollectDataBaseDao;
import com.elrano.imga.ui.task.logic.infocollection.InfoCollectionLogic2;
import com.elrano.imga.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class TaskFinishedInfoColletActivity extends BaseUIActivity {
    @ViewInject(R.id.gv_images)
    protected GridView imagesGv;
    @ViewInject(R.id.ll_addimage)
    protected View addImageView;
    @ViewInject(R.id.et_infos)
    protected TextView msgEt;
    protected ImageCollectionNotFinishAdapter imageCollectionAdapter;
    /**
     * Mode strings sent as DATA_INTENT2 to the image viewers; the viewers set their extend label
     * only for ID_NOT_FINISH.
     */
    public static final String ID_FINISHED = "id_finish";
    public static final String ID_NOT_FINISH = "id_not_finish";
    /**
     * One list shared by both loaders and the grid adapter; its order (server images, then local
     * ones) is the index order onItemClick passes on.
     */
    protected ArrayList<Uri> uris = new ArrayList<>();
    protected ArrayList<File> files = new ArrayList<>();
    protected InfoCollectionLogic2 logic;
    protected STaskScheduleResBean sTaskScheduleResBean;
    ImageCollectionFinishAdapter imageCollectionFinishAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title resource comes from the "title" extra; every later branch and database lookup
        // keys off getTitleStr(), so it is set before any loading.
        setTitleStr(getIntent().getIntExtra("title", -1));
        setMessageIcoVisible(View.GONE);
        if (getIntent() == null || getIntent().getSerializableExtra("DATA_INTENT") == null)
            return;
        sTaskScheduleResBean = (STaskScheduleResBean) getIntent().getSerializableExtra("DATA_INTENT");
        if (sTaskScheduleResBean == null)
            return;
        // Both loaders fill uris before onUIInitImage hands the list to the adapter, so the grid
        // starts with every image. Network entries come before database ones.
        onNetLoadData();
        onDbLoadData();
        onUIInitImage();
        logic = new InfoCollectionLogic2(this);
        setExtendVisible(View.GONE);
        // The text view is display-only on this screen.
        msgEt.setEnabled(false);
        // For the three known titles, this overwrites any text onDbLoadData set from the local
        // record; any other title keeps the local text.
        if (getTitleStr().equals("服务记录")) {
            msgEt.setText(StringUtil.getStr(sTaskScheduleResBean.getVisiteRecord()));
        } else if (getTitleStr().equals("现场情况")) {
            msgEt.setText(StringUtil.getStr(sTaskScheduleResBean.getLiveSituation()));

        } else if (getTitleStr().equals("处理结果")) {

            msgEt.setText(StringUtil.getStr(sTaskScheduleResBean.getProcessResult()));
        }

    }

    protected void onUIInitImage() {
        imageCollectionFinishAdapter = new ImageCollectionFinishAdapter(this, uris);
        imagesGv.setAdapter(imageCollectionFinishAdapter);
    }

    @Override
    public void onBackViewEvent() {
        finish();
    }

    /**
     * Sends the whole list and the tapped index, so the viewer opens on the same image. With
     * ID_FINISHED the viewer does not set its confirm label.
     */
    @Event(value = R.id.gv_images, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageShowActivity2.class);
        intent.putExtra("DATA_INTENT", uris);
        intent.putExtra("DATA_POSITION", position);
        intent.putExtra("DATA_INTENT2", ID_FINISHED);
        startActivityForResult(intent, 124);
    }

    /**
     * Each path from the server bean becomes a Uri by prefixing UrlConstant.IMAGE_URI. A null list
     * or an unmatched title adds nothing.
     */
    private void onNetLoadData() {
        if (getTitleStr().equals("服务记录")) {
            if (sTaskScheduleResBean.getVisiteRecordUrl() != null)
                for (int i = 0; i < sTaskScheduleResBean.getVisiteRecordUrl().size(); i++) {
                    uris.add(Uri.parse(UrlConstant.IMAGE_URI + sTaskScheduleResBean.getVisiteRecordUrl().get(i)));
                }
        } else if (getTitleStr().equals("现场情况")) {
            if (sTaskScheduleResBean.getLiveSituationUrl() != null)
                for (int i = 0; i < sTaskScheduleResBean.getLiveSituationUrl().size(); i++) {
                    uris.add(Uri.parse(UrlConstant.IMAGE_URI + sTaskScheduleResBean.getLiveSituationUrl().get(i)));
                }
        } else if (getTitleStr().equals("处理结果")) {
            if (sTaskScheduleResBean.getProcessResultUrl() != null)
                for (int i = 0; i < sTaskScheduleResBean.getProcessResultUrl().size(); i++) {
                    uris.add(Uri.parse(UrlConstant.IMAGE_URI + sTaskScheduleResBean.getProcessResultUrl().get(i)));
                }
        }
    }

    private void onDbLoadData() {
        InfoCollectDataBaseDao infoCollectDataBaseDao = new InfoCollectDataBaseDao(activity, new CollectInfoBean());
        // Rows are looked up by account, task id and section title, so each section of each task
        // has its own local text and images.
        CollectInfoBean collectInfoBean = infoCollectDataBaseDao.get(MethodConstant.getAccount(activity), sTaskScheduleResBean.getId(), getTitleStr());
        if (collectInfoBean != null && collectInfoBean.getInfo() != null) {
            msgEt = (TextView) findViewById(R.id.et_infos);
            msgEt.setText(StringUtil.getStr(collectInfoBean.getInfo()));
        }

        ImageCollectDataBaseDao imageCollectDataBaseDao = new ImageCollectDataBaseDao(activity, new CollectImageBean());
        // Only rows with a non-null image string are added, after the server images, in the order
        // the query returns them.
        ArrayList<CollectImageBean> collectImageBeans = (ArrayList) imageCollectDataBaseDao.get(MethodConstant.getAccount(activity), sTaskScheduleResBean.getId(), getTitleStr());
        for (int i = 0; i < collectImageBeans.size(); i++) {
            if (collectImageBeans.get(i).getImageUil() != null)
                uris.add(Uri.parse(collectImageBeans.get(i).getImageUil()));
        }
    }


    @Override
    protected int setContaineView() {
        return R.layout.activity_task_infocollect_finished;
    }

    public void showPhoto() {
        imageCollectionAdapter.notifyDataSetChanged();
    }
}
