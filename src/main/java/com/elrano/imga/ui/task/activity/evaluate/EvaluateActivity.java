/*
 * Lets the user rate and comment on one task schedule, and lists that schedule's earlier
 * evaluations. onCreate takes an STaskScheduleResBean from "DATA_INTENT", wires pull-to-refresh,
 * fills the header with short name and rate, labels the extend button "提交" and loads the history
 * through EvaluationLogic2. Submitting runs onExtendClick, which asks for confirmation in a bottom
 * sheet. onCommitEvaluate then sends the star count and text, and on success calls the
 * application's exit and starts HomeActivity. Each network call takes an optional
 * OnNetFinishInterf, run on success and on failure, which the caller uses to close a refresh
 * indicator or the sheet.
 */
package com.elrano.imga.ui.task.activity.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrano.imga.R;
import com.elrano.imga.application.SWApplication;
import com.elrano.imga.network.interf.OnNetWorkResInterf;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.interf.OnNetFinishInterf;
import com.elrano.imga.ui.base.view.SWRatingBar;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.task.adapter.evaluate.EvaluateListAdapter;
import com.elrano.imga.ui.task.bean.evaluate.reqbean.EvaluateListReqBean;
import com.elrano.imga.ui.task.bean.evaluate.reqbean.EvaluateReqBean;
import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateListResBean;
import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateResBean;
import com.elrano.imga.ui.task.bean.tasklist.resbean.STaskScheduleResBean;
import com.elrano.imga.ui.task.logic.evaluation.EvaluationLogic2;
import com.elrano.imga.util.LoadUtil;
import com.elrano.imga.util.SheetDialogUtil;
import com.elrano.imga.util.StringUtil;
import com.elrano.imga.util.ToastUtil;

import org.xutils.view.annotation.ViewInject;

public class EvaluateActivity extends BaseUIActivity {

	@ViewInject(R.id.lv_evaluate_hostory)
	private ListView historyLv;

	public static final int ID_VIEW_LV_HISTORY = R.id.lv_evaluate_hostory;

	@ViewInject(R.id.rb_evaluation)
	private SWRatingBar evaluationRb;
	@ViewInject(R.id.tv_shortname)
	private TextView shortNameTv;
	@ViewInject(R.id.tv_rate)
	private TextView ratingTv;
	@ViewInject(R.id.refresh)
	MaterialRefreshLayout refreshLayout;

	@ViewInject(R.id.et_evaluate)
	private EditText evaluateEdt;

	public static final int EVALUATEINPUT_VIEWID = R.id.et_evaluate;

	EvaluateListAdapter evaluateListAdapter;

	EvaluationLogic2 evaluationLogic;

	/**
	 * This bean supplies the request ids and the header; while it is null, onExtendClick does
	 * nothing.
	 */
	STaskScheduleResBean sTaskScheduleResBean;

	@Override
	protected int setContaineView() {
		return R.layout.activity_evaluate_evaluate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleStr(R.string.string_title_task_remark);
		if (getIntent() != null
				&& getIntent().getSerializableExtra("DATA_INTENT") != null) {
			sTaskScheduleResBean = (STaskScheduleResBean) getIntent()
					.getSerializableExtra("DATA_INTENT");
			if (sTaskScheduleResBean == null) {
				return;
			}
			onUIinit();
			onUIInit(sTaskScheduleResBean);
			setExtendText("提交");
			// This must come before onNetLoadevaluateList, which calls evaluationLogic directly.
			evaluationLogic = new EvaluationLogic2(this);
			onNetLoadevaluateList(null);
		}

	}

	private void onNetLoadevaluateList(final OnNetFinishInterf onNetFinishInterf) {
		final EvaluateListReqBean evaluateListReqBean = new EvaluateListReqBean();
		// Both request ids come from the same schedule id, one as a string and one as its own
		// type.
		evaluateListReqBean.set_id(StringUtil
				.getStr(sTaskScheduleResBean.getId()));
		evaluateListReqBean.setIdSch(sTaskScheduleResBean.getId());
		evaluationLogic.onNetEvaluateList(evaluateListReqBean,
				new OnNetWorkResInterf<EvaluateListResBean>() {

					@Override
					public boolean onNetWorkReqStart() {
						boolean flag = true;
						// Reports false, after a toast, when the schedule id is null; otherwise
						// true.
						if (evaluateListReqBean.getIdSch() == null) {
							ToastUtil.getInstance().show(
									EvaluateActivity.this.activity, "账号为空");
							flag = false;
						}
						return flag;
					}

					@Override
					public void onNetWorkResSuccess(EvaluateListResBean resBean) {
						if (onNetFinishInterf != null)
							onNetFinishInterf.onNetFinish();
						// A new adapter is built from each response, so refresh and load-more both
						// show the returned list in place of the old one rather than appending to
						// it.
						onUILoadEvaluationList(resBean);
					}

					@Override
					public void onNetWorkFail(int type, String msg) {
						// On failure only the indicator is closed; the list on screen is left as
						// it was.
						if (onNetFinishInterf != null)
							onNetFinishInterf.onNetFinish();

					}
				});
	}

