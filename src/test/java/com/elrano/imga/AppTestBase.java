/*
 * Base class for Robolectric tests that run the app's screens against a local AppServer. The
 * server starts once per JVM and is reset before every test, and after each test the shared Volley
 * queue is drained so no response lands in the next test. Helpers pump the main looper until a
 * condition holds or a time passes, open activities or the one an activity just started, read
 * texts and toasts, and feed clicks and touch drags to views.
 */
package com.elrano.imga;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.elrano.imga.network.NetWork2;
import com.elrano.imga.sharepref.Sharepref;
import com.elrano.imga.ui.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.AppServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试的公共部分：本机上的服务器替代品（每个测试前恢复种子数据），等待主线程的网络回调，打开界面
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so every test class in the JVM shares one server.
     */
    protected static AppServer server;

    @Before
    public void resetServer() {
        // The first test starts the server and publishes its base URL as the imga.server system
        // property; later tests only restore the seed data.
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("imga.server", server.baseUrl());
        } else {
            server.reset();
        }
    }

    /**
     * 测试结束前，让它发出的请求的回应都送到：NetWork2的Volley队列整个JVM只有一个，
     * 同一地址的请求要等前一个的回应送到主线程才发出，而测试结束时主线程的消息会被清掉
     */
    @After
    public void awaitRequestsInFlight() throws Exception {
        // NetWork2 keeps its queue in a private static field, read by reflection with a null
        // target; no queue yet means nothing was ever sent.
        Field queueField = NetWork2.class.getDeclaredField("mQueue");
        queueField.setAccessible(true);
        RequestQueue queue = (RequestQueue) queueField.get(null);
        if (queue == null) {
            return;
        }
        // Volley's set of requests added but not yet finished; it is locked here as Volley itself
        // locks it when adding or finishing requests.
        Field currentField = RequestQueue.class.getDeclaredField("mCurrentRequests");
        currentField.setAccessible(true);
        Set<?> inFlight = (Set<?>) currentField.get(queue);
        waitUntil(() -> {
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        });
    }

    /** 让主线程处理消息，直到条件成立（最多10秒） */
    protected static void waitUntil(Callable<Boolean> condition) {
        // Each pass runs pending main-looper messages before checking, so responses posted from
        // network threads are delivered first, then sleeps 20 ms to let those threads progress;
        // after 10 s it fails, and an exception from the condition becomes an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** 让主线程处理消息一段时间（等待不该到来的回应） */
    protected static void settle(long millis) {
        // The same pump-and-sleep loop as waitUntil, without a condition, for a fixed time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void loginAs(String account) {
        // Saves the account through Sharepref initialised with the test application.
        Sharepref.getInstance().init(RuntimeEnvironment.getApplication()).saveAccount(account);
    }

    /** 像点桌面图标那样打开启动界面 */
    protected static HomeActivity openHome() {
        return open(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** 以account登录后从桌面图标启动 */
    protected static HomeActivity launch(String account) {
        loginAs(account);
        return openHome();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent becomes an explicit one for cls; setup drives the activity from creation
        // through to resumed and visible.
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 打开from启动的下一个界面 */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed once; the same intent then opens it, keeping its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return open(expected, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 点一下（xUtils的@Event不理300毫秒内的第二次点击，先等过这段时间） */
    protected static void tap(View v) {
        // 350 ms clears the 300 ms window with a margin.
        settle(350);
        v.performClick();
    }

    /** 点列表/网格的第position行（行由列表自己的适配器画出），点之前同样先等一下 */
    protected static void tapRow(AdapterView<?> list, int position) {
        settle(350);
        // The row view is built from the adapter instead of taken from the laid-out list, and the
        // adapter's item id is passed along so item click listeners see real values.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** 手指在v上从(x0,y0)一步步拖到(x1,y1)：下拉、上拉、滑动翻页、点星 */
    protected static void drag(View v, float x0, float y0, float x1, float y1) {
        // Example: (50,100) to (50,400) sends DOWN, then MOVEs at y 130, 160 and so on up to 400,
        // one every 10 ms, and UP 110 ms after DOWN.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** 拍照前装上设备的媒体扫描（相机意图里file://的拍照地址要经它换成content://） */
    protected static void registerMediaScanner() {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** 媒体扫描是设备的：file://的拍照地址由它换成content://地址交给相机 */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Answers any method the same way, ignoring method, arg and extras.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations return nothing and change nothing.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
