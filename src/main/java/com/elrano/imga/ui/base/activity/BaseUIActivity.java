/*
 * Builds a common screen frame. onCreate inflates a base layout with title bar, loading spinner,
 * cover view and bottom area, then inflates the subclass layout returned by setContaineView() into
 * the container and runs xUtils injection so @Event handlers and subclass view fields bind. Title,
 * back, extend, message and right controls are driven through setters. onComplete routes their
 * clicks and those of the bottom menu either to other screens or to overridable hooks. finish()
 * cancels this activity's network requests before closing.
 */
package com.elrano.imga.ui.base.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.elrano.imga.R;
import com.elrano.imga.network.NetWork2;
import com.elrano.imga.ui.base.interf.uiinterf.BaseUIViewInterf;
import com.elrano.imga.ui.customer.activity.list.CustomerListActivity;
import com.elrano.imga.ui.message.activity.MessageActivity;
import com.elrano.imga.ui.mine.activity.MineActivity;
import com.elrano.imga.ui.pact.activity.list.PactListActivity;
import com.elrano.imga.ui.task.activity.list.TaskListActivity;
import com.elrano.imga.util.LogUtil;
import com.elrano.imga.util.StatusBarUtil;
import com.elrano.imga.util.StringUtil;

import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 适用于统一页面风格
 * 需要配 标题,需要底部菜单栏
 */
