/*
 * End-to-end checks of the customer and contract screens against the seeded server. Each test
 * opens a screen as a user would, from a bottom bar or directly with an intent, waits until the
 * list adapters hold the expected row counts, then reads texts from rows the adapters draw and
 * follows the intents that taps start. One test drives the customer list adapter directly with
 * parsed JSON to check how it reuses a row view.
 */
package com.elrano.imga;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.elrano.imga.ui.customer.activity.detail.CustomerDetailActivity;
import com.elrano.imga.ui.customer.activity.list.CustomerListActivity;
import com.elrano.imga.ui.customer.adapter.CustomerListAdapter;
import com.elrano.imga.ui.customer.bean.resbean.CustomerListResBean;
import com.elrano.imga.ui.home.activity.HomeActivity;
import com.elrano.imga.ui.pact.activity.detail.PactDetailActivity;
import com.elrano.imga.ui.pact.activity.list.PactListActivity;
import com.elrano.imga.ui.pact.bean.list.resbean.Sconstracts;
import com.elrano.imga.ui.task.activity.task.TaskHomeActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerPactJobsTest extends AppTestBase {

    /** 列表的第position行（由列表自己的适配器画出） */
    private static View row(View root, int listId, int position) {
        // A new view from the adapter with no view to reuse, so the row can be read whether or not
        // the list has laid it out.
        ListView lv = (ListView) root.findViewById(listId);
        return lv.getAdapter().getView(position, null, lv);
    }

    private static int rows(View root, int listId) {
        ListAdapter a = ((ListView) root.findViewById(listId)).getAdapter();
        // -1 while no adapter is set, so a list that has not loaded yet never matches an expected
        // count.
        return a == null ? -1 : a.getCount();
    }

    @Test
    public void customerListFromTheBottomBarReloadsOnPullsAndOpensTheTappedCustomer() {
        HomeActivity home = launch("lisi");
        // The bottom menu item starts the customer list; openNext fails unless that is the next
        // started activity.
        tap(home.findViewById(R.id.rl_bottommenu_info));
        final CustomerListActivity list = openNext(home, CustomerListActivity.class);
        assertEquals("客户列表", list.getTitleStr());
        waitUntil(() -> rows(list.getWindow().getDecorView(), R.id.lv_customerlist) == 1);
        View first = row(list.getWindow().getDecorView(), R.id.lv_customerlist, 0);
        assertEquals("京北建工", text(first, R.id.tv_shortname));
        assertEquals("预拌混凝土与砂浆生产", text(first, R.id.tv_brief));
        assertEquals("孙主任", text(first, R.id.tv_manname));
        assertEquals("技术员", text(first, R.id.tv_dute));
        assertEquals("13900000033", text(first, R.id.tv_phone));

        final ListView lv = (ListView) list.findViewById(R.id.lv_customerlist);
        final MaterialRefreshLayout refresh = (MaterialRefreshLayout) list.findViewById(R.id.refresh);
        // Each reload installs a new adapter, so a change of adapter identity signals that a
        // reload finished.
        final ListAdapter before = lv.getAdapter();
        // A 300 px downward drag starts a refresh; the list is shifted down while it runs and must
        // return to 0 afterwards.
        drag(refresh, 50, 100, 50, 400); // 下拉
        assertTrue(lv.getTranslationY() > 0);
        waitUntil(() -> lv.getAdapter() != before && lv.getTranslationY() == 0);
        final ListAdapter afterDown = lv.getAdapter();
        // The upward drag loads more; the replaced adapter must still hold exactly one row.
        drag(refresh, 50, 400, 50, 100); // 上拉
        waitUntil(() -> lv.getAdapter() != afterDown);
        assertEquals(1, lv.getAdapter().getCount());

        tapRow(lv, 0);
        // The tapped row opens the customer detail with 3 as its DATA_INTENT extra, the same value
        // the detail test below opens with.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getSerializableExtra("DATA_INTENT"));
    }

    // 没有联系人的客户画进复用的行时，不留上一个客户的联系人
    @Test
    public void aCustomerRowWithoutAContactShowsNoOtherCustomersContact() {
        // Two customers, the second without sContact.
        CustomerListResBean res = new Gson().fromJson("{\"success\":true,\"result\":{\"customerList\":[{\"shortName\":\"京北建工\","
                + "\"sContact\":{\"name\":\"孙主任\",\"position\":\"技术员\",\"phone\":\"13900000033\"}},{\"shortName\":\"新客户\"}]}}",
                CustomerListResBean.class);
        CustomerListAdapter adapter = new CustomerListAdapter(RuntimeEnvironment.getApplication(), res);
        // Row 0 is drawn fresh, then row 1 is drawn into that same view as a reused convertView.
        View row = adapter.getView(0, null, null);
        adapter.getView(1, row, null);
        assertEquals("新客户", text(row, R.id.tv_shortname));
        // The three contact texts are joined so leftover text in any one of them fails the check.
        assertEquals("", text(row, R.id.tv_manname) + text(row, R.id.tv_dute) + text(row, R.id.tv_phone));
    }

    @Test
    public void customerDetailShowsInfoConfigurationAndRecordsOfThatCustomer() {
        // Opened directly with the customer id extra instead of through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class).putExtra("DATA_INTENT", 3);
        final CustomerDetailActivity detail = open(CustomerDetailActivity.class, intent);
        final ViewPager vp = (ViewPager) detail.findViewById(R.id.vp_container);
        assertEquals("客户信息", detail.getTitleStr());
        // Waits until data from all three pages is present: company name on the first, capacity on
        // the second and correspondence rows on the third.
        waitUntil(() -> text(detail, R.id.tv_companyname).length() > 0 && text(detail, R.id.tv_capacity).length() > 0
                && rows(vp, R.id.lv_correspondence_list) > 0);

        assertEquals("北京京北建工集团", text(detail, R.id.tv_companyname));
        assertEquals("国有企业", text(detail, R.id.tv_customerproperty));
        assertEquals("010-55550003", text(detail, R.id.tv_phone));
        assertEquals("孙主任/13900000033", text(detail, R.id.tv_manname));
        tap(detail.findViewById(R.id.rl_addr));
        // The address row hands the address to the map helper; the URI is decoded because the
        // address is sent percent-encoded.
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=北京市昌平区回龙观西大街30号", Uri.decode(map.getData().toString()));

        // A right-to-left swipe across almost the full width moves to page 1, and settle gives the
        // scroll time to finish; the title and the selected tab follow the page.
        drag(vp, vp.getWidth() - 10, 100, 10, 100); // 向左滑到第二页
        settle(300);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("设备配置", detail.getTitleStr());
        assertTrue(detail.findViewById(R.id.btn_taskdetail_configuration).isSelected());
        assertEquals("90m³/h", text(detail, R.id.tv_capacity));
        assertEquals("徐工", text(detail, R.id.tv_supportingmanufacturers));
        assertEquals("累计计量", text(detail, R.id.tv_aggregatesaid));
        assertEquals("3", text(detail, R.id.tv_pactnum));

        // Tapping a tab jumps straight to page 2 without swiping.
        tap(detail.findViewById(R.id.btn_taskdetail_correspondence));
        assertEquals(2, vp.getCurrentItem());
        assertEquals("往来记录", detail.getTitleStr());
        assertTrue(detail.findViewById(R.id.btn_taskdetail_correspondence).isSelected());
        assertEquals(3, rows(vp, R.id.lv_correspondence_list));
        View newest = row(vp, R.id.lv_correspondence_list, 0);
        assertEquals("RW201605003", text(newest, R.id.tv_tasknum));
        assertEquals("李四", text(newest, R.id.tv_gettask));
    }

    @Test
    public void contractListFromTheTaskHomeBottomBarOpensTheTappedContract() {
        HomeActivity home = launch("zhangsan");
        // After launch the home screen starts the task home on its own, so the test waits for it;
        // peek leaves the intent in place for openNext.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        TaskHomeActivity taskHome = openNext(home, TaskHomeActivity.class);
        tap(taskHome.findViewById(R.id.rl_bottommenu_pact));
        final PactListActivity list = openNext(taskHome, PactListActivity.class);
        assertEquals("合同列表", list.getTitleStr());
        final View root = list.getWindow().getDecorView();
        waitUntil(() -> rows(root, R.id.lv_pacthome_pactlist) == 2);
        View second = row(root, R.id.lv_pacthome_pactlist, 1);
        assertEquals("HT-2016-002", text(second, R.id.tv_pactnum));
        assertEquals("2016-01-05", text(second, R.id.tv_pactdate));
        assertEquals("申城混凝土", text(second, R.id.tv_shortname));
        assertEquals("赵经理", text(second, R.id.tv_contactman));
        assertEquals("经理", text(second, R.id.tv_duty));
        assertEquals("13900000022", text(second, R.id.tv_phone));

        tapRow((ListView) root.findViewById(R.id.lv_pacthome_pactlist), 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PactDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives 2 in DATA_INTENT and the tapped row's contract object in
        // DATA_INTENT2.
        assertEquals(2, detail.getSerializableExtra("DATA_INTENT"));
        assertEquals("HT-2016-002", ((Sconstracts) detail.getSerializableExtra("DATA_INTENT2")).getContractNum());
    }

    // 账号为空时不发请求：加载标志收起，下拉刷新也结束
    @Test
    public void contractListWithoutAnAccountStopsItsLoadingAndAPull() {
        // No loginAs here, so the list starts without a saved account.
        PactListActivity list = open(PactListActivity.class, null);
        assertEquals("账号为空", toast());
        assertEquals(View.GONE, list.findViewById(R.id.view_loading).getVisibility());
        View refresh = list.findViewById(R.id.refresh);
        drag(refresh, 50, 100, 50, 400);
        // The list inside the refresh layout is its first child; a translation of 0 after the drag
        // shows the pull ended at once.
        assertEquals(0f, ((ViewGroup) refresh).getChildAt(0).getTranslationY(), 0f);
    }

    @Test
    public void contractDetailShowsTheContractsTasksReceiptsAndExpenses() {
        loginAs("zhangsan");
        final PactListActivity list = open(PactListActivity.class, null);
        final View listRoot = list.getWindow().getDecorView();
        waitUntil(() -> rows(listRoot, R.id.lv_pacthome_pactlist) == 2);
        tapRow((ListView) listRoot.findViewById(R.id.lv_pacthome_pactlist), 0);
        final PactDetailActivity detail = openNext(list, PactDetailActivity.class);
        // Checked before any wait, so number and date must already be on screen when the detail
        // opens.
        assertEquals("HT-2015-001", text(detail, R.id.tv_pactnum));
        assertEquals("2015-02-10", text(detail, R.id.tv_date));
        final View root = detail.getWindow().getDecorView();
        // Tasks, receipts and expenses load separately, so the wait requires all three lists to
        // have rows.
        waitUntil(() -> rows(root, R.id.lv_tasklist) > 0 && rows(root, R.id.lv_collectlist) > 0 && rows(root, R.id.lv_recordslist) > 0);

        assertEquals(3, rows(root, R.id.lv_tasklist));
        View task = row(root, R.id.lv_tasklist, 2);
        assertEquals("RW201602005", text(task, R.id.tv_tasknum));
        // Only the end of the detail text is compared, the part after the day marker.
        assertTrue(text(task, R.id.tv_detail).endsWith("号/张三/张三"));

        // The receipt tab moves the pager to page 1.
        tap(detail.findViewById(R.id.btn_pactdetail_collection));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_container)).getCurrentItem());
        assertEquals(1, rows(root, R.id.lv_collectlist));
        View receipt = row(root, R.id.lv_collectlist, 0);
        assertEquals("SJ0002", text(receipt, R.id.tv_ticketnum));
        assertTrue(text(receipt, R.id.tv_detail).endsWith("号/1200/张三"));

        tap(detail.findViewById(R.id.btn_pactdetail_records));
        // The expense tab is checked by its selected state and by its list's single row.
        assertTrue(detail.findViewById(R.id.btn_pactdetail_records).isSelected());
        assertEquals(1, rows(root, R.id.lv_recordslist));
        View expense = row(root, R.id.lv_recordslist, 0);
        assertEquals("FP0001", text(expense, R.id.tv_ticketnum));
        assertTrue(text(expense, R.id.tv_detail).endsWith("号/120/张三"));
    }
}
