/*
 * Drives LoginLogic2 directly and records which callback fires for each login attempt in a Result.
 * Each attempt hashes the password with MD5Util and sets the request id to the account plus that
 * hash. It then polls with waitUntil until either result field is set. The offline test first logs
 * in online so answers are cached under those ids in NetCacheDao. It then clears the active
 * network through the ConnectivityManager shadow, so later attempts must be answered from that
 * cache.
 */
package com.elrano.imga;

import android.content.Context;
import android.net.ConnectivityManager;

import com.elrano.imga.application.SWApplication;
import com.elrano.imga.ui.account.bean.reqbean.LoginReqBean;
import com.elrano.imga.ui.account.bean.resbean.LoginResBean;
import com.elrano.imga.ui.account.interf.OnNetLoginInterf2;
import com.elrano.imga.ui.account.logic.LoginLogic2;
import com.elrano.imga.ui.base.bean.dbbean.NetCacheDbBean;
import com.elrano.imga.ui.base.dao.NetCacheDao;
import com.elrano.imga.util.MD5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginLogicTest extends AppTestBase {

    /** 记录一次登录的结果 */
    static class Result implements OnNetLoginInterf2 {
        /**
         * Stays null when the login is refused, so the polling in login stops on whichever of the
         * two fields gets set first.
         */
        LoginResBean logined;
        String notLogin;

        @Override
        public boolean onNetLogining() {
            return true;
        }

        @Override
        public void onNetLogined(LoginResBean loginResBean) {
            logined = loginResBean;
        }

        @Override
        public void onNetNotLogin(int methodType, String errorMsg) {
            // Only the message is kept and methodType is dropped, so tests tell refusals apart by
            // message text alone.
            notLogin = errorMsg;
        }
    }

    private Result login(String account, String password) {
        Context app = RuntimeEnvironment.getApplication();
        LoginReqBean req = new LoginReqBean();
        req.setUsernameSch(account);
        req.setPasswordSch(MD5Util.getInstance().md5(password));
        // The id ties a request to one account and hashed password pair. Because of this, a wrong
        // password's refusal is cached apart from the right password's success, which the offline
        // test depends on.
        req.set_id(account + req.getPasswordSch());
        final Result result = new Result();
        new LoginLogic2(app).onLoadNetData(app, req, result);
        // The callback need not have run when onLoadNetData returns, so the fields are polled
        // instead of read right away.
        waitUntil(() -> result.logined != null || result.notLogin != null);
        return result;
    }

    private void setNetworkDown() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the shadowed ConnectivityManager reports no connection for
        // the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SWApplication);
        assertNotNull(x.app());
    }

    @Test
    public void seededUserLogsInAndWrongPasswordIsRefused() {
        Result ok = login("lisi", "654321");
        assertEquals("李四", ok.logined.getUser().getTrueName());

        Result refused = login("lisi", "000000");
        assertNull(refused.logined);
        // The refusal text must mention the password, which separates a wrong password from other
        // failures.
        assertTrue(refused.notLogin.contains("密码"));
    }

    @Test
    public void offlineLoginUsesTheCacheOfTheSameRequestOnly() {
        assertNotNull(login("lisi", "654321").logined);
        // The wrong password is sent while still online so that its refusal is also cached, under
        // its own id.
        assertNull(login("lisi", "999999").logined);
        setNetworkDown();

        Result cached = login("lisi", "654321");
        assertEquals("李四", cached.logined.getUser().getTrueName());

        // 缓存的是拒绝的回应时，离线也不登录
        assertNull(login("lisi", "999999").logined);

        // zhangsan has not logged in earlier in this test, so with the network down this attempt
        // is expected to fail.
        Result uncached = login("zhangsan", "123456");
        assertNull(uncached.logined);
        assertNotNull(uncached.notLogin);

        // 缓存的内容无法解析时，只有失败的回调
        String md5 = MD5Util.getInstance().md5("123456");
        // The key repeats the id login() builds for zhangsan, but the user field is an array
        // instead of an object, so the cached body does not fit a LoginResBean.
        new NetCacheDao(RuntimeEnvironment.getApplication(), new NetCacheDbBean())
                .insert(new NetCacheDbBean("/login.do", "zhangsan" + md5, "{\"user\":[\"not a user\"]}"));
        Result unparsable = login("zhangsan", "123456");
        assertNull(unparsable.logined);
        assertNotNull(unparsable.notLogin);
    }
}
