/*
 * Checks the launcher flow. HomeActivity starts under the BaseUIActivity cover view, and tapping
 * the cover opens LoginActivity for a result. Once lisi has logged in and that result is handed
 * back, the cover is gone and lisi's task, hour and cost figures are shown.
 */
package com.elrano.imga;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elrano.imga.ui.account.activity.LoginActivity;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.home.activity.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherHomeShowsCoverUntilLoginThenTheUsersFigures() {
        HomeActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(BaseUIActivity.COVER_VIEWIND).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_home_loginedinfo).getVisibility());

        tap(home.findViewById(BaseUIActivity.COVER_VIEWIND));
        // The request intent is peeked first so it can be passed back to receiveResult after the
        // login page finishes.
        Intent loginIntent = shadowOf(home).peekNextStartedActivityForResult().intent;
        final LoginActivity login = openNext(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_account_loginaccout)).setText("lisi");
        ((EditText) login.findViewById(R.id.edt_account_pwd)).setText("654321");
        tap(login.findViewById(R.id.btn_login_login));
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());

        // RESULT_CANCELED is handed back, yet home must still refresh, so the refresh does not
        // hinge on the result code.
        shadowOf(home).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);
        // A total of 3 means the figures have arrived, so the other five are read without waiting.
        waitUntil(() -> text(home, R.id.tv_tasktotal).equals("3"));
        assertEquals(View.GONE, home.findViewById(BaseUIActivity.COVER_VIEWIND).getVisibility());
        assertEquals("2", text(home, R.id.tv_task));
        assertEquals("10", text(home, R.id.tv_time));
        assertEquals("17", text(home, R.id.tv_timetotal));
        assertEquals("2000", text(home, R.id.tv_costs));
        assertEquals("2600", text(home, R.id.tv_costtotal));
    }
}
