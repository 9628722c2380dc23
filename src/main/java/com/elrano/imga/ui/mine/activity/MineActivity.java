package com.elrano.imga.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.elrano.imga.R;
import com.elrano.imga.application.SWApplication;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.ui.account.bean.resbean.LoginResBean;
import com.elrano.imga.ui.account.interf.OnNetLoginInterf2;
import com.elrano.imga.ui.account.logic.LoginLogic2;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.mine.bean.reqbean.LoginOutReqBean;
import com.elrano.imga.ui.purchase.activity.PurchaseActivity;

import org.xutils.view.annotation.Event;

/**
 * 个人中心：基本信息、修改密码、联系我们、办公室物品，退出登录
 */
public class MineActivity extends BaseUIActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("我的");
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_mine_home;
    }

    @Event({R.id.rl_baseinfo, R.id.rl_alterpwd, R.id.rl_about, R.id.rl_purchase, R.id.btn_logout})
    private void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_baseinfo:// 基本信息
                startActivity(new Intent(activity, BaseInfoActivity.class));
                break;
            case R.id.rl_alterpwd:// 修改密码
                startActivity(new Intent(activity, AlertPwdActivity.class));
                break;
            case R.id.rl_about:// 联系我们
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.rl_purchase:// 办公室物品
                startActivity(new Intent(activity, PurchaseActivity.class));
                break;
            case R.id.btn_logout:// 退出登录
                onLoginOut();
                break;
        }
    }

    /**
     * 退出登录，与AlertPwdActivity修改密码成功后的做法相同
     */
    private void onLoginOut() {
        SWApplication app = ((SWApplication) getApplication());
        app.exit();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        JPushInterface.stopPush(activity);
        // finish会取消本界面的请求，所以退出请求在finish之后发出
        finish();

        LoginLogic2 loginLogic2 = new LoginLogic2(activity);
        // 先取帐号再清空
        LoginOutReqBean loginOutReqBean = new LoginOutReqBean();
        loginOutReqBean.setUsernameSch(MethodConstant.getAccount(activity));
        loginOutReqBean.set_id(MethodConstant.getAccount(activity) + "loginout");
        MethodConstant.logOutAccout(activity);
        // 退出结果不处理，本地已清空
        loginLogic2.onLoginOutNetData(activity, loginOutReqBean, new OnNetLoginInterf2() {
            @Override
            public boolean onNetLogining() {
                return true;
            }

            @Override
            public void onNetLogined(LoginResBean loginResBean) {

            }

            @Override
            public void onNetNotLogin(int errorCode, String msg) {

            }
        });
    }
}
