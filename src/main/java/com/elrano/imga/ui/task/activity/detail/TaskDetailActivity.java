/*
 * Shows one customer's task detail as three swipeable fragment pages (customer info,
 * configuration, correspondence) with three tab buttons kept in step with the pager. onCreate
 * reads an Integer customer id from "DATA_INTENT", creates TaskDetailLogic2 and calls onUIInit,
 * which hands that id to every fragment and picks the first page from "DATA_INTENT2". Tapping a
 * button (onSwitch) and swiping (the page change listener) both end in the same three select
 * methods. Each select method moves the pager, marks one button selected with white text and
 * resets the other two to color_text_main. onUIInit appends to the shared fragments list, so
 * calling it a second time would add three more pages.
 */
package com.elrano.imga.ui.task.activity.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.activity.BaseUIActivity;
import com.elrano.imga.ui.base.listener.BaseOnPagerChangeListener;
import com.elrano.imga.ui.pact.adapter.detail.PactDetailVPAdpater;
import com.elrano.imga.ui.task.fragment.detail.TaskConfigurationFragment;
import com.elrano.imga.ui.task.fragment.detail.TaskCorrespondenceFragment;
import com.elrano.imga.ui.task.fragment.detail.TaskCustomerInfoFragment;
import com.elrano.imga.ui.task.interf.TaskDetailViewInterf;
import com.elrano.imga.ui.task.logic.taskdetail.TaskDetailLogic2;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseUIActivity implements
		TaskDetailViewInterf {

	@ViewInject(R.id.vp_container)
	ViewPager detailVp;
	/** 表单切换 */
	@Event(value = { VID_TASK_DETAIL_INFO, VID_TASK_DETAIL_CONFIGURATION,
			VID_TASK_DETAIL_CORRES })
	private void onSwitch(View view) {
		// The VID_ constants are the layout ids of the three buttons, so a click on each button
		// selects its own page.
		switch (view.getId()) {
		case VID_TASK_DETAIL_INFO:
			selectConstomer();
			break;
		case VID_TASK_DETAIL_CONFIGURATION:
			selectConfigration();
			break;
		case VID_TASK_DETAIL_CORRES:
			selectCorrespondence();
			break;

		default:
			break;
		}
	}

	@Override
	protected int setContaineView() {
		return R.layout.activity_task_detail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleStr(R.string.string_title_task_situation);
		if (getIntent() != null
				&& getIntent().getSerializableExtra("DATA_INTENT") != null) {
			// Without this extra nothing is built, and the pager stays without an adapter or
			// pages.
			customerId = (Integer) getIntent().getSerializableExtra(
					"DATA_INTENT");
			taskDetailLogic = new TaskDetailLogic2(this);
			onUIInit(customerId);
		}
	}

	// 布局对象集合
	@ViewInject(R.id.btn_taskdetail_customer)
	protected View customerView;
	@ViewInject(R.id.btn_taskdetail_configuration)
	protected View configurationView;
	/**
	 * ID_ constants are pager positions and VID_ constants are button ids; each ID/VID pair links
	 * one page to its button.
	 */
	public static final int ID_TASK_DETAIL_INFO = 0;
	public static final int VID_TASK_DETAIL_INFO = R.id.btn_taskdetail_customer;
	public static final int ID_TASK_DETAIL_CONFIGURATION = 1;
	public static final int VID_TASK_DETAIL_CONFIGURATION = R.id.btn_taskdetail_configuration;
	@ViewInject(R.id.btn_taskdetail_correspondence)
	protected View correspondenceView;
	public static final int ID_TASK_DETAIL_CORRES = 2;
	public static final int VID_TASK_DETAIL_CORRES = R.id.btn_taskdetail_correspondence;

	/**
	 * These hold the same button ids as the VID_ constants under other names.
	 */
	public static final int CUSTOMER_ID = R.id.btn_taskdetail_customer;
	public static final int CONFIGURATION_ID = R.id.btn_taskdetail_configuration;
	public static final int CORRESPONDENCE_ID = R.id.btn_taskdetail_correspondence;
	/**
	 * These inject the same three buttons as the View fields above, typed as Button so the select
	 * methods can set their text colour.
	 */
	@ViewInject(R.id.btn_taskdetail_customer)
	private Button infoView;
	@ViewInject(R.id.btn_taskdetail_correspondence)
	private Button corresView;
	@ViewInject(R.id.btn_taskdetail_configuration)
	private Button configView;
	Integer customerId;

	TaskDetailLogic2 taskDetailLogic;

	/**
	 * The order of this list gives the pager positions: 0 info, 1 configuration, 2 correspondence.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	/** 界面初始化 */
	public void onUIInit(Integer customerid) {
		// 客户信息界面
		TaskCustomerInfoFragment customerInfoFragment = new TaskCustomerInfoFragment();
		// Each fragment gets its own Bundle, with the customer id under "DATA_INTENT".
		Bundle bundle_basic = new Bundle();
		bundle_basic.putSerializable("DATA_INTENT", customerid);
		customerInfoFragment.setArguments(bundle_basic);
		fragments.add(customerInfoFragment);
		// 账户配置界面
		TaskConfigurationFragment configurationFragment = new TaskConfigurationFragment();
		Bundle bundle_account = new Bundle();
		bundle_account.putSerializable("DATA_INTENT", customerid);
		configurationFragment.setArguments(bundle_account);
		fragments.add(configurationFragment);
		// 通信地址界面
		TaskCorrespondenceFragment correspondenceFragment = new TaskCorrespondenceFragment();
		Bundle bundle_address = new Bundle();
		bundle_address.putSerializable("DATA_INTENT", customerid);
		correspondenceFragment.setArguments(bundle_address);
		fragments.add(correspondenceFragment);

		// 配置适配器
		detailVp.setOffscreenPageLimit(fragments.size());
		// With the offscreen limit equal to the page count (3), the pager keeps every page within
		// reach of the current one, so no page is torn down while swiping.
		detailVp.setAdapter(new PactDetailVPAdpater(
				getSupportFragmentManager(), fragments));
		// Positions here follow the add order above; reordering the fragments requires changing
		// the ID_ constants to match.
		detailVp.addOnPageChangeListener(new BaseOnPagerChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				switch (position) {
				case ID_TASK_DETAIL_INFO:
					selectConstomer();
					break;
				case ID_TASK_DETAIL_CONFIGURATION:
					selectConfigration();
					break;

				case ID_TASK_DETAIL_CORRES:
					selectCorrespondence();
					break;
				default:
					break;
				}
			}
		});
		// 选择界面
		if (getIntent() != null) {
			// A missing extra defaults to 0, the customer page; for example, DATA_INTENT2 = 2
			// opens the correspondence page. A value outside 0–2 selects nothing, so the pager
			// stays on position 0 with no button highlighted.
			int flag = getIntent().getIntExtra("DATA_INTENT2", ID_TASK_DETAIL_INFO);
			switch (flag) {
			case ID_TASK_DETAIL_INFO:
				selectConstomer();
				break;
			case ID_TASK_DETAIL_CONFIGURATION:
				selectConfigration();
				break;
			case ID_TASK_DETAIL_CORRES:
				selectCorrespondence();
				break;

			default:
				break;
			}
		}
	}

	// 切换到基本信息
	@Override
	public void selectConstomer() {
		// Each select method sets the same five properties (page, three selected states, text
		// colours), so the last call fully decides the tab state.
		detailVp.setCurrentItem(ID_TASK_DETAIL_INFO, true);
		customerView.setSelected(true);
		configurationView.setSelected(false);
		correspondenceView.setSelected(false);
		infoView.setTextColor(Color.WHITE);
		corresView
				.setTextColor(getResources().getColor(R.color.color_text_main));
		configView
				.setTextColor(getResources().getColor(R.color.color_text_main));
	}

	// 切换到结算配置
	@Override
	public void selectConfigration() {
		detailVp.setCurrentItem(ID_TASK_DETAIL_CONFIGURATION, true);
		customerView.setSelected(false);
		configurationView.setSelected(true);
		correspondenceView.setSelected(false);
		infoView.setTextColor(getResources().getColor(R.color.color_text_main));
		corresView.setTextColor(getResources().getColor(R.color.color_text_main));
		configView.setTextColor(Color.WHITE);
	}

	// 切换到通信地址
	@Override
	public void selectCorrespondence() {
		detailVp.setCurrentItem(ID_TASK_DETAIL_CORRES, true);
		customerView.setSelected(false);
		configurationView.setSelected(false);
		correspondenceView.setSelected(true);
		infoView.setTextColor(getResources().getColor(R.color.color_text_main));
		corresView.setTextColor(Color.WHITE);
		configView.setTextColor(getResources().getColor(R.color.color_text_main));
	}
}
