/*
 * Changes the account password. Submitting builds a request from the old and new password fields
 * and the current account. It is sent through MineLogic2, and the start callback checks the form
 * first. On success the user is logged out, so they have to sign in again.
 */
package com.elrano.imga.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.bean.res.BaseResBean;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.mine.bean.reqbean.AlertReqBean;
import com.elrano.imga.ui.mine.logic.MineLogic2;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.ViewInject;

public class AlertPwdActivity extends BaseUIActivity {


    @ViewInject(R.id.et_oldpwd)
    EditText oldPwdEt;

    @ViewInject(R.id.et_newpwd)
    EditText newPwdEt;

    @ViewInject(R.id.et_newpwd2)
    EditText newPwd2Et;

    MineLogic2 mineLogic2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar's extra button becomes the submit action, which onExtendClick handles.
        setExtendText("提交");
        mineLogic2 = new MineLogic2(activity);
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_mine_alterpwd;
    }

    @Override
    public void onExtendClick(View view) {
        super.onExtendClick(view);
        // The request is filled before the start callback runs its checks. Both read the same
        // field text, so they see the same values.
        AlertReqBean alertReqBean = new AlertReqBean();
        alertReqBean.setPasswordSch(newPwdEt.getText().toString());
        alertReqBean.setUsernameSch(MethodConstant.getAccount(activity));
        alertReqBean.setOldPwdSch(oldPwdEt.getText().toString());
        mineLogic2.onAlertPwdNetData(alertReqBean, new OnNetWorkResInterf<BaseResBean>() {
            @Override
            public boolean onNetWorkReqStart() {

                // All three fields are required. An empty one shows a toast and returns false.
                if (oldPwdEt.getText().toString().length() == 0 ||
                        newPwdEt.getText().toString().length() == 0 ||
                        newPwd2Et.getText().toString().length() == 0) {
                    ToastUtil.getInstance().show(activity, "信息填写不全");
                    return false;

                }
                // The two new-password entries must match exactly. For example, "abc1" and "abc2"
                // are rejected, and the old password is never compared here.
                if (!newPwdEt.getText().toString().equals(newPwd2Et.getText().toString())) {
                    ToastUtil.getInstance().show(activity, "两次密码输入不一致");
                    return false;
                }

                return true;
            }

            @Override
            public void onNetWorkFail(int errorCode, String msg) {
                ToastUtil.getInstance().show(activity, StringUtil.getStr(msg));
            }

            @Override
            public void onNetWorkResSuccess(BaseResBean baseResBean) {
                ToastUtil.getInstance().showSueess(activity);
                // After a successful change the session is ended through loginOut.
                MethodConstant.loginOut(activity);
            }
        });
    }

}
