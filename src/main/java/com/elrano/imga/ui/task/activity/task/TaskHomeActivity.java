package com.elrano.imga.ui.task.activity.task;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.constant.MethodConstant;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.receiver.base.BaseMessageReceiver;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.base.interf.SWBDLocationListener;
import com.elrano.imga.ui.base.view.SWRatingBar;
import com.elrano.imga.ui.base.view.TimingTextView;
import com.elrano.imga.ui.home.bean.resbean.WeatherResBean;
import com.elrano.imga.ui.home.interf.OnNetWeatherInterf;
import com.elrano.imga.ui.home.logic.HomeLogic2;
import com.elrano.imga.ui.home.view.HomeScrollView;
import com.elrano.imga.ui.message.bean.dbbean.MessageDbBean;
import com.elrano.imga.ui.message.dao.MessageDao;
import com.elrano.imga.ui.task.activity.detail.BriefDetailActivity;
import com.elrano.imga.ui.task.activity.detail.TaskDetailActivity;
import com.elrano.imga.ui.task.activity.evaluate.EvaluateActivity;
import com.elrano.imga.ui.task.activity.evaluate.EvaluateListActivity;
import com.elrano.imga.ui.task.activity.infocollect.TaskFinishedInfoColletActivity;
import com.elrano.imga.ui.task.activity.infocollect.TaskNotFinishInfoColletActivity;
import com.elrano.imga.ui.task.bean.detail.reqbean.TaskInfoReqBean;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskResBean;
import com.elrano.imga.ui.task.bean.task.reqbean.SetTaskDoingReqBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.STaskScheduleResBean;
import com.elrano.imga.ui.task.logic.task.DBLogic;
import com.elrano.imga.ui.task.logic.taskdetail.TaskDetailLogic2;
import com.elrano.imga.util.BDMapUtil;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.FormatUtil;
import com.elrano.imga.util.LogUtil;
import com.elrano.imga.util.StringUtil;

import java.io.Serializable;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 任务主页
 */

public class TaskHomeActivity extends BaseUIActivity {

    public static final int ID_SERVICE_RECORD = R.id.ll_home_servicerecord;
    public static final int ID_SITE_SITIATION = R.id.ll_home_sitesonditions;
    public static final int ID_DEAL_RESULT = R.id.ll_home_result;
    public static final int ID_TYPE_SERVICE_RECORD = 0;
    public static final int ID_TYPE_SITE_SITUATION = 1;
    public static final int ID_TYPE_RESULT = 2;

    public static final int VID_IV_MAP = R.id.iv_task_iv;
    public static final int VID_MAP = R.id.rv_task_iv;

    public static final int VID_STATUS = R.id.tv_status;
    public static final int VID_SHORT_NAME = R.id.tv_shortname;
    public static final int VID_TASK_NUM = R.id.tv_tasknum;
    public static final int VID_TODAY_TIME = R.id.tv_today;
    public static final int VID_START_TIME = R.id.tv_starttime;
    public static final int VID_END_TIME = R.id.tv_endtime;
    public static final int VID_WORK_HOURS = R.id.tv_workhours;
    public static final int VID_CUSTOMER_TATING = R.id.tv_rate;
    public static final int VID_CONTACT_MAN = R.id.tv_contactman;
    public static final int VID_PHONE = R.id.tv_phone;
    public static final int VID_DUTE = R.id.tv_dute;
    public static final int VID_START_POSITION = R.id.tv_nowposition;
    public static final int VID_TAEGET_POSITION = R.id.tv_targetposition;
    public static final int VID_IV_WEATHER = R.id.iv_weather;
    public static final int VID_CHARGE = R.id.tv_charge;
    public static final int VID_CUSTOMER_NUM = R.id.tv_customernum;
    public static final int VID_COMMENT = R.id.rb_home_comment;
    public static final int VID_LL_CONFIGURATION = R.id.ll_configuration;
    public static final int VID_TASK_PROBLEM = R.id.tv_problem;

    public static final int VID_DETIAL_1 = R.id.ll_detail1;
    public static final int VID_DETIAL_2 = R.id.ll_detail2;
    public static final int VID_DETIAL_3 = R.id.ll_detail3;
    public static final int ID_EVALUATE = R.id.rl_evaluate;

