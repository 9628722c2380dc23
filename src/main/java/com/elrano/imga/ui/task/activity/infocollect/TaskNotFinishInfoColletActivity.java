/*
 * Lets the user edit one section of an unfinished task by typing text and adding camera photos,
 * then uploads both together; the screen title picks the section. It builds on the finished-task
 * screen: the inherited uris list feeds the image grid, and the files list is rebuilt from it so
 * that both stay index-aligned. Drafts are keyed by account, task id and title. onCreate reads
 * them, leaving via back saves them, and a successful upload deletes them. Photo capture parks the
 * target uri in uriMap before the camera returns, so onActivityResult can find it.
 */
package com.elrano.imga.ui.task.activity.infocollect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.ui.task.adapter.infocollection.ImageCollectionNotFinishAdapter;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectImageBean;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectInfoBean;
import com.elrano.imga.ui.task.bean.infocollection.reqbean.InfoCollectReqBean;
import com.elrano.imga.ui.task.bean.infocollection.resbean.InfoCollectionResBean;
import com.elrano.imga.ui.task.dao.infocollect.ImageCollectDataBaseDao;
import com.elrano.imga.ui.task.dao.infocollect.InfoCollectDataBaseDao;
import com.elrano.imga.ui.task.interf.InfoColletinterf;
import com.elrano.imga.ui.task.interf.infocollection.OnNetInfoColletionInterf;
import com.elrano.imga.util.IntentUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.xutils.view.annotation.Event;

/**
 * 未完成任务的信息收集（服务记录/现场情况/处理结果）：填写文字、拍照，提交到服务器；
 * 未提交的内容按 帐号、任务ID、标题 存在本地数据库
 */
