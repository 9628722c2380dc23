/*
 * Exercises pushed messages and the goods pages end to end through real activities. A push is made
 * by broadcasting an intent with the JSON in JPush's message extra and then idling the main
 * looper, so the receiver's work and any view updates are done before the assertions run. Goods
 * rows are written straight through PurchaseDao before the pages open, and cellText reads a grid
 * cell as name/used/left. Results from child pages are handed back by hand with receiveResult,
 * after which the purchase grid is expected to show the change.
 */
package com.elrano.imga;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.elrano.imga.ui.account.activity.LoginActivity;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.message.activity.MessageActivity;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;
import com.elrano.imga.ui.mine.activity.MineActivity;
import com.elrano.imga.ui.purchase.activity.PurchaseActivity;
import com.elrano.imga.ui.purchase.activity.add.GoodAddActivity;
import com.elrano.imga.ui.purchase.activity.detail.GooddetailActivity;
import com.elrano.imga.ui.purchase.activity.update.GoodUpdateActivity;
import com.elrano.imga.ui.purchase.bean.dbbean.GoodsDBBean;
import com.elrano.imga.ui.purchase.dao.PurchaseDao;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.util.IntentUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageGoodsJobsTest extends AppTestBase {
    /** 李四的任务6的推送消息（消息id与任务id不同） */
    private static final String TASK_MSG = "{\"id\":31,\"taskId\":6,\"taskNum\":\"RW201605003\",\"shortName\":\"京北建工\","
            + "\"taskType\":\"保养\",\"tingsToDo\":\"例行保养\",\"message\":\"新任务\"}";
    /** 李四的任务7的推送消息 */
    private static final String TASK7_MSG = "{\"id\":33,\"taskId\":7,\"taskNum\":\"RW201604020\",\"shortName\":\"京北建工\","
            + "\"taskType\":\"维修\",\"tingsToDo\":\"控制系统死机\",\"message\":\"新任务\"}";
    /** 没有任务的消息 */
    private static final String NOTE_MSG = "{\"id\":32,\"tingsToDo\":\"周五下午开会\",\"message\":\"通知\"}";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 推送替身的做法：带消息json的广播，发给清单里的MessageReceiver */
    private static void push(String action, String json) {
        // The category is the package name, and setPackage limits delivery to this app's own
        // receivers.
        Intent intent = new Intent(action);
        intent.addCategory("com.elrano.imga");
        intent.setPackage(app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, json);
        app().sendBroadcast(intent);
        // Idling the main looper runs the queued receiver and anything it posts before push
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 列表/网格第position格显示的内容 */
    private static View cell(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a fresh row, so the result reflects the
        // adapter's data, not a row already on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static void confirm(Activity activity) {
        // Every form in these tests is submitted through its sv_extend view.
        tap(activity.findViewById(R.id.sv_extend));
    }

    private static void addGoods(String name, int all, int used) {
        GoodsDBBean bean = new GoodsDBBean();
        bean.setName(name);
        bean.setUri("");
        bean.setAll(all);
        bean.setUsed(used);
        // left is stored as all minus used; for example, 20 and 5 give 15, which is the A4纸/5/15
        // cell checked in job4.
        bean.setLeft(all - used);
        new PurchaseDao(app(), bean).add(bean);
    }

    private static AdapterView<?> grid(Activity purchase) {
        return (AdapterView<?>) purchase.findViewById(R.id.gv_goods);
    }

    private static String cellText(Activity purchase, int position) {
        View v = cell(grid(purchase), position);
        return text(v, R.id.tv_name) + "/" + text(v, R.id.tv_used) + "/" + text(v, R.id.tv_left);
    }

    @Test
    public void job1_pushedTaskMessageIsStoredNotifiedAndCountedOnHome() throws Exception {
        HomeActivity home = launch("lisi");
        assertEquals(View.GONE, home.findViewById(R.id.rl_notreadmsg).getVisibility());

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, TASK_MSG);

        // One stored row holding the exact JSON shows the payload is saved unchanged under the
        // logged-in account.
        ArrayList<MessageDbBean> stored = new MessageDao(app(), new MessageDbBean()).getMessage("lisi");
        assertEquals(1, stored.size());
        assertEquals(TASK_MSG, stored.get(0).getData());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_notreadmsg).getVisibility());
        assertEquals("1", text(home, R.id.tv_noreadnum));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by 6, the task id, not by the message id 31.
        Notification n = shadowOf(nm).getNotification(6);
        // Inflating the RemoteViews lets the test read the four texts the notification actually
        // shows.
        View shown = n.contentView.apply(app(), null);
        assertEquals("RW201605003 京北建工 保养 例行保养", text(shown, R.id.tv_num) + " " + text(shown, R.id.tv_shortname)
                + " " + text(shown, R.id.tv_tasktype) + " " + text(shown, R.id.tv_dowhat));

        // 之后的消息（另一个任务的、没有任务的）不改前一条通知打开的任务
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, TASK7_MSG);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, NOTE_MSG);
        // The first notification's PendingIntent is fired only after two more pushes. It must
        // still open task 6 even though one later message carries taskId 7 and the other has no
        // task.
        n.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(6, opened.getIntExtra("DATA_INTENT", -1));
        final TaskHomeActivity task = open(TaskHomeActivity.class, opened);
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605003"));
    }

    @Test
    public void job2_messageListMarksUnreadAndOpensTheTaskOfATaskMessage() {
        HomeActivity home = launch("lisi");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, TASK_MSG);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, NOTE_MSG);
        assertEquals("2", text(home, R.id.tv_noreadnum));
        // 没有内容的一行（已读）不显示
        MessageDbBean blank = new MessageDbBean();
        blank.setAccount("lisi");
        MessageDao dao = new MessageDao(app(), blank);
        dao.add(blank);
        dao.readMsg(blank.get_id());

        tap(home.findViewById(R.id.rl_message));
        MessageActivity messages = openNext(home, MessageActivity.class);
        AdapterView<?> list = (AdapterView<?>) messages.findViewById(R.id.lv_messagelist);
        // Two rows, not three, while the badge also counted only the two pushed messages.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("RW201605003", text(cell(list, 0), R.id.tv_num));
        assertEquals("周五下午开会", text(cell(list, 1), R.id.tv_dowhat));
        // Row 0 has not been opened yet, and its iv_isread is expected to be selected.
        assertTrue(cell(list, 0).findViewById(R.id.iv_isread).isSelected());

        // The note row opens nothing and only shows a toast, because it has no task.
        tapRow(list, 1);
        assertEquals("这不是一条任务消息", toast());

        // Opening the task message finishes the list. Once the looper runs, the home badge drops
        // from 2 to 1, so that message was marked read.
        tapRow(list, 0);
        assertTrue(messages.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(home, R.id.tv_noreadnum));
        // The message list opens the money variant of the task home, while the notification in
        // job1 opens TaskHomeActivity.
        final TaskHomeWithMoneyActivity task = openNext(messages, TaskHomeWithMoneyActivity.class);
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605003"));
    }

    @Test
    public void job3_openedNotificationOpensTheMessagesTask() {
        loginAs("lisi");
        // A notification-opened broadcast starts TaskHomeActivity for the message's task directly,
        // with no message list in between.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, TASK_MSG);

        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(TaskHomeActivity.class.getName(), started.getComponent().getClassName());
        final TaskHomeActivity task = open(TaskHomeActivity.class, started);
        waitUntil(() -> text(task, R.id.tv_tasknum).equals("RW201605003"));
    }

    @Test
    public void job4_goodsFromTheUsersPageSearchNarrowsAndTapOpensTheShownItem() {
        // Both goods rows exist before the page opens, so the grid shows them at positions 0 and 1
        // in the order added.
        addGoods("A4纸", 20, 5);
        addGoods("签字笔", 10, 3);
        HomeActivity home = launch("lisi");
        tap(home.findViewById(R.id.rv_right));
        MineActivity mine = openNext(home, MineActivity.class);
        tap(mine.findViewById(R.id.rl_purchase));
        PurchaseActivity purchase = openNext(mine, PurchaseActivity.class);
        assertEquals(2, grid(purchase).getAdapter().getCount());
        assertEquals("A4纸/5/15", cellText(purchase, 0));
        assertEquals("签字笔/3/7", cellText(purchase, 1));

        ((EditText) purchase.findViewById(R.id.et_search)).setText("笔");
        // The filter is checked right after setText, with no looper idle in between.
        assertEquals(1, grid(purchase).getAdapter().getCount());
        assertEquals("签字笔/3/7", cellText(purchase, 0));

        // Position 0 after filtering must open the pen, not the first unfiltered item.
        tapRow(grid(purchase), 0);
        GooddetailActivity detail = openNext(purchase, GooddetailActivity.class);
        assertEquals("签字笔", text(detail, R.id.tv_name));
    }

    @Test
    public void job5_takingGoodsAddsToUsedAndTakesFromLeft() {
        // With 6 in all and 4 used, 2 are left, which caps how many can be taken.
        addGoods("签字笔", 6, 4);
        loginAs("lisi");
        PurchaseActivity purchase = open(PurchaseActivity.class, null);
        tapRow(grid(purchase), 0);
        // The request intent is peeked before openNext so it can be passed to receiveResult once
        // the detail page finishes.
        Intent detailIntent = shadowOf(purchase).peekNextStartedActivityForResult().intent;
        GooddetailActivity detail = openNext(purchase, GooddetailActivity.class);
        assertEquals("4", text(detail, R.id.tv_used));
        assertEquals("2", text(detail, R.id.tv_left));

        // Confirming with nothing taken is refused with a toast and the page stays open.
        confirm(detail);
        assertEquals("你还没有拿任何东西哦", toast());

        // 加到剩下的数为止
        tap(detail.findViewById(R.id.tv_add));
        tap(detail.findViewById(R.id.tv_add));
        tap(detail.findViewById(R.id.tv_add));
        // Three taps on add reach only 2, the number left, and one tap on minus brings it back to
        // 1.
        assertEquals("2", text(detail, R.id.tv_num));
        tap(detail.findViewById(R.id.iv_jian));
        assertEquals("1", text(detail, R.id.tv_num));
        confirm(detail);
        assertTrue(detail.isFinishing());

        // The grid must reload even with RESULT_CANCELED handed back: taking 1 turns 4 used and 2
        // left into 5 and 1.
        shadowOf(purchase).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
        assertEquals("签字笔/5/1", cellText(purchase, 0));
    }

    @Test
    public void job6_adminAddsGoodsWithAPhotoAndUpdatesThem() throws Exception {
        registerMediaScanner();
        // admin logs in through the real form, as the goods grid behaves differently for this
        // account.
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_account_loginaccout)).setText("admin");
        ((EditText) login.findViewById(R.id.edt_account_pwd)).setText("888888");
        tap(login.findViewById(R.id.btn_login_login));
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        PurchaseActivity purchase = open(PurchaseActivity.class, null);
        // With no goods, admin's grid has a single cell that opens the add page. After adding, the
        // new item takes position 0 ahead of that cell.
        assertEquals(1, grid(purchase).getAdapter().getCount());

        tapRow(grid(purchase), 0);
        Intent addIntent = shadowOf(purchase).peekNextStartedActivityForResult().intent;
        GoodAddActivity add = openNext(purchase, GoodAddActivity.class);
        confirm(add);
        assertEquals("图片不能为空", toast());

        tap(add.findViewById(R.id.iv_good));
        // The photo tap starts an activity for result. An 8x8 PNG is then written to the path
        // IntentUtil's uri points at, and RESULT_OK is returned so the page loads that file.
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(IntentUtil.getInstance().getUri().getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // Checks run in a fixed order (image, then description, then quantity), and each blocks
        // the submit with its own toast until it is filled.
        confirm(add);
        assertEquals("简介不能为空", toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("订书机");
        confirm(add);
        assertEquals("数量不能为空", toast());
        ((EditText) add.findViewById(R.id.et_left)).setText("4");
        confirm(add);
        assertTrue(add.isFinishing());

        // The add page's own result code and intent are forwarded. The new item then shows 0 used
        // and the 4 entered as left.
        shadowOf(purchase).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(2, grid(purchase).getAdapter().getCount());
        assertEquals("订书机/0/4", cellText(purchase, 0));
        ImageView photo = (ImageView) cell(grid(purchase), 0).findViewById(R.id.iv_good);
        // An intrinsic width of 8 shows the cell displays the photo written above.
        assertEquals(8, photo.getDrawable().getIntrinsicWidth());

        // For admin, tapping an existing item opens the update page filled with its current
        // values.
        tapRow(grid(purchase), 0);
        Intent updateIntent = shadowOf(purchase).peekNextStartedActivityForResult().intent;
        GoodUpdateActivity update = openNext(purchase, GoodUpdateActivity.class);
        assertEquals("4", text(update, R.id.et_left));
        ((EditText) update.findViewById(R.id.et_name)).setText("大号订书机");
        ((EditText) update.findViewById(R.id.et_left)).setText("9");
        confirm(update);
        assertTrue(update.isFinishing());

        shadowOf(purchase).receiveResult(updateIntent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals(2, grid(purchase).getAdapter().getCount());
        assertEquals("大号订书机/0/9", cellText(purchase, 0));

        // 另有一件物品时，搜索后点的格子打开它自己；回来几次后搜索框仍只有一个监听
        addGoods("签字笔", 10, 3);
        EditText search = (EditText) purchase.findViewById(R.id.et_search);
        search.setText("");
        search.setText("笔");
        // Exactly one watcher is expected after the purchase page has received results twice.
        assertEquals(1, shadowOf(search).getWatchers().size());
        // After filtering, position 0 must be the pen, although unfiltered it holds the stapler.
        tapRow(grid(purchase), 0);
        assertEquals("签字笔", text(openNext(purchase, GoodUpdateActivity.class), R.id.et_name));
    }
}