    @ViewInject(R.id.tv_contactman)
    protected TextView contactManTv;

    @ViewInject(R.id.tv_dute)
    protected TextView duteTv;

    @ViewInject(R.id.rb_home_comment)
    protected SWRatingBar commitRb;

    @ViewInject(R.id.tv_rate)
    protected TextView costomerRateTv;

    @ViewInject(R.id.tv_charge)
    protected TextView chargeTv;

    @ViewInject(R.id.tv_endtime)
    protected TextView endTimeTv;

    @ViewInject(R.id.tv_starttime)
    protected TextView startTimeTv;

    @ViewInject(R.id.tv_today)
    protected TextView todayTimeTv;

    @ViewInject(R.id.tv_status)
    protected TextView statusTv;

    @ViewInject(R.id.tv_nowposition)
    protected TextView nowPositionTv;

    @ViewInject(R.id.tv_phone)
    protected TextView phoneTv;

    @ViewInject(R.id.tv_targetposition)
    protected TextView targetPostionTv;

    @ViewInject(R.id.tv_shortname)
    protected TextView shortNameTv;

    @ViewInject(R.id.tv_workhours)
    protected TextView workHourTv;

    @ViewInject(R.id.tv_weather)
    protected TextView weatherTv;

    @ViewInject(R.id.tv_customernum)
    protected TextView customerNumTv;

    @ViewInject(R.id.tv_tasknum)
    protected TextView taskNumTv;

    @ViewInject(R.id.iv_weather)
    protected ImageView weatherIv;

    @ViewInject(R.id.rv_task_iv)
    protected View mapView;

    @ViewInject(R.id.iv_task_iv)
    protected ImageView mapIv;

    @ViewInject(R.id.tv_problem)
    protected TextView problemV;

    @ViewInject(R.id.sv_home)
    protected HomeScrollView homeScrollView;

    @ViewInject(R.id.ll_taskhome_topmid)
    View topMidView;
    @ViewInject(R.id.ll_taskhome_topleft)
    View topLeftView;

    protected TaskResBean taskResBean;
    STaskScheduleResBean sTaskScheduleResBean;

