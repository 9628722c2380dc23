package com.elrano.imga.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.receiver.base.BaseMessageReceiver;
import com.elrano.imga.ui.account.activity.LoginActivity;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.base.interf.SWBDLocationListener;
import com.elrano.imga.ui.home.bean.reqbean.HaveTaskReqBean;
import com.elrano.imga.ui.home.bean.reqbean.HomeReqBean;
import com.elrano.imga.ui.home.bean.resbean.HaveTaskResBean;
import com.elrano.imga.ui.home.bean.resbean.HomeResBean;
import com.elrano.imga.ui.home.bean.resbean.WeatherResBean;
import com.elrano.imga.ui.home.interf.OnNetWeatherInterf;
import com.elrano.imga.ui.home.logic.HomeLogic2;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;
import com.elrano.imga.ui.task.activity.list.TaskListActivity;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;
import com.elrano.imga.util.LogUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 功能:首页
 * 1.利用百度定位获取所在城市
 * 2.利用天气查询API，查询天气
 * 3.拿到天气数据，进行显示
 */
public class HomeActivity extends BaseUIActivity {

    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    //是否登陆
    public static final int LOGININFO_VIEWID = R.id.rl_home_loginedinfo;
    @ViewInject(LOGININFO_VIEWID)
    View loginedInfoView;

    //天气
    public static final int WEATER_TV_VIEWID = R.id.tv_weather;
    @ViewInject(WEATER_TV_VIEWID)
    protected TextView weatherTv;
    @ViewInject(R.id.iv_weather)
    protected ImageView weatherIv;


    //定位
    public static final int LOCATON_TV_VIEWID = R.id.tv_position;
    @ViewInject(LOCATON_TV_VIEWID)
    protected TextView cityTv;

    //信息
    public static final int INFO_VIEW_TV_ID = R.id.tv_infos;
    public static final int INFO_VIEW_CPB_ID = R.id.pb_infonum;

    @ViewInject(INFO_VIEW_TV_ID)
    protected TextView infoTv;
    @ViewInject(INFO_VIEW_CPB_ID)
    protected ProgressBar infoCpb;

    //任务
    public static final int TASK_VIEW_TV_ID = R.id.tv_task;
    public static final int TASK_VIEW_CPB_ID = R.id.pb_tasknum;

    @ViewInject(TASK_VIEW_TV_ID)
    protected TextView taskTv;
    @ViewInject(TASK_VIEW_CPB_ID)
    protected ProgressBar taskCpb;

    //时间
    public static final int TIME_VIEW_TV_ID = R.id.tv_time;
    public static final int TIME_VIEW_CPB_ID = R.id.pb_hoursnum;

    @ViewInject(TIME_VIEW_TV_ID)
    protected TextView timeTv;
    @ViewInject(TIME_VIEW_CPB_ID)
    protected ProgressBar timeCpb;

    //费用
    public static final int COSTS_VIEW_TV_ID = R.id.tv_costs;
    public static final int COSTS_VIEW_CPB_ID = R.id.pb_moneynum;

    @ViewInject(COSTS_VIEW_TV_ID)
    protected TextView costTv;
    @ViewInject(COSTS_VIEW_CPB_ID)
    protected ProgressBar costCpb;


    //下部分总的进度数值显示控件
    public static final int TASKTOTAL_TV_VIEWID = R.id.tv_tasktotal;
    @ViewInject(TASKTOTAL_TV_VIEWID)
    protected TextView taskTotalTv;

    public static final int COSTTOTAL_TV_VIEWID = R.id.tv_costtotal;
    @ViewInject(COSTTOTAL_TV_VIEWID)
    protected TextView costTotalTv;

    public static final int TIMETOTAL_TV_VIEWID = R.id.tv_timetotal;
    @ViewInject(TIMETOTAL_TV_VIEWID)
    protected TextView timeTotalTv;

    @ViewInject(R.id.hsv_hsv)
    HorizontalScrollView horizontalScrollView;

    HomeLogic2 homeLogic;
    //注册广播进行刷新
    BaseMessageReceiver baseMessageReceiver;

    @Override
    protected int setContaineView() {
        return R.layout.activity_home_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomView();
        //设置头部标题
        setTitleStr(R.string.string_title_loginwithtask);

        setRightVisible(View.VISIBLE);

        homeLogic = new HomeLogic2(this);

        setBackVisible(View.GONE);

        onUIinit();
        onDataInit();

        //再进行判断，显示哪一个View出来
        onUIIsLogin(homeLogic.onDataIsLogin());
        onUIHaveTask(homeLogic.onDataIsLogin(), homeLogic.onDataHaveTask(), null);

        onReceiverInit();
    }