public class TaskNotFinishInfoColletActivity extends TaskFinishedInfoColletActivity implements InfoColletinterf {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so that the inherited task bean, views and image list read below are already
        // in place.
        super.onCreate(savedInstanceState);
        // Without a task there is nothing to key drafts or uploads by, so the edit controls are
        // not switched on.
        if (sTaskScheduleResBean == null)
            return;
        // 可编辑
        setExtendText("提交");
        msgEt.setEnabled(true);
        addImageView.setVisibility(View.VISIBLE);
        // 父类用服务器文字覆盖了本地文字，未完成时服务器没有文字，取回本地保存的
        CollectInfoBean collectInfoBean = new InfoCollectDataBaseDao(activity, new CollectInfoBean())
                .get(MethodConstant.getAccount(activity), sTaskScheduleResBean.getId(), getTitleStr());
        // Only a non-null saved text replaces the field; with no draft, the field keeps whatever
        // was put there before.
        if (collectInfoBean != null && collectInfoBean.getInfo() != null) {
            msgEt.setText(collectInfoBean.getInfo());
        }
        // 本地图片即要上传的文件
        for (int i = 0; i < uris.size(); i++) {
            // Builds one File per uri from the uri path, in the same order, so index i of files
            // matches index i of uris.
            files.add(new File(uris.get(i).getPath()));
        }
    }

    @Override
    protected void onUIInitImage() {
        // The adapter holds this same uris list, so later changes to uris reach the grid without a
        // new adapter.
        imageCollectionAdapter = new ImageCollectionNotFinishAdapter(this, uris);
        imagesGv.setAdapter(imageCollectionAdapter);
    }

    /**
     * 可选择的大图浏览
     */
    @Event(value = R.id.gv_images, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands the viewer the whole list, the tapped position and the unfinished-screen id; its
        // answer comes back through onActivityResult under result code 321.
        Intent intent = new Intent(activity, ImageShowActivity2.class);
        intent.putExtra("DATA_INTENT", uris);
        intent.putExtra("DATA_POSITION", position);
        intent.putExtra("DATA_INTENT2", ID_NOT_FINISH);
        startActivityForResult(intent, 124);
    }

    // 拍照
    @Event(R.id.ll_addimage)
    private void onAddImageClick(View view) {
        onTakePhoto();
    }

    @Override
    public void onExtendClick(View view) {
        super.onExtendClick(view);
        // Submitting is the only step this screen adds to the parent's handling of the header
        // button.
        submitInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the result code alone, whichever request started the viewer.
        if (resultCode == 321) {
            // ImageShowActivity2：DATA_INTENT为false时DATA_INTENT2是选中的图片
            if (data == null || data.getBooleanExtra("DATA_INTENT", true))
                return;
            // Unchecked cast: the extra is expected to be an ArrayList of Uri, and a missing extra
            // ends the handling below.
            ArrayList<Uri> selected = (ArrayList<Uri>) data.getSerializableExtra("DATA_INTENT2");
            if (selected == null)
                return;
            // Replaces the list rather than merging, so the viewer's selection becomes the full
            // set; deselecting 1 of 3 photos leaves 2 uris and 2 files.
            uris.clear();
            uris.addAll(selected);
            files.clear();
            for (int i = 0; i < uris.size(); i++) {
                files.add(new File(uris.get(i).getPath()));
            }
            showPhoto();
        } else if (requestCode == IntentUtil.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // 相机拍完，照片在拍照前记下的地址
            Uri uri = getPhotoUri();
            // Null when no photo was started from this screen, in which case nothing is added.
            if (uri == null)
                return;
            // Appended to both lists together to keep them aligned.
            uris.add(uri);
            files.add(new File(uri.getPath()));
            showPhoto();
        }
    }

    @Override
    public Uri onTakePhoto() {
        // The uri is read right after the camera is launched and parked under KEY, because the
        // result only arrives later in onActivityResult; a second call replaces the first.
        IntentUtil.getInstance().takeGetPhoto(activity);
        Uri uri = IntentUtil.getInstance().getUri();
        uriMap.put(KEY, uri);
        return uri;
    }

    @Override
    public Uri getPhotoUri() {
        return uriMap.get(KEY);
    }

    @Override
    public void submitInfo() {
        // The text is read at submit time, so it reflects the latest edits.
        String info = msgEt.getText().toString();
        InfoCollectReqBean infoCollectReqBean = new InfoCollectReqBean();
        infoCollectReqBean.setTaskId(sTaskScheduleResBean.getId());
        // Sends the same File list the grid shows. Below, the title picks funcId and the text
        // field: for example, 现场情况 sends SITESITUATION with the text in liveSituation, while a
        // title matching none of the three sends only the task id and files.
        infoCollectReqBean.setFiles(files);
        // 标题决定提交哪个字段
        if (getTitleStr().equals("服务记录")) {
            infoCollectReqBean.setFuncId(InfoCollectReqBean.SERVERRECORD);
            infoCollectReqBean.setVisiteRecord(info);
        } else if (getTitleStr().equals("现场情况")) {
            infoCollectReqBean.setFuncId(InfoCollectReqBean.SITESITUATION);
            infoCollectReqBean.setLiveSituation(info);
        } else if (getTitleStr().equals("处理结果")) {
            infoCollectReqBean.setFuncId(InfoCollectReqBean.PROGRESSRESULT);
            infoCollectReqBean.setProcessResult(info);
        }
        // Callback order: getting starts the loading indicator, then either success or failure
        // stops it.
        logic.onNetInfoCollectionLoadData(infoCollectReqBean, new OnNetInfoColletionInterf() {
            @Override
            public boolean onNetInfoColletionGetting() {
                onStarLoading();
                return true;
            }

            @Override
            public void onNetInfoCollectionSuccess(InfoCollectionResBean resBean) {
                onStopLoading();
                // 已提交，本地的草稿不再需要（已完成界面显示服务器上的文字和图片）
                onDbRemoveData();
                ToastUtil.getInstance().showSueess(activity);
                // RESULT_OK lets the caller tell a submit apart from leaving via the title-bar
                // back, which finishes without setting a result here.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNetInfoCollectionFailed(String err) {
                // On failure the screen stays open and the saved draft is left as it was.
                onStopLoading();
                ToastUtil.getInstance().show(activity, StringUtil.getStr(err));
            }
        });
    }

    @Override
    public void onBackViewEvent() {
        // Saved before finish so that the typed text and photos survive leaving by the title-bar
        // back.
        onDbSaveData();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The same save for the system back key, done before the default handling finishes the
        // activity.
        onDbSaveData();
        super.onBackPressed();
    }

    /**
     * 离开时保存文字和图片
     */
    private void onDbSaveData() {
        if (sTaskScheduleResBean == null)
            return;
        // Clears the old rows for this key first, so each save replaces the draft instead of
        // adding a second copy; an empty text still saves a row holding "".
        onDbRemoveData();
        String account = MethodConstant.getAccount(activity);
        CollectInfoBean collectInfoBean = new CollectInfoBean();
        collectInfoBean.setAccount(account);
        collectInfoBean.setTaskId(sTaskScheduleResBean.getId());
        collectInfoBean.setModel(getTitleStr());
        collectInfoBean.setInfo(msgEt.getText().toString());
        // One text row per account, task and title.
        new InfoCollectDataBaseDao(activity, new CollectInfoBean()).add(collectInfoBean);
        ImageCollectDataBaseDao imageCollectDataBaseDao = new ImageCollectDataBaseDao(activity, new CollectImageBean());
        for (int i = 0; i < uris.size(); i++) {
            CollectImageBean collectImageBean = new CollectImageBean();
            collectImageBean.setAccount(account);
            collectImageBean.setTaskId(sTaskScheduleResBean.getId());
            collectImageBean.setModel(getTitleStr());
            // Stored as the uri string, one row per image in list order; for example, 3 photos
            // give 3 rows.
            collectImageBean.setImageUil(uris.get(i).toString());
            imageCollectDataBaseDao.add(collectImageBean);
        }
    }

    /**
     * Deletes both the text and image rows for the current account, task and title; it reads
     * sTaskScheduleResBean directly, and both callers reach it only after the task bean has
     * already been read.
     */
    private void onDbRemoveData() {
        String account = MethodConstant.getAccount(activity);
        new InfoCollectDataBaseDao(activity, new CollectInfoBean()).removeAll(account, sTaskScheduleResBean.getId(), getTitleStr());
        new ImageCollectDataBaseDao(activity, new CollectImageBean()).removeAll(account, sTaskScheduleResBean.getId(), getTitleStr());
    }
}
