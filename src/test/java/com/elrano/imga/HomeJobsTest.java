/*
 * Robolectric tests drive the home screen, the login screen and the pages reached from the profile
 * page, checking what each one shows for a logged-in or logged-out account and which activity each
 * tap starts. The private helpers work as a chain: typeAndLogin fills both fields and taps login,
 * logInThroughScreen goes from home through the cover tap to a finished login, and
 * openLoggedInHome waits for the statistics before returning. Location reaches the home screen
 * through two system properties, which the @After method clears so a city set by one test is not
 * seen by the next.
 */
package com.elrano.imga;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elrano.imga.application.SWApplication;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.ui.account.activity.LoginActivity;
import com.elrano.imga.ui.account.bean.dbbean.AccountBean;
import com.elrano.imga.ui.account.database.AccountDBDao;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.ui.customer.activity.list.CustomerListActivity;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.message.activity.MessageActivity;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;
import com.elrano.imga.ui.mine.activity.AboutActivity;
import com.elrano.imga.ui.mine.activity.AlertPwdActivity;
import com.elrano.imga.ui.mine.activity.BaseInfoActivity;
import com.elrano.imga.ui.mine.activity.InfoAlterActivity;
import com.elrano.imga.ui.mine.activity.MineActivity;
import com.elrano.imga.ui.pact.activity.list.PactListActivity;
import com.elrano.imga.ui.purchase.activity.PurchaseActivity;
import com.elrano.imga.ui.task.activity.list.TaskListActivity;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页与“我的”各页面的工作（issue 6）
 */
public class HomeJobsTest extends AppTestBase {

    /**
     * Runs after every test; only the weather test sets these properties, and the first test's
     * empty position and weather assertions rely on them being absent.
     */
    @After
    public void clearLocation() {
        System.clearProperty("imga.location.city");
        System.clearProperty("imga.location.province");
    }

    /** 已登录且无进行中任务的首页，等统计数字到来 */
    private static HomeActivity openLoggedInHome() {
        final HomeActivity home = openHome();
        // Waiting until the task total is non-empty lets callers assert on the figures and bars
        // without reading them before the statistics answer has been applied.
        waitUntil(() -> !text(home, R.id.tv_tasktotal).isEmpty());
        return home;
    }

    /** 在登录界面输入并点登录 */
    private static void typeAndLogin(LoginActivity login, String account, String pwd) {
        ((EditText) login.findViewById(R.id.edt_account_loginaccout)).setText(account);
        ((EditText) login.findViewById(R.id.edt_account_pwd)).setText(pwd);
        tap(login.findViewById(R.id.btn_login_login));
    }

    /** 从未登录的首页经登录界面登录 */
    private static void logInThroughScreen(String account, String pwd) {
        HomeActivity home = openHome();
        tap(home.findViewById(BaseUIActivity.COVER_VIEWIND));
        final LoginActivity login = openNext(home, LoginActivity.class);
        typeAndLogin(login, account, pwd);
        // A finishing login screen marks a successful login; a refused login leaves it open, as
        // the password tests assert.
        waitUntil(login::isFinishing);
    }

    private static void assertStarts(Activity from, int viewId, Class<?> expected) {
        tap(from.findViewById(viewId));
        // getNextStartedActivity takes the intent off the shadow's queue, so repeated calls on the
        // same activity each see the intent started by their own tap.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Both the maximum and the current value are checked, because each home figure is shown as
     * progress toward a total, for example 2 of 3 tasks.
     */
    private static void assertBar(Activity a, int id, int max, int progress) {
        ProgressBar bar = (ProgressBar) a.findViewById(id);
        assertEquals(max, bar.getMax());
        assertEquals(progress, bar.getProgress());
    }

    private static String account() {
        // An empty string here means no account is stored; tests use it after logout, a cancelled
        // login and a password change.
        return MethodConstant.getAccount(RuntimeEnvironment.getApplication());
    }

    // 1 + 4：登录后首页显示统计和四个进度条；标题栏与底部栏打开各界面；无定位设置时不查天气
    @Test
    public void loggedInHomeShowsFiguresAndItsBarsOpenTheScreens() {
        // The test server's figures for this account give the pairs below: tasks 2 of 3, hours 10
        // of 17, money 2000 of 2600, and customer info 2 of 3, with the same 2 also shown as text.
        loginAs("lisi");
        HomeActivity home = openLoggedInHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_home_loginedinfo).getVisibility());
        assertEquals(View.GONE, home.findViewById(BaseUIActivity.COVER_VIEWIND).getVisibility());
        assertBar(home, R.id.pb_tasknum, 3, 2);
        assertBar(home, R.id.pb_hoursnum, 17, 10);
        assertBar(home, R.id.pb_moneynum, 2600, 2000);
        assertBar(home, R.id.pb_infonum, 3, 2);
        assertEquals("2", text(home, R.id.tv_infos));
        // Gives a weather lookup time to run; with no location properties set, position and
        // weather must still be empty afterwards.
        settle(300);
        assertEquals("", text(home, R.id.tv_position));
        assertEquals("", text(home, R.id.tv_weather));