    /**
     * UI初始化:
     * 1.小控件初始化
     * 2.头部初始化
     */

    private void onUIinit() {
        //头部View初始化
        setTitleStr(R.string.app_name);
        setBackVisible(View.VISIBLE);
        setBackViewRes(R.drawable.icon_navigation);
        setMessageIcoVisible(View.VISIBLE);
        setRightVisible(View.VISIBLE);
        setNotReadMsgNum(0);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                //刷新时重新判断是否有任务，请求结束后停止刷新
                onUIHaveTask(homeLogic.onDataIsLogin(), homeLogic.onDataHaveTask(), new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 数据初始化
     */
    private void onDataInit() {
        //刷新小红点的数据
        MessageDao messageDao = new MessageDao(activity, new MessageDbBean());
        int notReadMsgNum = messageDao.getNotReadMessageCount(MethodConstant.getAccount(activity));
        setNotReadMsgNum(notReadMsgNum);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //登陆完成后回调的两个方法
        onUIIsLogin(homeLogic.onDataIsLogin());
        onUIHaveTask(homeLogic.onDataIsLogin(), homeLogic.onDataHaveTask(), null);
    }

    //开始加载数据
    public void onUILoadIngData() {
        final HomeReqBean reqBean = new HomeReqBean();
        reqBean.setUsernameSch(MethodConstant.getAccount(activity));
        reqBean.set_id(MethodConstant.getAccount(activity));
        homeLogic.onLoadNetData(reqBean, new OnNetWorkResInterf<HomeResBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                boolean flag = true;
                if (reqBean.getUsernameSch().equals("")) {
                    flag = false;
                    ToastUtil.getInstance().show(activity, "账号为空");
                }
                return flag;
            }

            @Override
            public void onNetWorkFail(int type, String msg) {
            }

            @Override
            public void onNetWorkResSuccess(HomeResBean resBean) {
                try {
                    taskCpb.setMax(resBean.getResult().getTaskNumber());
                    taskCpb.setProgress(resBean.getResult().getRealTaskNumber().intValue());
                    timeCpb.setMax(resBean.getResult().getTaskHours());
                    timeCpb.setProgress(resBean.getResult().getRealTaskHours().intValue());
                    costCpb.setMax(resBean.getResult().getAccount());
                    costCpb.setProgress(resBean.getResult().getRealAccount().intValue());
                    infoCpb.setMax(resBean.getResult().getMessageNumber());
                    infoCpb.setProgress(resBean.getResult().getReadMessageNumber().intValue());

                    taskTv.setText(StringUtil.getStr(resBean.getResult().getRealTaskNumber()));
                    timeTv.setText(StringUtil.getStr(resBean.getResult().getRealTaskHours()));
                    costTv.setText(StringUtil.getStr(resBean.getResult().getRealAccount()));
                    infoTv.setText(StringUtil.getStr(resBean.getResult().getReadMessageNumber()));

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //滚动到最右边
                            horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                        }
                    });


                    taskTotalTv.setText(StringUtil.getStr(resBean.getResult().getTaskNumber()));
                    costTotalTv.setText(StringUtil.getStr(resBean.getResult().getAccount()));
                    timeTotalTv.setText(StringUtil.getStr(resBean.getResult().getTaskHours()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //加载天气
    public void onUILoadWeather(String city, String province) {
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        homeLogic.onNetLoadWeather(city, province, new OnNetWeatherInterf() {
            @Override
            public boolean onNetWeatherGetting() {
                return true;
            }

            @Override
            public void onNetWeatherSuccess(WeatherResBean resBean) {
                if (resBean != null && resBean.getResult() != null && !resBean.getResult().isEmpty() && resBean.getResult().get(0) != null) {
                    weatherTv.setText(StringUtil.getStr(resBean.getResult().get(0).getTemperature()) + "  " +
                            StringUtil.getStr(resBean.getResult().get(0).getWeather()));
                    int imgRes = R.drawable.whether;
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_cloud))) {
                        imgRes = R.drawable.icon_cloud;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_cloudy))) {
                        imgRes = R.drawable.icon_cloudy;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_ice))) {
                        imgRes = R.drawable.icon_ice;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_rain))) {
                        imgRes = R.drawable.icon_rain;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_snow))) {
                        imgRes = R.drawable.icon_snow;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_sunny))) {
                        imgRes = R.drawable.icon_sunny;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_thunder))) {
                        imgRes = R.drawable.icon_thunder;
                    }
                    if (resBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_wind))) {
                        imgRes = R.drawable.icon_wind;
                    }
                    weatherIv.setBackgroundResource(imgRes);
                }
            }

            @Override
            public void onNetWeaterFailed(String msg) {
            }
        });
    }


    //通过数组的方式，拿到LocationClient对象（界面销毁时停止定位）
    final LocationClient[] locationClientHolder = new LocationClient[1];

    public void onUILoadLocaton() {

        homeLogic.onNetLoadLocation(HomeActivity.this, new SWBDLocationListener() {
            @Override
            public void onLocalClient(LocationClient mLocationClient) {
                //刷新时重新定位，上一次还没拿到城市的定位先停掉
                if (locationClientHolder[0] != null) {
                    locationClientHolder[0].stop();
                }
                locationClientHolder[0] = mLocationClient;
            }

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                cityTv.setText(bdLocation.getCity() == null ? "" : bdLocation.getCity());
                if (bdLocation.getCity() != null && !bdLocation.getCity().equals("")) {
                    onUILoadWeather(bdLocation.getCity(), bdLocation.getProvince());
                    if (locationClientHolder[0] != null) {
                        locationClientHolder[0].unRegisterLocationListener(this);
                        locationClientHolder[0].stop();
                    }
                }
            }
        });
    }


    //是否显示下面的信息，根据是否登陆进行判断
    public void onUIIsLogin(boolean isLogin) {
        if (isLogin) {
            loginedInfoView.setVisibility(View.VISIBLE);
            setCovered(View.GONE);
            setMessageIcoVisible(View.VISIBLE);
        } else {
            loginedInfoView.setVisibility(View.GONE);
            //该状态下，遮盖物显示
            setCovered(View.VISIBLE);
            setMessageIcoVisible(View.INVISIBLE);
        }
    }

    //控制UI，是否有任务
    public void onUIHaveTask(boolean isLogin, boolean haveTask, final OnNetFinishInterf onNetFinishInterf) {
        //如果没有登陆，直接不用加载数据
        if (isLogin) {
            //有没有task任务，则是需要进行网络获取然后进行判断的，再进行是否执行其他的操作
            final HaveTaskReqBean reqBean = new HaveTaskReqBean();
            reqBean.setUsernameSch(MethodConstant.getAccount(activity));
            reqBean.set_id(MethodConstant.getAccount(activity));
            homeLogic.onNetHaveTask(reqBean, new OnNetWorkResInterf<HaveTaskResBean>() {
                @Override
                public boolean onNetWorkReqStart() {
                    return reqBean.getUsernameSch() != null;
                }

                @Override
                public void onNetWorkFail(int type, String msg) {
                    if (onNetFinishInterf != null) {
                        onNetFinishInterf.onNetFinish();
                    }
                }

                @Override
                public void onNetWorkResSuccess(HaveTaskResBean resBean) {
                    if (onNetFinishInterf != null) {
                        onNetFinishInterf.onNetFinish();
                    }

                    if (resBean.getResult() == null) {
                        //如果没有结果 显示正常的界面
                        onUILoadLocaton();
                        onUILoadIngData();
                    } else {
                        if (resBean.getResult().isExsit()) {
                            Intent intent = new Intent(activity, TaskHomeActivity.class);
                            intent.putExtra("DATA_INTENT", resBean.getResult().getRecentTask());
                            startActivity(intent);
                            finish();
                        } else {
                            //如果没有任务 显示正常的界面
                            onUILoadLocaton();
                            onUILoadIngData();
                        }
                    }
                }
            });
        } else if (onNetFinishInterf != null) {
            //未登陆时不请求，刷新直接结束
            onNetFinishInterf.onNetFinish();
        }
    }


    private void onReceiverInit() {
        //收到消息广播后刷新未读消息数
        baseMessageReceiver = new BaseMessageReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                LogUtil.E("taskrecerver");
                if (activity != null) {
                    //刷新小红点的数据
                    MessageDao messageDao = new MessageDao(activity, new MessageDbBean());
                    int notReadMsgNum = messageDao.getNotReadMessageCount(MethodConstant.getAccount(activity));
                    setNotReadMsgNum(notReadMsgNum);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("action_base_recerver");
        registerReceiver(baseMessageReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(baseMessageReceiver);
        if (locationClientHolder[0] != null) {
            locationClientHolder[0].stop();
        }
    }


    //登陆事件被触发
    @Event({LOGININFO_VIEWID, COVER_VIEWIND})
    private void onLoginEvent(View view) {
        if (!homeLogic.onDataIsLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 1);
        }
    }


    @Event(LOCATON_TV_VIEWID)
    private void onClickEvent(View view) {
        Intent intent=new Intent(activity, TaskListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackViewEvent() {
    }
}
