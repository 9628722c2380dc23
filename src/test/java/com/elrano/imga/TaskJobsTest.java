/*
 * Walks the task pages for lisi, zhangsan and wangwu: the task list and its two pages, a task's
 * home page, the customer pages, ratings and the query screen. Views filled over the network are
 * read inside waitUntil, and a refresh is done by dragging the list's parent downward.
 * postToServer writes a rating to the server directly to change data behind the app's back.
 * Location comes from the imga.location.city and imga.location.province properties, which
 * clearLocation removes after each test so they do not reach the next one.
 */
package com.elrano.imga;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.view.SWRatingBar;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.task.activity.detail.BriefDetailActivity;
import com.elrano.imga.ui.task.activity.detail.TaskDetailActivity;
import com.elrano.imga.ui.task.activity.evaluate.EvaluateActivity;
import com.elrano.imga.ui.task.activity.evaluate.EvaluateListActivity;
import com.elrano.imga.ui.task.activity.list.TaskListActivity;
import com.elrano.imga.ui.task.activity.list.TaskListActivity2;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.ui.task.bean.task.reqbean.SetTaskDoingReqBean;
import com.elrano.imga.ui.task.logic.taskdetail.TaskDetailLogic2;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskJobsTest extends AppTestBase {

    @After
    public void clearLocation() {
        System.clearProperty("imga.location.city");
        System.clearProperty("imga.location.province");
    }

    private static void pull(View refresh) {
        // A drag at x 50 from y 10 down to y 400 pulls the refresh view far enough to start a
        // reload.
        drag(refresh, 50, 10, 50, 400);
    }

    private static ListView list(View root, int id) {
        return (ListView) root.findViewById(id);
    }

    private static Intent taskListIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** 列表点击打开任务时给的意图 */
    private static Intent taskIntent(Class<?> cls, int id) {
        // The id goes under DATA_INTENT as an int, the same extra tests 2 and 3 read back after a
        // list tap.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("DATA_INTENT", id).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private static <T extends TaskHomeActivity> T openTask(Class<T> cls, int id) {
        final T home = open(cls, taskIntent(cls, id));
        // A non-empty task number means the task's data has loaded.
        waitUntil(() -> text(home, R.id.tv_tasknum).length() > 0);
        return home;
    }

    /** 另一端（后台）直接向服务器替代品提交一条评价 */
    private static void postToServer(String cmd, String json) throws Exception {
        // The URL is the base URL plus /rms/app plus the command; test 3 posts to
        // /rms/app/addVistRecord.do.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/rms/app" + cmd).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Requiring 200 makes sure the server accepted the record before the test refreshes the
        // list.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    // 1. 任务列表：表头数字，两个标签（点与滑）切换未完成/已完成
    @Test
    public void taskListFromHomeShowsFiguresAndSwitchesTabs() {
        HomeActivity home = launch("lisi");
        tap(home.findViewById(R.id.rl_bottommenu_task));
        final TaskListActivity tasks = openNext(home, TaskListActivity.class);

        // The header figures come from the server, so the test waits for the first one before
        // reading the rest.
        waitUntil(() -> text(tasks, R.id.tv_task).equals("任务数:3个"));
        assertEquals("工时:17时", text(tasks, R.id.tv_time));
        assertEquals("信息量:3条", text(tasks, R.id.tv_infos));
        assertEquals("总金额:2600元", text(tasks, R.id.tv_costs));
        assertEquals("已完成:2个", text(tasks, R.id.tv_task_finished));
        assertEquals("已完成:10时", text(tasks, R.id.tv_time_finished));
        assertEquals("已完成:2条", text(tasks, R.id.tv_infos_finished));
        assertEquals("已完成:2000元", text(tasks, R.id.tv_costs_finished));

        ViewPager pager = (ViewPager) tasks.findViewById(R.id.vp_tasktype);
        assertEquals(0, pager.getCurrentItem());
        // The finished label moves the pager to page 1 and the plan label back to page 0.
        tasks.findViewById(R.id.tv_taskfinished).performClick();
        assertEquals(1, pager.getCurrentItem());
        tasks.findViewById(R.id.tv_taskplan).performClick();
        assertEquals(0, pager.getCurrentItem());
        settle(300); // 等翻页动画停下
        // A right-to-left swipe across almost the full width moves to page 1 again.
        drag(pager, pager.getWidth() - 10, 100, 10, 100);
        assertEquals(1, pager.getCurrentItem());
    }

    // 2. 未完成任务：列表、点击打开任务（已发布的随之变为执行中），下拉后为最新数据
    @Test
    public void notFinishedListOpensTaskAndPullShowsItUnderWay() {
        loginAs("lisi");
        final TaskListActivity tasks = open(TaskListActivity.class, taskListIntent());
        final ListView lv = (ListView) tasks.findViewById(R.id.lv_tasknotfinish);
        // lisi has one unfinished task, still shown as published before it is opened.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("RW201605003    京北建工", text(row, R.id.tv_shortname));
        assertEquals("已发布", text(row, R.id.tv_status));
        assertEquals("保养", text(row, R.id.tv_type));

        tapRow(lv, 0);
        Intent opened = shadowOf(tasks).peekNextStartedActivity();
        // The extra is read as a serializable and compared with 6, so it must be stored as an
        // Integer.
        assertEquals(6, opened.getSerializableExtra("DATA_INTENT"));
        TaskHomeWithMoneyActivity task = openNext(tasks, TaskHomeWithMoneyActivity.class);
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605003"));
        // 打开已发布的任务时置为执行中（服务器的回答不知何时到）：下拉，直到列表显示执行中
        waitUntil(() -> {
            // Each round that still shows the old status pulls again, so waitUntil keeps
            // refreshing until the change made on opening shows up.
            boolean doing = "执行中".equals(text(lv.getAdapter().getView(0, null, lv), R.id.tv_status));
            if (!doing) {
                pull((View) lv.getParent());
            }
            return doing;
        });
    }

    // 3. 已完成任务：列表、点击打开任务，下拉后为最新数据
    @Test
    public void finishedListOpensTaskAndPullShowsNewlyClosedTask() throws Exception {
        loginAs("lisi");
        final TaskListActivity tasks = open(TaskListActivity.class, taskListIntent());
        tasks.findViewById(R.id.tv_taskfinished).performClick();
        final ListView lv = (ListView) tasks.findViewById(R.id.lv_taskfinished);
        // lisi has two finished tasks: a completed one first and an archived one second.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("RW201604020    京北建工", text(row, R.id.tv_shortname));
        assertEquals("已完成", text(row, R.id.tv_status));
        assertEquals("已归档", text(lv.getAdapter().getView(1, null, lv), R.id.tv_status));

        tapRow(lv, 0);
        Intent opened = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskHomeWithMoneyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getSerializableExtra("DATA_INTENT"));

        // A rating posted for task 6, the open task, is expected to close it, so after a pull the
        // finished list grows from 2 to 3.
        postToServer("/addVistRecord.do", "{\"idSch\":6,\"rateSch\":\"5\",\"evaluationSch\":\"托辊更换完毕\"}");
        pull((View) lv.getParent());
        waitUntil(() -> lv.getAdapter().getCount() == 3);
    }

    // 4. 任务主页：任务数据、城市与天气、地图、现场摘要
    @Test
    public void taskHomeFromLauncherShowsTaskWeatherMapAndBrief() {
        // Location is set before launch so the task home uses it for the position and weather.
        System.setProperty("imga.location.city", "杭州市");
        System.setProperty("imga.location.province", "浙江省");
        HomeActivity start = launch("zhangsan");
        // zhangsan's launch is expected to start a task home on its own, so the test waits for
        // that started activity.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        final TaskHomeActivity home = openNext(start, TaskHomeActivity.class);

        waitUntil(() -> text(home, R.id.tv_tasknum).equals("RW201605002"));
        assertEquals("浙江/宏达建材", text(home, R.id.tv_shortname));
        assertEquals("09:00", text(home, R.id.tv_starttime));
        assertEquals("18:00", text(home, R.id.tv_endtime));
        assertEquals("4小时/10工时", text(home, R.id.tv_workhours));
        assertEquals("王站长", text(home, R.id.tv_contactman));
        assertEquals("13900000011", text(home, R.id.tv_phone));
        assertEquals("站长", text(home, R.id.tv_dute));
        assertEquals("1500", text(home, R.id.tv_charge));
        assertEquals("A", text(home, R.id.tv_rate));
        assertEquals(0, ((SWRatingBar) home.findViewById(R.id.rb_home_comment)).getSelectStart());
        assertEquals("未提交", text(home, R.id.tv_iscommit));
        assertEquals("HZS120/V2.1/双卧轴", text(home, R.id.tv_hardware));
        waitUntil(() -> text(home, R.id.tv_distancetime).startsWith("离出发")); // 到计划完成（明天18点）的倒计时
        waitUntil(() -> text(home, R.id.tv_weather).equals("14℃ ~ 22℃  多云"));
        assertEquals("杭州市", text(home, R.id.tv_nowposition));
        // 天气图是背景，图上没有别的图盖住它
        assertNull(((ImageView) home.findViewById(R.id.iv_weather)).getDrawable());
        // The background was built from icon_cloud, which matches the cloudy forecast.
        assertEquals(R.drawable.icon_cloud, shadowOf(home.findViewById(R.id.iv_weather).getBackground()).getCreatedFromResId());

        tap(home.findViewById(R.id.rv_task_iv));
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The scheme-specific part is 0,0 followed by q= and the task's full address, so the place
        // is given by address, not coordinates.
        assertEquals("0,0?q=浙江省杭州市余杭区良渚街道100号", map.getData().getSchemeSpecificPart());

        tap(home.findViewById(R.id.ll_problem));
        BriefDetailActivity brief = openNext(home, BriefDetailActivity.class);
        assertEquals("2号线搅拌主机异响，卸料门关闭不严。", text(brief, R.id.tv_taskbrief));

        // 天气服务查不到这个城市：没有天气，界面照常
        System.setProperty("imga.location.city", "广州市");
        System.setProperty("imga.location.province", "广东省");
        // Task 2 is opened directly with the new location. After the city text appears, one more
        // second gives any weather reply time to arrive before the field is checked to be empty.
        TaskHomeActivity noWeather = openTask(TaskHomeActivity.class, 2);
        waitUntil(() -> text(noWeather, R.id.tv_nowposition).equals("广州市"));
        settle(1000);
        assertEquals("", text(noWeather, R.id.tv_weather));
    }

    // 5. 三行详情各开其页，为该任务的客户
    @Test
    public void detailRowsOpenTheirCustomerPages() {
        loginAs("lisi");
        TaskHomeWithMoneyActivity home = openTask(TaskHomeWithMoneyActivity.class, 6);
        // Each detail row opens TaskDetailActivity at its own pager page, 0 to 2, in row order.
        int[] rows = {R.id.ll_detail1, R.id.ll_detail2, R.id.ll_detail3};
        for (int page = 0; page < 3; page++) {
            tap(home.findViewById(rows[page]));
            TaskDetailActivity detail = openNext(home, TaskDetailActivity.class);
            final ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_container);
            assertEquals(page, pager.getCurrentItem());
            // The page's fragment is taken from the adapter so its view can be checked directly;
            // page 2 holds a list expected to reach three entries.
            final View shown = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
            if (page == 0) {
                waitUntil(() -> text(shown, R.id.tv_companyname).equals("北京京北建工集团"));
            } else if (page == 1) {
                waitUntil(() -> text(shown, R.id.tv_capacity).equals("90m³/h"));
            } else {
                final ListView lv = list(shown, R.id.lv_correspondence_list);
                waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
            }
        }
    }

    // 6. 评价：历史、空评价不发、带星评价确认后提交，回到首页，评价入历史
    @Test
    public void rateOpenTaskReturnsHomeAndCommentJoinsHistory() {
        loginAs("zhangsan");
        TaskHomeActivity home = openTask(TaskHomeActivity.class, 2);
        tap(home.findViewById(R.id.rl_evaluate));
        final EvaluateActivity rate = openNext(home, EvaluateActivity.class);
        final ListView history = (ListView) rate.findViewById(R.id.lv_evaluate_hostory);
        // Task 2 starts with one earlier rating in its history.
        waitUntil(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        assertEquals("工程师到场很快", text(history.getAdapter().getView(0, null, history), R.id.tv_evaluation));

        // Submitting with no text shows a toast and opens no dialog.
        tap(rate.findViewById(R.id.sv_extend));
        assertEquals("你还没有评论哦", toast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) rate.findViewById(R.id.et_evaluate)).setText("更换叶片后运转正常");
        SWRatingBar stars = (SWRatingBar) rate.findViewById(R.id.ll_submit).findViewById(R.id.rb_evaluation); // 历史行里也有同名的星
        // A touch at 70% of the bar's width selects the fourth star, read back as getSelectStart
        // 4.
        float x = stars.getWidth() * 0.7f;
        drag(stars, x, 5, x, 5);
        assertEquals(4, stars.getSelectStart());
        tap(rate.findViewById(R.id.sv_extend));
        // With text and stars, submit opens a confirm dialog, and the rating is sent from its
        // tv_makesure button.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_makesure).performClick();
        waitUntil(() -> "评价成功".equals(toast()));
        assertTrue(rate.isFinishing());
        final HomeActivity back = openNext(rate, HomeActivity.class);
        // The total reaching 5 shows home has reloaded after the rating.
        waitUntil(() -> text(back, R.id.tv_tasktotal).equals("5"));
        assertNull(shadowOf(back).getNextStartedActivity()); // 不再跳回任务

        // Reopening task 2 shows the submitted state and four stars. Its rating row now leads to
        // the history list instead of the rating form.
        TaskHomeActivity again = openTask(TaskHomeActivity.class, 2);
        assertEquals("已提交", text(again, R.id.tv_iscommit));
        assertEquals(4, ((SWRatingBar) again.findViewById(R.id.rb_home_comment)).getSelectStart());
        tap(again.findViewById(R.id.rl_evaluate));
        EvaluateListActivity list = openNext(again, EvaluateListActivity.class);
        final ListView lv = (ListView) list.findViewById(R.id.lv_evaluate_hostory);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertEquals("更换叶片后运转正常", text(lv.getAdapter().getView(0, null, lv), R.id.tv_evaluation));
    }

    // 7. 已结束任务的评价历史：只看，不能提交
    @Test
    public void closedTaskShowsHistoryOnly() {
        loginAs("lisi");
        TaskHomeWithMoneyActivity home = openTask(TaskHomeWithMoneyActivity.class, 7);
        // Task 7 is closed, so its rating row opens the history list with the submit area and
        // extend button hidden.
        assertEquals(3, ((SWRatingBar) home.findViewById(R.id.rb_home_comment)).getSelectStart());
        tap(home.findViewById(R.id.rl_evaluate));
        EvaluateListActivity list = openNext(home, EvaluateListActivity.class);
        final ListView lv = (ListView) list.findViewById(R.id.lv_evaluate_hostory);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("基本满意", text(row, R.id.tv_evaluation));
        assertEquals("李四", text(row, R.id.tv_evaluationman));
        assertEquals(View.GONE, list.findViewById(R.id.ll_submit).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_extend).getVisibility());
    }

    // 8. 打开已发布的任务时的置为执行中：服务器接受后，调用方收到成功
    @Test
    public void taskSetDoingReportsSuccessToCaller() {
        SetTaskDoingReqBean req = new SetTaskDoingReqBean();
        req.setIdSch("6");
        // A one-element array lets the anonymous callback store a value that the polling lambda
        // can read.
        final String[] got = {null};
        new TaskDetailLogic2(RuntimeEnvironment.getApplication()).onNetChangeStatus(req, new OnNetWorkResInterf<SetTaskDoingReqBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                return true;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
                got[0] = msg;
            }

            @Override
            public void onNetWorkResSuccess(SetTaskDoingReqBean res) {
                got[0] = "success";
            }
        });
        waitUntil(() -> got[0] != null);
        assertEquals("success", got[0]);
    }

    // 9. 没有客户的任务画进复用的行（两个列表）：显示它自己的编号、状态、类型
    @Test
    public void taskWithoutCustomerDrawnIntoReusedRowShowsItsOwnTexts() {
        loginAs("wangwu");
        final TaskListActivity tasks = open(TaskListActivity.class, taskListIntent());
        tasks.findViewById(R.id.tv_taskfinished).performClick();
        // A task without a customer shows its number, four spaces and nothing after, as its short
        // name is empty.
        String[][] shown = {{"RW201605011    ", "执行中", "维修"}, {"RW201604031    ", "已归档", "巡检"}};
        int[] lists = {R.id.lv_tasknotfinish, R.id.lv_taskfinished};
        for (int k = 0; k < 2; k++) {
            final ListView lv = list(tasks.getWindow().getDecorView(), lists[k]);
            waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
            // Row 1 is drawn into the view built for row 0, so the checks catch any field that
            // keeps row 0's text.
            View row = lv.getAdapter().getView(1, lv.getAdapter().getView(0, null, lv), lv);
            assertEquals(shown[k][0], text(row, R.id.tv_shortname));
            assertEquals(shown[k][1], text(row, R.id.tv_status));
            assertEquals(shown[k][2], text(row, R.id.tv_type));
        }
    }

    // 10. 任务查询界面：未完成与已完成两个列表各按其状态
    @Test
    public void taskQueryScreenListsOpenAndFinishedTasksApart() {
        loginAs("lisi");
        TaskListActivity2 query = open(TaskListActivity2.class, null);
        // Both lists are taken from the decor view and waited on together, as each may get its
        // adapter at a different time.
        final ListView open = list(query.getWindow().getDecorView(), R.id.lv_tasknotfinish);
        final ListView done = list(query.getWindow().getDecorView(), R.id.lv_taskfinished);
        waitUntil(() -> open.getAdapter() != null && done.getAdapter() != null);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals("RW201605003    京北建工", text(open.getAdapter().getView(0, null, open), R.id.tv_shortname));
        assertEquals(2, done.getAdapter().getCount());
    }
}