	@Override
	public void onExtendClick(View view) {
		super.onExtendClick(view);
		if (sTaskScheduleResBean == null)
			return;
		// Only an empty field is refused; a field with only a space has length 1 and passes.
		if (evaluateEdt.getText().toString().length() == 0) {
			ToastUtil.getInstance().show(activity, "你还没有评论哦");
			return;
		} else {
			final View bottomV = LayoutInflater.from(activity).inflate(
					R.layout.dialog_evaluation, null);
			// Confirming starts the commit and dismisses the sheet once the request finishes,
			// whether it succeeds or fails; cancelling just dismisses it.
			SheetDialogUtil.getInstance().showBottomSheet(activity, bottomV);
			bottomV.findViewById(R.id.tv_makesure).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onCommitEvaluate(new OnNetFinishInterf() {

								@Override
								public void onNetFinish() {
									SheetDialogUtil.getInstance().dismess();
								}
							});
						}
					});
			bottomV.findViewById(R.id.tv_cancle).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							SheetDialogUtil.getInstance().dismess();

						}
					});

		}

	}

	/** 提交评论 */
	private void onCommitEvaluate(final OnNetFinishInterf onNetFinishInterf) {
		final EvaluateReqBean reqBean = new EvaluateReqBean();
		reqBean.setIdSch(sTaskScheduleResBean.getId());
		// The star count becomes its decimal string, so 4 stars is sent as "4".
		reqBean.setRateSch(evaluationRb.getSelectStart() + "");
		reqBean.setEvaluationSch(evaluateEdt.getText().toString());
		evaluationLogic.onNetEvaluate(reqBean,
				new OnNetWorkResInterf<EvaluateResBean>() {

					@Override
					public boolean onNetWorkReqStart() {
						boolean flag = true;
						LoadUtil.getInstance().onStartLoading(
								EvaluateActivity.this);
						// The id and text are checked again here, since the text may change
						// between the first check and confirming.
						if (reqBean.getIdSch() == null) {
							ToastUtil.getInstance().show(
									EvaluateActivity.this.activity, "账号为空");
							flag = false;
						} else if (evaluateEdt.getText().toString().length() == 0) {
							ToastUtil.getInstance().show(
									EvaluateActivity.this.activity, "信息填写不全");
							flag = false;
						}
						return flag;
					}

					@Override
					public void onNetWorkResSuccess(EvaluateResBean resBean) {
						LoadUtil.getInstance().onStopLoading();
						if (onNetFinishInterf != null)
							onNetFinishInterf.onNetFinish();
						Toast.makeText(EvaluateActivity.this, "评价成功",
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent(EvaluateActivity.this.activity,
								HomeActivity.class);
						// exit() on the application runs before HomeActivity is started from this
						// activity's own context.
						SWApplication application = (SWApplication) getApplication();  
				        application.exit();
						startActivity(intent);
					}

					@Override
					public void onNetWorkFail(int type, String msg) {
						if (onNetFinishInterf != null)
							onNetFinishInterf.onNetFinish();
						LoadUtil.getInstance().onStopLoading();
						ToastUtil.getInstance().show(EvaluateActivity.this, msg);
						LoadUtil.getInstance().onStopLoading();
					}
				});
	}

	private void onUIinit() {
		// Pull-down and load-more both reload the whole list and differ only in which finish
		// method closes the indicator.
		refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// 下拉刷新触发
				OnNetFinishInterf onNetFinishInterf = new OnNetFinishInterf() {

					@Override
					public void onNetFinish() {
						refreshLayout.finishRefresh();
					}
				};
				onNetLoadevaluateList(onNetFinishInterf);
			}

			@Override
			public void onRefreshLoadMore(
					MaterialRefreshLayout materialRefreshLayout) {
				OnNetFinishInterf onNetFinishInterf = new OnNetFinishInterf() {

					@Override
					public void onNetFinish() {
						refreshLayout.finishRefreshLoadMore();
					}
				};
				onNetLoadevaluateList(onNetFinishInterf);
			}

		});
	}

	public void onUIInit(STaskScheduleResBean sTaskScheduleResBean) {
		if (sTaskScheduleResBean != null) {
			// The short name comes only from the first customer; a null or empty list, or a null
			// first entry, shows "", so [null, X] shows "" even though X exists.
			shortNameTv.setText(StringUtil
					.getStr(sTaskScheduleResBean.getsCustomers() == null
							|| sTaskScheduleResBean.getsCustomers().isEmpty() ? ""
							: (sTaskScheduleResBean.getsCustomers().get(0) == null ? ""
									: sTaskScheduleResBean.getsCustomers()
										.get(0).getShortName())));
			ratingTv.setText(StringUtil.getStr(sTaskScheduleResBean.getRate()));
		}
	}

	/** 历史界面再此进行加载 */
	public void onUILoadEvaluationList(EvaluateListResBean resBean) {
		// A new adapter replaces the old one on every load.
		evaluateListAdapter = new EvaluateListAdapter(this, resBean);
		historyLv.setAdapter(evaluateListAdapter);
	}
}
