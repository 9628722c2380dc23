/*
 * Login screen that builds a LoginReqBean from the typed account and password, hands it to
 * LoginLogic2, and reacts through an OnNetLoginInterf2 callback. The callback first validates the
 * fields and starts a loading indicator, then on success stores the account name in Sharepref,
 * replaces the local account row with the returned user, closes the screen and resumes JPush. A
 * second control toggles the password between plain and masked text.
 */
package com.elrano.imga.ui.account.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.elrano.imga.R;
import com.elrano.imga.sharepref.Sharepref;
import com.elrano.imga.ui.account.bean.reqbean.LoginReqBean;
import com.elrano.imga.ui.account.bean.resbean.LoginResBean;
import com.elrano.imga.ui.account.database.AccountDBDao;
import com.elrano.imga.ui.account.interf.OnNetLoginInterf2;
import com.elrano.imga.ui.account.logic.LoginLogic2;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.util.LoadUtil;
import com.elrano.imga.util.MD5Util;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 新账户 登录界面
 */
public class LoginActivity extends BaseUIActivity {


    @ViewInject(R.id.edt_account_loginaccout)
    private EditText loginAccountEdt;
    @ViewInject(R.id.edt_account_pwd)
    private EditText loginPwdEdt;
    @ViewInject(R.id.login_pwd_showorhide_iv)
    private ImageView showHiddIv;

    LoginLogic2 loginLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackVisible(View.GONE);
        setRightVisible(View.GONE);
        // Created once per activity and reused for every login tap.
        loginLogic = new LoginLogic2(this);
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_account_login2;
    }

    /**
     * xUtils binds both view ids to this handler; the view id picks the branch.
     */
    @Event(value = {R.id.btn_login_login,R.id.login_pwd_showorhide_iv})
    private void onLoginEvent(View v) {

        switch (v.getId())
        {
            case R.id.btn_login_login:
                LoginReqBean loginReqBean = new LoginReqBean();
                // Only the MD5 digest of the password is sent; _id concatenates the raw account
                // text with that digest, so account "a" and digest d give "ad".
                loginReqBean.setPasswordSch(MD5Util.getInstance().md5(loginPwdEdt.getText().toString()));
                loginReqBean.setUsernameSch(loginAccountEdt.getText().toString());
                loginReqBean.set_id(loginAccountEdt.getText().toString()+MD5Util.getInstance().md5(loginPwdEdt.getText().toString()));
                // Sends this device's JPush registration id with the request.
                loginReqBean.setBundleIdSch(JPushInterface.getRegistrationID(this));
                // Validation happens inside onNetLogining, after the request bean has already been
                // built from possibly empty fields.
                loginLogic.onLoadNetData(this, loginReqBean, new OnNetLoginInterf2() {
                    @Override
                    public boolean onNetLogining() {
                        // Shows a toast and returns false for an empty account, then for an empty
                        // password; only when both are filled does it start the loading indicator
                        // and return true.
                        boolean isContinue = false;
                        if(loginAccountEdt.getText().toString().length() == 0){
                            ToastUtil.getInstance().show(activity,"请输入账号");
                        }else if(loginPwdEdt.getText().toString().length() == 0){
                            ToastUtil.getInstance().show(activity,"请输入密码");
                        }else{
                            LoadUtil.getInstance().onStartLoading(activity);
                            isContinue = true;
                        }

                        return isContinue;
                    }

                    @Override
                    public void onNetLogined(LoginResBean loginResBean) {
                        LoadUtil.getInstance().onStopLoading();
                        // init is required before saveAccount because the singleton's preferences
                        // stay null until bound to a context.
                        Sharepref.getInstance().init(activity);
                        Sharepref.getInstance().saveAccount(loginAccountEdt.getText().toString());
                        AccountDBDao accountDBDao = new AccountDBDao(activity);
                        // AccountDBDao.add clears earlier rows first, so only this user remains
                        // stored.
                        accountDBDao.add(loginResBean.getUser());
                        activity.finish();
                        //开启推送服务
                        JPushInterface.resumePush(activity);
                        ToastUtil.getInstance().show(activity,"登录成功");
                    }

                    @Override
                    public void onNetNotLogin(int errorType,String message) {
                        // On failure only the indicator stops; no message is shown here.
                        LoadUtil.getInstance().onStopLoading();
                    }
                });
                break;

            case R.id.login_pwd_showorhide_iv:
                if(!showHiddIv.isSelected()){
                    // HideReturnsTransformationMethod shows the password as plain text; the
                    // ImageView's selected state records which mode is active.
                    loginPwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showHiddIv.setSelected(true);
                }else {
                    loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showHiddIv.setSelected(false);
                }
                loginPwdEdt.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = loginPwdEdt.getText();
                if(charSequence instanceof Spannable) {
                    // EditText content is Editable, which is Spannable, so this check passes for
                    // normal input.
                    loginPwdEdt.setSelection(charSequence.length());
                }
                break;

            default:
                break;
        }
    }
}