public abstract class BaseUIActivity extends BaseActivity implements
        BaseUIViewInterf {

    protected ImageView messageIv;
    protected TextView extendTv;
    protected ImageView rightIv;
    protected ImageView loadingIv;
    protected TextView notReadMsgNumTv;

    protected ShimmerTextView titleTv;

    protected ViewGroup containerView;
    protected ViewGroup titleContainerView;
    protected View coverView;

    protected ImageView backIv;
    protected View backView;
    protected View messageV;
    protected View bottomView;
    /**
     * Root of the subclass layout, kept private and exposed through getContainView().
     */
    private View containView;

    /**
     * Resource ids of the bottom menu items and cover view; the three menu ids are among the click
     * ids handled in onComplete.
     */
    public static final int BOTTOM_MYINFO_ID =R.id. rl_bottommenu_info;
    public static final int BOTTOM_MYPACT_ID =R.id. rl_bottommenu_pact;
    public static final int BOTTOM_MYTASK_ID =R.id. rl_bottommenu_task;
    public static final int COVER_VIEWIND =R.id. v_basebottomui_cover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_baseui);
        // Overridable hook called during onCreate; subclasses can change the status bar colour by
        // overriding it.
        setTatusBarColor();
        titleTv      = (ShimmerTextView) findViewById(R.id. tv_title_title);
        rightIv = (ImageView) findViewById(R.id. iv_right);
        messageIv = (ImageView) findViewById(R.id. iv_message);
        extendTv = (TextView) findViewById(R.id. tv_extend);
        loadingIv = (ImageView) findViewById(R.id. view_loading);
        backView = findViewById(R.id. rl_back);
        messageV = findViewById(R.id. rl_message);
        notReadMsgNumTv      = (TextView) findViewById(R.id. tv_noreadnum);
        backIv = (ImageView) findViewById(R.id. iv_back);
        bottomView = findViewById(R.id.ll_basebottomui_root);

        // Called during super.onCreate, before the subclass's own onCreate body, so the override
        // must return a layout id without relying on subclass state set later.
        int containViewId =setContaineView();
        coverView =findViewById(R.id.v_basebottomui_cover);
        // Inflated with a null parent, so the root's own layout params are dropped; addView below
        // supplies MATCH_PARENT for both dimensions instead.
        containView =getLayoutInflater().inflate(containViewId, null);
        if (containView != null){
            containerView = (ViewGroup) findViewById(R.id. rl_base_container);
            titleContainerView = (ViewGroup) findViewById(R.id. rl_base_titlecontainer);
            containerView.addView(containView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            // Injection runs after the subclass layout is attached, so both base and subclass
            // views exist when fields and the @Event click ids are bound.
            x.view().inject(this);
        }
    }

    protected void setTatusBarColor() {
        StatusBarUtil.getInstance().setStatusBarColorResId(activity, R.color.common_main_color);
    }

    @Override
    public void setTitleView() {
    }

    @Override
    public void setTitleStr(String titleStr) {
        if (titleTv != null) {
            titleTv.setText(titleStr);
            // A new Shimmer with a 5000 ms duration is started on every call.
            Shimmer shimmer = new Shimmer();
            shimmer.setDuration(5000);
            shimmer.start(titleTv);
            // 进动画
        }
    }

    /**
     * 获取标题
     * @return
     */
    public String getTitleStr() {
        // Returns null, not an empty string, when the title view is absent.
        if(titleTv != null){
            return titleTv.getText().toString();
        }
        return null;
    }

    /**
     * 设置标题内容
     *
     * @param titleId
     */
    public void setTitleStr(int titleId) {
        if (titleTv != null) {
            // An unknown resource id throws Resources.NotFoundException before the text changes.
            String titleStr = this.getResources().getString(titleId);
            if(titleStr == null){
                titleStr = "";
            }
            titleTv.setText(titleStr);
            Shimmer shimmer = new Shimmer();
            shimmer.setDuration(5000);
            shimmer.start(titleTv);
            // 进动画
        }
    }

    public void setExtendVisible(int visible){
        // Requires extendTv from the base layout; this setter does not check for null.
        extendTv.setVisibility(visible);
    }

    /**
     * xUtils binds this private handler to the listed ids when inject(this) runs, in onCreate and
     * again in each setBottomView.
     */
    @Event(value = {R.id.rl_back,
            R.id.sv_extend,
            R.id.rv_right,
            R.id.rl_message,
            R.id.rl_bottommenu_task,
            R.id.rl_bottommenu_pact,
            R.id.rl_bottommenu_info})
    private void onComplete(View view) {
        switch (view.getId()) {
            case R.id.rl_back:// 返回
                onBackViewEvent();
                break;
            case R.id.rl_bottommenu_task:
                Intent intent1 = new Intent(this, TaskListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance of the
                // target instead of stacking another copy.
                intent1.addFlags(intent1.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.rl_bottommenu_pact:
                Intent intent2 = new Intent(this, PactListActivity.class);
                intent2.addFlags(intent2.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            case R.id.rl_bottommenu_info:
                Intent intent3 = new Intent(this, CustomerListActivity.class);
                intent3.addFlags(intent3.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
            case R.id.rl_message:// 消息中心
                Intent intent4 = new Intent(this, MessageActivity.class);
                // setFlags on a fresh Intent leaves the same single flag that addFlags would.
                intent4.setFlags(intent4.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent4);
                break;
            case R.id.rv_right:// 个人中心(用户资料管理界面)
                Intent intent5 = new Intent(this, MineActivity.class);
                intent5.setFlags(intent5.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent5);
                break;
            case R.id.sv_extend:// 扩展按钮
                // The extend text view, not the clicked sv_extend view, is passed to the hook.
                onExtendClick(extendTv);
                break;
        }
    }
    /**
     * Empty default; subclasses override it to react to the extend button.
     */
    public void onExtendClick(View view){

    }

    public void setExtendText(final String txt){
        // Posted to the handler so callers on other threads can use it; the update runs later on
        // the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                extendTv.clearAnimation();
                // txt must be non-null: "" hides the extend view, while any other text, such as
                // "Save", shows it.
                if(txt.equals("")){
                    setExtendVisible(View.GONE);
                }else {
                    setExtendVisible(View.VISIBLE);
                }
                extendTv.setText(txt);
            }
        });

    }

    /**
     * 返回按钮是否可见
     *
     * @param visible
     */
    public void setBackVisible(int visible) {
        // Requires backView from the base layout; this setter does not check for null.
        backView.setVisibility(visible);
    }

    /**
     * 返回按钮的图标
     *
     * @param resId
     */
    public void setBackViewRes(int resId) {
        backIv.setImageDrawable(this.getResources().getDrawable(resId));
    }

    /**
     * 消息按钮是否可见
     */
    public void setMessageIcoVisible(int visible) {
        if (messageV != null) {
            messageV.setVisibility(visible);
        }
    }

    /**
     * 右部按钮是否可见
     */
    public void setRightVisible(int visible) {
        if (rightIv != null) {
            rightIv.setVisibility(visible);
        }
    }

    /**
     * 未读消息数
     *
     * @param num
     */
    public void setNotReadMsgNum(int num) {
        // Only a positive count shows the badge, for example 3 shows "3"; zero or a negative value
        // hides it and leaves the old text in place.
        if (num > 0) {
            this.findViewById(R.id.rl_notreadmsg).setVisibility(View.VISIBLE);
            if (notReadMsgNumTv != null) {
                notReadMsgNumTv.setText(StringUtil.getStr(num));
            }
        } else {
            this.findViewById(R.id.rl_notreadmsg).setVisibility(View.GONE);
        }

    }

    /**
     * 返回功能事件
     */
    public void onBackViewEvent() {
        // Default back action just closes the screen; subclasses override it to intercept the back
        // button.
        finish();
    }

    /**
     * Returns the layout resource id that onCreate inflates into the content container.
     */
    protected abstract int setContaineView();

    @Override
    public void finish() {
        // Runs in finish(), not onDestroy, so it applies only when the activity is finished
        // through this method.
        NetWork2.getInstance(activity).cancle(activity);
        LogUtil.E("!" + activity.getClass().getName());
        super.finish();
    }

    /**
     * Replaces the bottom area with the default menu layout and re-injects so onComplete is bound
     * to the new menu ids.
     */
    public void setBottomView(){
        ViewGroup vg = (ViewGroup)this.findViewById(R.id.ll_bottom);
        View bottomView = getLayoutInflater().inflate(R.layout.item_home_bottommenu, null);
        vg.removeAllViews();
        vg.addView(bottomView);
        x.view().inject(this);
    }
    /**
     * 底部菜单项
     *
     * @param bottomViewId
     */
    public void setBottomView(int bottomViewId) {
        ViewGroup vg = (ViewGroup)this.findViewById(R.id.ll_bottom);
        View bottomView = getLayoutInflater().inflate(bottomViewId, null);
        // Any previous bottom content is removed only when inflation returns a view.
        if (bottomView != null) {
            vg.removeAllViews();
            vg.addView(bottomView);
            x.view().inject(this);
        }
    }

    public void setCovered(int visible) {
        // Acts on whichever view was last given to setCoverView, or the one found in onCreate.
        coverView.setVisibility(visible);
    }

    /**
     * 设置加载界面
     */
    public void onStarLoading() {

        // A non-null activity means onCreate has run.
        if (loadingIv != null && activity != null) {
            try {
                loadingIv.setVisibility(View.VISIBLE);
                // The cast expects anim_rotate to be a rotate animation; a missing resource is
                // caught and only logged.
                RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(this,R.anim.anim_rotate);
                loadingIv.startAnimation(animation);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void onStopLoading() {
        if (loadingIv != null && activity != null) {
            try {
                loadingIv.setVisibility(View.GONE);
                loadingIv.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null until onCreate has inflated the subclass layout.
     */
    public View getContainView() {
        return containView;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }
}
