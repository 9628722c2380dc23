/*
 * Robolectric tests for collecting and viewing a task section's text and photos. The first test
 * follows the whole path: home starts the running task, the collect screen takes two fake camera
 * photos, the image browser deselects one, submit sends the rest and clears the local draft, and
 * the reloaded task screen then opens a read-only view fed by the server. The other two tests seed
 * data directly, through an upload made with InfoCollectionLogic2 and through rows in the local
 * image table. Each photo is a solid red PNG with its own width and height, so the size of a shown
 * bitmap tells which file it came from.
 */
package com.elrano.imga;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.task.activity.infocollect.ImageShowActivity2;
import com.elrano.imga.ui.task.activity.infocollect.TaskFinishedInfoColletActivity;
import com.elrano.imga.ui.task.activity.infocollect.TaskNotFinishInfoColletActivity;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectImageBean;
import com.elrano.imga.ui.task.bean.infocollection.dbbean.CollectInfoBean;
import com.elrano.imga.ui.task.bean.infocollection.reqbean.InfoCollectReqBean;
import com.elrano.imga.ui.task.bean.infocollection.resbean.InfoCollectionResBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.STaskScheduleResBean;
import com.elrano.imga.ui.task.dao.infocollect.ImageCollectDataBaseDao;
import com.elrano.imga.ui.task.dao.infocollect.InfoCollectDataBaseDao;
import com.elrano.imga.ui.task.interf.infocollection.OnNetInfoColletionInterf;
import com.elrano.imga.ui.task.logic.infocollection.InfoCollectionLogic2;
import com.elrano.imga.util.IntentUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoCollectJobsTest extends AppTestBase {

    @Test
    public void collectSectionTextAndPhotosSubmitsThenOpensReadOnly() throws Exception {
        registerMediaScanner();
        HomeActivity home = launch("zhangsan");
        // Home starts the next activity for this account's running task, which is the task screen
        // opened below.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        TaskHomeActivity task = openNext(home, TaskHomeActivity.class);
        // The task number appears once the task details have loaded.
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605002"));

        tap(task.findViewById(R.id.ll_home_sitesonditions));
        // Peeked rather than taken, so openNext still finds the intent and it can later be handed
        // back through receiveResult.
        Intent toCollect = shadowOf(task).peekNextStartedActivityForResult().intent;
        TaskNotFinishInfoColletActivity collect = openNext(task, TaskNotFinishInfoColletActivity.class);
        assertEquals("现场情况", collect.getTitleStr());
        ((EditText) collect.findViewById(R.id.et_infos)).setText("卸料门密封条老化");
        GridView grid = (GridView) collect.findViewById(R.id.gv_images);
        // Two photos, 40x30 and 60x20; the bitmap widths shown in the grid confirm it keeps the
        // order of capture.
        takePhoto(collect, 40, 30);
        File second = takePhoto(collect, 60, 20);
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(40, shown(grid.getChildAt(0)).getWidth());
        assertEquals(60, shown(grid.getChildAt(1)).getWidth());

        // 点第二张，取消第一张的勾选，确定
        tapRow(grid, 1);
        Intent toShow = shadowOf(collect).peekNextStartedActivityForResult().intent;
        ImageShowActivity2 show = openNext(collect, ImageShowActivity2.class);
        settle(100);
        // The browser opens at the image that was tapped, index 1.
        assertEquals(1, ((ViewPager) show.findViewById(R.id.vp_images)).getCurrentItem());
        // Unticking the first page leaves only the second selected; confirming returns result code
        // 321, which the collect screen reads as the new selection.
        tap(page(show, 0).findViewById(R.id.v_select));
        assertEquals("确定", text(show, R.id.tv_extend));
        tap(show.findViewById(R.id.sv_extend));
        assertEquals(321, shadowOf(show).getResultCode());
        shadowOf(collect).receiveResult(toShow, 321, shadowOf(show).getResultIntent());
        assertEquals(1, grid.getAdapter().getCount());
        // The grid now holds only the second photo's file URI.
        assertEquals(Uri.fromFile(second), grid.getAdapter().getItem(0));

        tap(collect.findViewById(R.id.sv_extend));
        waitUntil(collect::isFinishing);
        assertEquals("提交成功", toast());
        // 提交后本机不再留这一栏的草稿
        assertNull(new InfoCollectDataBaseDao(collect, new CollectInfoBean()).get("zhangsan", 2, "现场情况"));
        assertTrue(new ImageCollectDataBaseDao(collect, new CollectImageBean()).get("zhangsan", 2, "现场情况").isEmpty());

        // 任务主页重新加载后，这一栏打开只读界面，内容来自服务器
        shadowOf(task).receiveResult(toCollect, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, task.findViewById(R.id.view_loading).getVisibility());
        waitUntil(() -> task.findViewById(R.id.view_loading).getVisibility() == View.GONE);
        tap(task.findViewById(R.id.ll_home_sitesonditions));
        TaskFinishedInfoColletActivity view = openNext(task, TaskFinishedInfoColletActivity.class);
        assertEquals("卸料门密封条老化", text(view, R.id.et_infos));
        GridView shownGrid = (GridView) view.findViewById(R.id.gv_images);
        assertEquals(1, shownGrid.getAdapter().getCount());
        Uri served = (Uri) shownGrid.getAdapter().getItem(0);
        // The served image sits under the task's upload folder with a liveSituation prefix, and
        // its bytes equal the PNG written for the second photo.
        assertTrue(served.toString().startsWith(server.baseUrl() + "/rms/upload/2/liveSituation_"));
        assertArrayEquals(bytes(second), fetch(served));
        waitUntil(() -> shownGrid.getChildCount() == 1 && shown(shownGrid.getChildAt(0)) != null);
        // 60 wide, the width of the second photo.
        assertEquals(60, shown(shownGrid.getChildAt(0)).getWidth());
    }

    @Test
    public void viewSectionShowsServerImagesThenLocalOnesReadOnly() throws Exception {
        // 服务器上已有处理结果的文字和一张图（app自己的上传），本机还存着一张
        File served = photoFile("served.png", 48, 36);
        InfoCollectReqBean req = new InfoCollectReqBean();
        req.setTaskId(2);
        req.setFuncId(InfoCollectReqBean.PROGRESSRESULT);
        req.setProcessResult("更换密封条后试机正常");
        req.setFiles(new ArrayList<>(Arrays.asList(served)));
        // A one-element array lets the anonymous callback set the flag that the test polls.
        final boolean[] uploaded = {false};
        new InfoCollectionLogic2(RuntimeEnvironment.getApplication()).onNetInfoCollectionLoadData(req, new OnNetInfoColletionInterf() {
            public boolean onNetInfoColletionGetting() {
                return true;
            }

            public void onNetInfoCollectionSuccess(InfoCollectionResBean resBean) {
                uploaded[0] = true;
            }

            public void onNetInfoCollectionFailed(String err) {
            }
        });
        waitUntil(() -> uploaded[0]);
        File local = photoFile("local.png", 24, 64);
        CollectImageBean row = new CollectImageBean();
        row.setAccount("zhangsan");
        row.setTaskId(2);
        row.setModel("处理结果");
        // The file URI is stored as a string; the view reads it back as a Uri equal to
        // Uri.fromFile(local).
        row.setImageUil(Uri.fromFile(local).toString());
        new ImageCollectDataBaseDao(RuntimeEnvironment.getApplication(), new CollectImageBean()).add(row);

        loginAs("zhangsan");
        // Opened directly with task id 2 in DATA_INTENT instead of going through home.
        TaskHomeActivity task = open(TaskHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskHomeActivity.class).putExtra("DATA_INTENT", 2));
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605002"));
        tap(task.findViewById(R.id.ll_home_result));
        TaskFinishedInfoColletActivity view = openNext(task, TaskFinishedInfoColletActivity.class);

        assertEquals("处理结果", view.getTitleStr());
        assertEquals("更换密封条后试机正常", text(view, R.id.et_infos));
        // Read-only mode: the text is disabled, and the add-image and extend controls are hidden.
        assertFalse(view.findViewById(R.id.et_infos).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.ll_addimage).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_extend).getVisibility());
        GridView grid = (GridView) view.findViewById(R.id.gv_images);
        // Server images come first: index 0 is the uploaded file with the processResult prefix,
        // and index 1 is the local file.
        assertEquals(2, grid.getAdapter().getCount());
        Uri first = (Uri) grid.getAdapter().getItem(0);
        assertTrue(first.toString().startsWith(server.baseUrl() + "/rms/upload/2/processResult_"));
        assertEquals(Uri.fromFile(local), grid.getAdapter().getItem(1));
        waitUntil(() -> grid.getChildCount() == 2 && shown(grid.getChildAt(0)) != null && shown(grid.getChildAt(1)) != null);
        assertEquals(48, shown(grid.getChildAt(0)).getWidth());
        assertEquals(36, shown(grid.getChildAt(0)).getHeight());
        assertEquals(24, shown(grid.getChildAt(1)).getWidth());
        assertEquals(64, shown(grid.getChildAt(1)).getHeight());
    }

    @Test
    public void browseImagesOpensAtTappedOneAndPagesThroughTheRest() throws Exception {
        loginAs("lisi");
        // Width and height for each index; the loop below checks that page i shows sizes[i].
        int[][] sizes = {{30, 10}, {20, 40}, {50, 50}};
        ImageCollectDataBaseDao dao = new ImageCollectDataBaseDao(RuntimeEnvironment.getApplication(), new CollectImageBean());
        for (int i = 0; i < sizes.length; i++) {
            CollectImageBean row = new CollectImageBean();
            row.setAccount("lisi");
            row.setTaskId(7);
            row.setModel("处理结果");
            row.setImageUil(Uri.fromFile(photoFile("p" + i + ".png", sizes[i][0], sizes[i][1])).toString());
            dao.add(row);
        }
        // 任务主页给只读界面的意图：标题的字符串id和任务（已完成的7号）
        STaskScheduleResBean bean = new STaskScheduleResBean();
        // The title extra is a string resource id, not the text itself.
        bean.setId(7);
        bean.setProcessResult("更换风扇，清理灰尘。");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskFinishedInfoColletActivity.class);
        intent.putExtra("title", R.string.string_task_processingresults);
        intent.putExtra("DATA_INTENT", bean);
        TaskFinishedInfoColletActivity view = open(TaskFinishedInfoColletActivity.class, intent);

        tapRow((GridView) view.findViewById(R.id.gv_images), 1);
        ImageShowActivity2 show = openNext(view, ImageShowActivity2.class);
        settle(100);
        ViewPager pager = (ViewPager) show.findViewById(R.id.vp_images);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, show.findViewById(R.id.tv_extend).getVisibility());
        // Visits 1, 2 and then back to 0, so paging both forward and backward is covered; every
        // page hides its select marker in read-only mode.
        for (int i : new int[]{1, 2, 0}) {
            pager.setCurrentItem(i);
            settle(100);
            assertEquals(i, pager.getCurrentItem());
            View page = page(show, i);
            assertEquals(View.GONE, page.findViewById(R.id.v_select).getVisibility());
            Bitmap bitmap = shown(page.findViewById(R.id.iv_image));
            assertEquals(sizes[i][0], bitmap.getWidth());
            assertEquals(sizes[i][1], bitmap.getHeight());
        }
    }

    /**
     * Returns the bitmap behind an ImageView's drawable, or null while no BitmapDrawable is set,
     * which lets waitUntil poll for an image to load.
     */
    private static Bitmap shown(View cell) {
        android.graphics.drawable.Drawable d = ((ImageView) cell).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** 图片浏览里第position页的界面 */
    private static View page(ImageShowActivity2 show, int position) {
        // Each page is a fragment whose arguments carry DATA_POSITION; null entries in the
        // fragment list are skipped.
        for (android.support.v4.app.Fragment f : show.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getArguments().getInt("DATA_POSITION") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static File photoFile(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePng(file, w, h);
        return file;
    }

    /**
     * Acts as the camera: it checks the capture intent, writes a PNG to the URI the app handed
     * out, and returns RESULT_OK with no data.
     */
    private static File takePhoto(TaskNotFinishInfoColletActivity collect, int w, int h) throws Exception {
        tap(collect.findViewById(R.id.ll_addimage));
        Intent camera = shadowOf(collect).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file path is taken from IntentUtil's URI; the intent's EXTRA_OUTPUT is only checked
        // to be present.
        Uri out = IntentUtil.getInstance().getUri();
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File file = new File(out.getPath());
        writePng(file, w, h);
        shadowOf(collect).receiveResult(camera, Activity.RESULT_OK, null);
        return file;
    }

    private static void writePng(File file, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Solid red, so the images differ only in their dimensions.
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static byte[] bytes(File file) throws Exception {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    private static byte[] fetch(Uri uri) throws Exception {
        // Reads the URL straight from the test server, so the comparison is against the bytes it
        // actually serves.
        InputStream in = new URL(uri.toString()).openStream();
        byte[] b = in.readAllBytes();
        in.close();
        return b;
    }
}
