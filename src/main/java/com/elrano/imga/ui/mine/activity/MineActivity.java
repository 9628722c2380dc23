/*
 * Personal center screen. Each of its five click targets either starts another activity or logs
 * out through MethodConstant.loginOut.
 */
package com.elrano.imga.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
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
                // The Intents carry no extras, so each target screen starts with nothing passed
                // in.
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
                // Unlike the other cases, this one starts no screen and hands the activity to
                // loginOut.
                MethodConstant.loginOut(activity);
                break;
        }
    }
}