        // The message and profile screens are opened fully with openNext, while the three
        // bottom-menu entries are only checked by the class they start.
        tap(home.findViewById(R.id.rl_message));
        openNext(home, MessageActivity.class);
        tap(home.findViewById(R.id.rv_right));
        openNext(home, MineActivity.class);
        assertStarts(home, R.id.rl_bottommenu_task, TaskListActivity.class);
        assertStarts(home, R.id.rl_bottommenu_pact, PactListActivity.class);
        assertStarts(home, R.id.rl_bottommenu_info, CustomerListActivity.class);
    }

    // 2：空账号、空密码不发请求；错误密码显示服务器的消息；眼睛切换明文；登录后存下帐号和用户
    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenStoresTheUser() throws Exception {
        HomeActivity home = openHome();
        tap(home.findViewById(BaseUIActivity.COVER_VIEWIND));
        final LoginActivity login = openNext(home, LoginActivity.class);

        // Each empty field must give its own toast; settle gives the toast time to appear.
        typeAndLogin(login, "", "654321");
        settle(500);
        assertEquals("请输入账号", toast());
        typeAndLogin(login, "lisi", "");
        settle(500);
        assertEquals("请输入密码", toast());

        typeAndLogin(login, "lisi", "000000");
        // 答复到来前再点一次登录：两次的加载框都会关掉
        Thread.sleep(350);
        login.findViewById(R.id.btn_login_login).performClick();
        waitUntil(() -> toast().startsWith("后台错误信息提示"));
        assertEquals("后台错误信息提示:用户名或密码错误", toast());
        assertFalse(login.isFinishing());
        // Checks every dialog shown during the test, not only the latest, so a loading dialog left
        // open by either click fails the wait.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        EditText pwd = (EditText) login.findViewById(R.id.edt_account_pwd);
        // The eye icon toggles: the first tap removes the password transformation so the text is
        // plain, and the second tap restores it.
        tap(login.findViewById(R.id.login_pwd_showorhide_iv));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.login_pwd_showorhide_iv));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        typeAndLogin(login, "lisi", "654321");
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("lisi", account());
        // The stored user record carries the user name and the display name that the login answer
        // returned.
        AccountBean user = new AccountDBDao(login).getInfo();
        assertEquals("lisi", user.getUsername());
        assertEquals("李四", user.getTrueName());
    }

    // 1（未登录）：下拉刷新不发请求，刷新直接结束；关掉的界面不再留在应用的界面列表里
    @Test
    public void loggedOutHomeEndsAPullAndLeavesTheAppsListWhenClosed() {
        // Built with a controller instead of openHome so the test can later drive pause, stop and
        // destroy itself.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View refresh = home.findViewById(R.id.refresh);
        // A downward drag on the refresh layout; logged out, the pull must end at once, leaving
        // the first child's translation back at zero.
        drag(refresh, 50, 100, 50, 400);
        assertEquals(0f, ((ViewGroup) refresh).getChildAt(0).getTranslationY(), 0f);

        SWApplication app = (SWApplication) home.getApplication();
        assertTrue(app.getActivities().contains(home));
        // The application's list held the activity while it was alive; the destroy step must take
        // it out.
        controller.pause().stop().destroy();
        assertFalse(app.getActivities().contains(home));
    }

    // 2（取消请求）：答复到来前离开登录界面，请求被取消，不会登录
    @Test
    public void leavingTheLoginScreenBeforeTheAnswerCancelsTheLogin() {
        HomeActivity home = openHome();
        tap(home.findViewById(BaseUIActivity.COVER_VIEWIND));
        LoginActivity login = openNext(home, LoginActivity.class);
        typeAndLogin(login, "lisi", "654321");
        // Back is pressed right after tapping login, before the answer arrives; settle then gives
        // a late answer time to land, yet no account and no success toast may appear.
        login.onBackPressed();
        settle(1000);
        assertTrue(login.isFinishing());
        assertEquals("", account());
        assertFalse("登录成功".equals(toast()));
    }

    // 3：有执行中的任务时，首页打开该任务并关闭
    @Test
    public void homeOfAUserWithATaskUnderWayOpensThatTask() {
        loginAs("zhangsan");
        final HomeActivity home = openHome();
        // For an account with a task under way, home finishes itself after starting the task
        // screen with that task's id, 2 here, in DATA_INTENT; -1 is only the default if the extra
        // were absent.
        waitUntil(home::isFinishing);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("DATA_INTENT", -1));
    }

    // 5：有定位时显示城市、该城市的天气和对应图标
    @Test
    public void homeShowsTheCityAndItsWeather() {
        // Sets the location that home shows as its position and looks up weather for.
        System.setProperty("imga.location.city", "哈尔滨市");
        System.setProperty("imga.location.province", "黑龙江省");
        loginAs("lisi");
        final HomeActivity home = openHome();
        waitUntil(() -> !text(home, R.id.tv_weather).isEmpty());
        assertEquals("哈尔滨市", text(home, R.id.tv_position));
        assertEquals("-15℃ ~ -6℃  小雪", text(home, R.id.tv_weather));
        // The snow icon is set as the view's background, not as its image, which is why the image
        // drawable stays null.
        assertEquals(R.drawable.icon_snow,
                shadowOf(home.findViewById(R.id.iv_weather).getBackground()).getCreatedFromResId());
        assertNull(((ImageView) home.findViewById(R.id.iv_weather)).getDrawable());
    }

    // 6：未读角标只数本帐号未读的消息，为0时隐藏，推送消息的广播到来后刷新
    @Test
    public void unreadBadgeCountsTheUsersUnreadMessagesAndRefreshesOnPush() {
        loginAs("lisi");
        // Seeds one message for this account, marked read, and one unread message for another
        // account, so the correct count is zero and the badge is hidden.
        MessageDao dao = new MessageDao(RuntimeEnvironment.getApplication(), new MessageDbBean());
        dao.add(message("lisi"));
        dao.readMsg(dao.getMessage("lisi").get(0).get_id());
        dao.add(message("zhangsan"));
        final HomeActivity home = openLoggedInHome();
        assertEquals(View.GONE, home.findViewById(R.id.rl_notreadmsg).getVisibility());

        // 推送到达：MessageReceiver存下消息并发出action_base_recerver
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"id\":6,\"taskId\":6,\"taskNum\":\"T006\",\"shortName\":\"京华\",\"taskType\":\"维修\",\"tingsToDo\":\"更换滤芯\"}"));
        waitUntil(() -> home.findViewById(R.id.rl_notreadmsg).getVisibility() == View.VISIBLE);
        assertEquals("1", text(home, R.id.tv_noreadnum));
    }

    /**
     * A minimal message row tied to an account, whose data JSON holds only an id.
     */
    private static MessageDbBean message(String account) {
        MessageDbBean m = new MessageDbBean();
        m.setAccount(account);
        m.setData("{\"id\":6}");
        return m;
    }

    // 7：“我的”打开各页面；退出登录清空帐号和用户，发出/loginOut.do，回到未登录的首页
    @Test
    public void minePageOpensItsScreensAndLogsOut() {
        logInThroughScreen("lisi", "654321");
        HomeActivity home = openLoggedInHome();
        tap(home.findViewById(R.id.rv_right));
        MineActivity mine = openNext(home, MineActivity.class);
        assertStarts(mine, R.id.rl_baseinfo, BaseInfoActivity.class);
        assertStarts(mine, R.id.rl_alterpwd, AlertPwdActivity.class);
        assertStarts(mine, R.id.rl_about, AboutActivity.class);
        assertStarts(mine, R.id.rl_purchase, PurchaseActivity.class);

        // Logging out finishes the home screen beneath the profile page and starts a logged-out
        // home from the profile page.
        tap(mine.findViewById(R.id.btn_logout));
        assertTrue(home.isFinishing());
        assertEquals("", account());
        assertNull(new AccountDBDao(mine).getInfo());
        final NetCacheDao cache = new NetCacheDao(mine, new NetCacheDbBean());
        // The logout request is detected through the network cache, by waiting for an entry under
        // /loginOut.do keyed by the account name followed by loginout.
        waitUntil(() -> cache.getJsonFromCmdAndId("/loginOut.do", "lisiloginout") != null);
        HomeActivity loggedOut = openNext(mine, HomeActivity.class);
        assertEquals(View.VISIBLE, loggedOut.findViewById(BaseUIActivity.COVER_VIEWIND).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.rl_home_loginedinfo).getVisibility());
    }

    // 8：基本信息显示存下的用户；点一行进入修改，保存的值回到这一行
    @Test
    public void baseInfoShowsTheStoredUserAndTakesBackAnEdit() {
        logInThroughScreen("lisi", "654321");
        // The fields below show the profile that the login through the screen stored.
        BaseInfoActivity info = open(BaseInfoActivity.class, null);
        assertEquals("李四", text(info, R.id.tv_name));
        assertEquals("华北服务站", text(info, R.id.tv_depart));
        assertEquals("高级工程师", text(info, R.id.tv_job));
        assertEquals("售后服务部", text(info, R.id.tv_door));
        assertEquals("13800000002", text(info, R.id.tv_phone));
        assertEquals("北京市海淀区中关村大街1号", text(info, R.id.tv_addr));
        assertEquals("100002", text(info, R.id.tv_qq));
        assertEquals("lisi_wx", text(info, R.id.tv_mm));

        tap(info.findViewById(R.id.rl_phone));
        // The request intent is peeked before openNext so it can later be handed back with the
        // editor's result.
        Intent toAlter = shadowOf(info).peekNextStartedActivityForResult().intent;
        InfoAlterActivity alter = openNext(info, InfoAlterActivity.class);
        assertEquals("13800000002", text(alter, R.id.et_info));
        ((EditText) alter.findViewById(R.id.et_info)).setText("13900000009");
        tap(alter.findViewById(R.id.sv_extend));
        assertTrue(alter.isFinishing());
        // Passes the editor's result code and intent to the info screen by hand; only the edited
        // phone row may change, and the name stays as it was.
        shadowOf(info).receiveResult(toAlter, shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
        assertEquals("13900000009", text(info, R.id.tv_phone));
        assertEquals("李四", text(info, R.id.tv_name));
    }

    /**
     * Fills the old password and the new one twice, then taps the submit view.
     */
    private static void fillPwd(Activity a, String old, String new1, String new2) {
        ((EditText) a.findViewById(R.id.et_oldpwd)).setText(old);
        ((EditText) a.findViewById(R.id.et_newpwd)).setText(new1);
        ((EditText) a.findViewById(R.id.et_newpwd2)).setText(new2);
        tap(a.findViewById(R.id.sv_extend));
    }

    // 9：三项都要填、两次新密码一致，原密码错时显示服务器的消息，都不改密码
    @Test
    public void changePasswordRefusesIncompleteOrMismatchedOrWrongOldPassword() {
        loginAs("lisi");
        AlertPwdActivity alter = open(AlertPwdActivity.class, null);
        // The cases in order are a blank confirmation, two new passwords that differ in one
        // character, and a wrong old password that only the server can refuse.
        fillPwd(alter, "654321", "abc123", "");
        settle(500);
        assertEquals("信息填写不全", toast());
        fillPwd(alter, "654321", "abc123", "abc124");
        settle(500);
        assertEquals("两次密码输入不一致", toast());
        fillPwd(alter, "111111", "abc123", "abc123");
        waitUntil(() -> toast().startsWith("后台错误信息提示"));
        assertEquals("后台错误信息提示:原密码错误", toast());
        assertFalse(alter.isFinishing());
        // The account stays stored after all three refusals.
        assertEquals("lisi", account());
    }

    // 9：改密成功后退回首页，新密码能登录，旧密码被拒
    @Test
    public void changedPasswordSignsOutAndOnlyTheNewOneLogsIn() {
        loginAs("lisi");
        HomeActivity home = openLoggedInHome();
        tap(home.findViewById(R.id.rv_right));
        MineActivity mine = openNext(home, MineActivity.class);
        tap(mine.findViewById(R.id.rl_alterpwd));
        final AlertPwdActivity alter = openNext(mine, AlertPwdActivity.class);
        fillPwd(alter, "654321", "abc123", "abc123");
        waitUntil(alter::isFinishing);
        assertEquals("提交成功", toast());
        // A successful change clears the stored account and opens a logged-out home, so the user
        // has to log in again.
        assertEquals("", account());
        HomeActivity loggedOut = openNext(alter, HomeActivity.class);
        assertEquals(View.VISIBLE, loggedOut.findViewById(BaseUIActivity.COVER_VIEWIND).getVisibility());

        tap(loggedOut.findViewById(BaseUIActivity.COVER_VIEWIND));
        final LoginActivity login = openNext(loggedOut, LoginActivity.class);
        // The server now refuses the old password and the login screen stays open; the new
        // password then logs in.
        typeAndLogin(login, "lisi", "654321");
        waitUntil(() -> toast().startsWith("后台错误信息提示"));
        assertFalse(login.isFinishing());
        typeAndLogin(login, "lisi", "abc123");
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
    }

    // 10：关于显示版本名；联系我们弹出底部框，每个按钮都关闭它
    @Test
    public void aboutShowsTheVersionAndEachSheetButtonClosesTheSheet() {
        loginAs("lisi");
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("1.0", text(about, R.id.tv_version));
        // Each pass reopens the sheet, since every button is expected to close it; the three ids
        // are phone, contact us and cancel.
        for (int button : new int[]{R.id.tv_phone, R.id.tv_connectus, R.id.tv_cancle}) {
            tap(about.findViewById(R.id.rl_connectus));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertNotNull(sheet);
            assertTrue(sheet.isShowing());
            sheet.findViewById(button).performClick();
            assertFalse(sheet.isShowing());
        }
    }
}