    DBLogic dbLogic = new DBLogic();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ViewGroup.LayoutParams layoutParams = topMidView.getLayoutParams();
        layoutParams.height = topLeftView.getLayoutParams().height;
        topMidView.setLayoutParams(layoutParams);
    }

    @ViewInject(R.id.refresh)
    MaterialRefreshLayout refreshLayout;


    @ViewInject(R.id.tv_distancetime)
    TimingTextView distanceTimeTv;
    @ViewInject(R.id.tv_iscommit)
    TextView isCommitTv;
    @ViewInject(R.id.tv_tomorrow)
    TextView torrowTv;
    @ViewInject(R.id.tv_startarea)
    TextView todayAreaTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onUIInit();
        onUIDataInit();
        if (getIntent().getSerializableExtra("DATA_INTENT") != null) {
            if (MethodConstant.getAccount(activity).equals("")) {
                finish();
            } else {
                onNetInit();
                onNetDataInit((Integer) getIntent().getSerializableExtra("DATA_INTENT"), null);
                onLocationInit();
                onReceiverInit();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void onUIInit() {
        setBottomView();
        commitRb.setmClickable(false);
        setTitleStr(R.string.app_name);
        setBackVisible(View.VISIBLE);
        setBackViewRes(R.drawable.icon_navigation);
        setMessageIcoVisible(View.VISIBLE);
        setRightVisible(View.VISIBLE);
        setNotReadMsgNum(0);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onNetDataInit((Integer) getIntent().getSerializableExtra("DATA_INTENT"), new OnNetFinishInterf() {
                    @Override
                    public void onNetFinish() {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }


    TaskDetailLogic2 taskDetailLogic;

    protected void onNetInit() {
        taskDetailLogic = new TaskDetailLogic2(TaskHomeActivity.this);
    }

    @Override
    public void onBackViewEvent() {
    }

    protected void onUIDataInit() {
        setNotReadMsgNum(dbLogic.onUIDataInit(activity));
    }

    /**
     * 任务详情
     *
     * @param id
     */
    protected void onNetDataInit(final Integer id, final OnNetFinishInterf onNetFinishInterf) {
        if (id != null) {
            final TaskInfoReqBean reqBean = new TaskInfoReqBean();
            reqBean.set_id(StringUtil.getStr(id));
            reqBean.setIdSch(id);

            taskDetailLogic.onLoadNetTaskInfoData(reqBean, new OnNetWorkResInterf<TaskResBean>() {
                @Override
                public boolean onNetWorkReqStart() {
                    onStarLoading();
                    return reqBean.getIdSch() != null;
                }

                @Override
                public void onNetWorkFail(int netCode, String msg) {
                    if (onNetFinishInterf != null) {
                        onNetFinishInterf.onNetFinish();
                    }
                    onStopLoading();
                }

                @Override
                public void onNetWorkResSuccess(TaskResBean taskResBean) {

                    if (onNetFinishInterf != null) {
                        onNetFinishInterf.onNetFinish();
                    }
                    onStopLoading();
                    TaskHomeActivity.this.taskResBean = taskResBean;
                    sTaskScheduleResBean = taskResBean.getResult().getTask();
                    onUIDataInit(taskResBean);
                }
            });
        }
    }

    // 定位客户端与其监听：拿到城市时停下，界面销毁时也停下
    LocationClient locationClient;
    SWBDLocationListener locationListener;

    protected void onLocationInit() {
        taskDetailLogic.onloadNetLocationData(activity, locationListener = new SWBDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    if (location.getCity() != null) {
                        nowPositionTv.setText(location.getCity());
                        onWeatherInit(location.getCity(), location.getProvince());
                        if (locationClient != null) {
                            locationClient.unRegisterLocationListener(this);
                            locationClient.stop();
                        }
                    }
                }
            }

            @Override
            public void onLocalClient(LocationClient mLocationClient) {
                locationClient = mLocationClient;
            }
        });
    }

    protected void onWeatherInit(String city, String province) {
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        new HomeLogic2(activity).onNetLoadWeather(city, province, new OnNetWeatherInterf() {
            @Override
            public boolean onNetWeatherGetting() {
                return true;
            }

            @Override
            public void onNetWeatherSuccess(WeatherResBean weatherResBean) {
                if (weatherResBean != null && weatherResBean.getResult() != null && !weatherResBean.getResult().isEmpty() && weatherResBean.getResult().get(0) != null) {
                    weatherTv.setText(StringUtil.getStr(weatherResBean.getResult().get(0).getTemperature()) + "  " + StringUtil.getStr(weatherResBean.getResult().get(0).getWeather()));
                    int imgRes = R.drawable.whether;
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_cloud))) {
                        imgRes = R.drawable.icon_cloud;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_cloudy))) {
                        imgRes = R.drawable.icon_cloudy;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_ice))) {
                        imgRes = R.drawable.icon_ice;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_rain))) {
                        imgRes = R.drawable.icon_rain;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_snow))) {
                        imgRes = R.drawable.icon_snow;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_sunny))) {
                        imgRes = R.drawable.icon_sunny;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_thunder))) {
                        imgRes = R.drawable.icon_thunder;
                    }
                    if (weatherResBean.getResult().get(0).getWeather().contains(getResources().getString(R.string.string_weather_wind))) {
                        imgRes = R.drawable.icon_wind;
                    }
                    weatherIv.setBackgroundResource(imgRes);
                }
            }

            @Override
            public void onNetWeaterFailed(String result) {

            }
        });
    }

    protected void onTaskStatusChange() {
        final Integer id = (Integer) getIntent().getSerializableExtra("DATA_INTENT");
        SetTaskDoingReqBean taskDoingReqBean = new SetTaskDoingReqBean();
        taskDoingReqBean.setIdSch(StringUtil.getStr(id));
        taskDetailLogic.onNetChangeStatus(taskDoingReqBean, new OnNetWorkResInterf<SetTaskDoingReqBean>() {
            @Override
            public boolean onNetWorkReqStart() {
                return StringUtil.getStr(id) != null;
            }

            @Override
            public void onNetWorkFail(int netCode, String msg) {

            }

            @Override
            public void onNetWorkResSuccess(SetTaskDoingReqBean paramResBean) {

            }

        });
    }

    /**
     * 初始化数据
     */
    public void onUIDataInit(TaskResBean bean) {
        if (bean != null && bean.getResult() != null) {
            if (bean.getResult().getTask().getStatus().equals("已发布")) {
                onTaskStatusChange();
            }
            //设备
            String hardware = StringUtil.getStr(bean.getResult().getIndustryConfig() == null ? "" : bean.getResult().getIndustryConfig().getMachine())
                    + "/" +
                    StringUtil.getStr(bean.getResult().getIndustryConfig() == null ? "" : bean.getResult().getIndustryConfig().getVersion())
                    + "/" +
                    StringUtil.getStr(bean.getResult().getIndustryConfig() == null ? "" : bean.getResult().getIndustryConfig().getConfig());
            hardwareTv.setText(hardware);
            if (sTaskScheduleResBean != null) {
                try {
                    String problemLabel = "现场摘要:";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(problemLabel + "  " + StringUtil.getStr(sTaskScheduleResBean.getIssueReason()));
                    ForegroundColorSpan labelColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                    ForegroundColorSpan reasonColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.grey));
                    TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(activity, R.style.item_rate_text_style1);
                    spannableStringBuilder.setSpan(appearanceSpan, 0, problemLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(labelColorSpan, 0, problemLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(reasonColorSpan, problemLabel.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    problemV.setText(spannableStringBuilder);

                    //客户简称
                    String shortName = StringUtil.getStr(sTaskScheduleResBean.getsCustomers() == null || sTaskScheduleResBean.getsCustomers().size()
                            == 0 ? "" : sTaskScheduleResBean.getsCustomers().get(0).getProvince())
                            + "/"
                            + StringUtil.getStr(sTaskScheduleResBean.getsCustomers() == null || sTaskScheduleResBean.getsCustomers().size()
                            == 0 ? "" : sTaskScheduleResBean.getsCustomers().get(0).getShortName());
                    shortNameTv.setText(shortName);
                    //任务编号
                    taskNumTv.setText(StringUtil.getStr(sTaskScheduleResBean.getTaskNum()));
                    //今天时间
                    todayTimeTv.setText(StringUtil.getStr(DateFormat.getTodayYYYYMMDD2()));
                    //计划到达时间
                    startTimeTv.setText(StringUtil.getStr(DateFormat.convent_HHmm(sTaskScheduleResBean.getPlanArriveTime())));
                    //计划完成时间
                    endTimeTv.setText(StringUtil.getStr(DateFormat.convent_HHmm(sTaskScheduleResBean.getPlanFinishTime())));
                    //耗用工时
                    String workHours = StringUtil.getStr(sTaskScheduleResBean.getRealWorkTime()) + "小时/" + StringUtil.getStr(sTaskScheduleResBean.getWorkHours()) + "工时";
                    workHourTv.setText(workHours);
                    //客户评级
                    costomerRateTv.setText(StringUtil.getStr(sTaskScheduleResBean.getLevel()));
                    //联系人
                    contactManTv.setText(StringUtil.getStr(sTaskScheduleResBean.getContactName()));
                    //电话
                    phoneTv.setText(StringUtil.getStr(sTaskScheduleResBean.getContactPhone()));
                    //职务
                    duteTv.setText(StringUtil.getStr(sTaskScheduleResBean.getPosition()));
                    //目标地区
                    targetPostionTv.setText(StringUtil.getStr(sTaskScheduleResBean.getProvince()));
                    targetPostionTv.requestFocus();
                    targetPostionTv.setSelected(true);
                    //评价
                    statusTv.setText(StringUtil.getStr(sTaskScheduleResBean.getEvaluation()));
                    //费用
                    chargeTv.setText(StringUtil.getStr(sTaskScheduleResBean.getCharge()));
                    //客户编号
                    customerNumTv.setText(StringUtil.getStr(sTaskScheduleResBean.getUserId()));
                    //客户评价
                    commitRb.setStar(FormatUtil.getInstance().getFloat(sTaskScheduleResBean.getRate()));
                    //任务类型
                    statusTv.setText(StringUtil.getStr(sTaskScheduleResBean.getTaskType()));
                    distanceTimeTv.setTime(sTaskScheduleResBean.getPlanFinishTime());
                    if (sTaskScheduleResBean.getStatus().equals("已发布") || sTaskScheduleResBean.getStatus().equals("执行中")) {
                        isCommitTv.setText(getResources().getString(R.string.string_commit_no));
                    } else {
                        isCommitTv.setText(getResources().getString(R.string.string_commit_yes));
                    }

                    torrowTv.setText("(" + DateFormat.formatDateTime(sTaskScheduleResBean.getPlanFinishTime()) + ")");
                    todayAreaTv.setText("(" + DateFormat.formatDateTime(sTaskScheduleResBean.getPlanArriveTime()) + ")");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int setContaineView() {
        return R.layout.activity_task_home;
    }

    @Event({//组件点击
            R.id.rv_task_iv,
            R.id.ll_detail1, R.id.ll_detail2, R.id.ll_detail3, R.id.ll_problem,
            ID_DEAL_RESULT, ID_SERVICE_RECORD, ID_SITE_SITIATION, ID_EVALUATE
    })
    private void onClick(View view) {
        if (sTaskScheduleResBean != null) {
            switch (view.getId()) {
                case R.id.rv_task_iv://地图导航
                    BDMapUtil.getInstance().goTo(activity, sTaskScheduleResBean.getProvince());
                    break;
                //客户信息
                case R.id.ll_detail1://客户信息
                    Intent cusIntent = new Intent(TaskHomeActivity.this, TaskDetailActivity.class);
                    cusIntent.putExtra("DATA_INTENT", sTaskScheduleResBean.getCustomerId() == null ? "" : (Serializable) sTaskScheduleResBean.getCustomerId());
                    cusIntent.putExtra("DATA_INTENT2", ID_TYPE_SERVICE_RECORD);
                    startActivity(cusIntent);
                    break;
                case R.id.ll_detail2://设备信息
                    Intent machineIntent = new Intent(TaskHomeActivity.this, TaskDetailActivity.class);
                    machineIntent.putExtra("DATA_INTENT", sTaskScheduleResBean.getCustomerId() == null ? "" : (Serializable) sTaskScheduleResBean.getCustomerId());
                    machineIntent.putExtra("DATA_INTENT2", TaskDetailActivity.ID_TASK_DETAIL_CONFIGURATION);
                    startActivity(machineIntent);
                    break;
                case R.id.ll_detail3://服务站信息
                    Intent serverIntent = new Intent(TaskHomeActivity.this, TaskDetailActivity.class);
                    serverIntent.putExtra("DATA_INTENT", sTaskScheduleResBean.getCustomerId() == null ? "" : (Serializable) sTaskScheduleResBean.getCustomerId());
                    serverIntent.putExtra("DATA_INTENT2", TaskDetailActivity.ID_TASK_DETAIL_CORRES);
                    startActivity(serverIntent);
                    break;
                case R.id.ll_problem://现场摘要
                    Intent resaonInten = new Intent(activity, BriefDetailActivity.class);
                    resaonInten.putExtra("DATA_DATA", sTaskScheduleResBean.getIssueReason());
                    startActivity(resaonInten);
                    break;
                case ID_SERVICE_RECORD://服务记录
                    Intent intent1;
                    int title = R.string.string_task_servicerecord;
                    if (sTaskScheduleResBean.getStatus().equals("已完成") || sTaskScheduleResBean.getStatus().equals("已归档") || sTaskScheduleResBean.getStatus().equals("已审核") || isFinished(ID_TYPE_SERVICE_RECORD)) {
                        intent1 = new Intent(TaskHomeActivity.this, TaskFinishedInfoColletActivity.class);
                    } else {
                        intent1 = new Intent(TaskHomeActivity.this, TaskNotFinishInfoColletActivity.class);
                    }
                    intent1.putExtra("title", title);
                    intent1.putExtra("DATA_INTENT", sTaskScheduleResBean);
                    startActivityForResult(intent1, 123);
                    break;
                case ID_SITE_SITIATION://现场情况
                    Intent intent2;
                    title = R.string.string_task_siteconditions;
                    if (sTaskScheduleResBean.getStatus().equals("已完成") || sTaskScheduleResBean.getStatus().equals("已归档") || sTaskScheduleResBean.getStatus().equals("已审核") || isFinished(ID_TYPE_SITE_SITUATION)) {
                        intent2 = new Intent(TaskHomeActivity.this, TaskFinishedInfoColletActivity.class);
                    } else {
                        intent2 = new Intent(TaskHomeActivity.this, TaskNotFinishInfoColletActivity.class);
                    }
                    intent2.putExtra("title", title);
                    intent2.putExtra("DATA_INTENT", sTaskScheduleResBean);
                    startActivityForResult(intent2, 123);
                    break;
                case R.id.ll_home_result://处理结果
                    Intent intent3;
                    title = R.string.string_task_processingresults;
                    if (sTaskScheduleResBean.getStatus().equals("已完成") || sTaskScheduleResBean.getStatus().equals("已归档") || sTaskScheduleResBean.getStatus().equals("已审核") || isFinished(ID_TYPE_RESULT)) {
                        intent3 = new Intent(TaskHomeActivity.this, TaskFinishedInfoColletActivity.class);
                    } else {
                        intent3 = new Intent(TaskHomeActivity.this, TaskNotFinishInfoColletActivity.class);
                    }
                    intent3.putExtra("title", title);
                    intent3.putExtra("DATA_INTENT", sTaskScheduleResBean);
                    startActivityForResult(intent3, 123);
                    break;
                case ID_EVALUATE://评论
                    if (sTaskScheduleResBean.getStatus().equals("已完成") || sTaskScheduleResBean.getStatus().equals("已归档") || sTaskScheduleResBean.getStatus().equals("已审核")) {
                        Intent intent = new Intent(TaskHomeActivity.this, EvaluateListActivity.class);
                        intent.putExtra("DATA_INTENT", sTaskScheduleResBean);
                        startActivity(intent);
                    } else if (sTaskScheduleResBean.getStatus().equals("已发布") || sTaskScheduleResBean.getStatus().equals("执行中")) {
                        Intent intent = new Intent(TaskHomeActivity.this, EvaluateActivity.class);
                        intent.putExtra("DATA_INTENT", sTaskScheduleResBean);
                        startActivity(intent);
                    }

                    break;
            }
        }
    }

    protected boolean isFinished(int type) {
        boolean finished = false;
        switch (type) {
            case ID_TYPE_SERVICE_RECORD:
                if (sTaskScheduleResBean.getVisiteRecord() != null && !sTaskScheduleResBean.getVisiteRecord().equals("")) {
                    finished = true;
                } else if (sTaskScheduleResBean.getVisiteRecordUrl() != null && sTaskScheduleResBean.getVisiteRecordUrl().size() > 0) {
                    finished = true;
                }
                break;
            case ID_TYPE_SITE_SITUATION:
                if (sTaskScheduleResBean.getLiveSituation() != null && !sTaskScheduleResBean.getLiveSituation().equals("")) {
                    finished = true;
                } else if (sTaskScheduleResBean.getLiveSituationUrl() != null && sTaskScheduleResBean.getLiveSituationUrl().size() > 0) {
                    finished = true;
                }
                break;
            case ID_TYPE_RESULT:
                if (sTaskScheduleResBean.getProcessResult() != null && !sTaskScheduleResBean.getProcessResult().equals("")) {
                    finished = true;
                } else if (sTaskScheduleResBean.getProcessResultUrl() != null && sTaskScheduleResBean.getProcessResultUrl().size() > 0) {
                    finished = true;
                }
                break;
            default:
                break;
        }
        return finished;
    }

    BaseMessageReceiver baseMessageReceiver;

    private void onReceiverInit() {
        baseMessageReceiver = new BaseMessageReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                LogUtil.E("taskrecerver");
                if (activity != null) {
                    MessageDao messageDao = new MessageDao(activity, new MessageDbBean());
                    int notReadMessageCount = messageDao.getNotReadMessageCount(MethodConstant.getAccount(activity));
                    setNotReadMsgNum(notReadMessageCount);
                }
            }
        };
        registerReceiver(baseMessageReceiver, new IntentFilter("action_base_recerver"));
    }

    public class TaskReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the receiver is only registered when a task id and an account are present
        if (baseMessageReceiver != null) {
            unregisterReceiver(baseMessageReceiver);
        }
        // the location client may still be waiting for a city
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onNetDataInit((Integer) getIntent().getSerializableExtra("DATA_INTENT"), null);
    }


    @ViewInject(R.id.tv_hardware)
    TextView hardwareTv;
}
