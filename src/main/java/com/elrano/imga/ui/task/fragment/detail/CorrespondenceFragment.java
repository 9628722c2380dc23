/*
 * Lists the records attached to a task detail and opens one of them when tapped. onCreate reads
 * the TaskDetailResBean under DATA_INTENT from the arguments and builds a
 * CorrespondenceListAdapter with it, even when it is null. onViewCreated attaches that adapter to
 * the list. The item click handler reads the records back from the adapter to choose which
 * record's id to pass on.
 */
package com.elrano.imga.ui.task.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.fragment.BaseFragment;
import com.elrano.imga.ui.task.activity.task.TaskHomeWithMoneyActivity;
import com.elrano.imga.ui.task.adapter.detail.CorrespondenceListAdapter;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_task_detail_correspondence)
public class CorrespondenceFragment extends BaseFragment {

    @ViewInject(R.id.lv_correspondence_list)
    private ListView correspondenceHistoryLv;

    CorrespondenceListAdapter correspondenceListAdapter;
    TaskDetailResBean resBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            resBean = (TaskDetailResBean) getArguments().getSerializable("DATA_INTENT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built in onCreate so that it exists before onViewCreated sets it on the list view.
        correspondenceListAdapter = new CorrespondenceListAdapter(getActivity(), resBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        correspondenceHistoryLv.setAdapter(correspondenceListAdapter);
    }


    /**
     * Bound by xUtils to the list's item clicks. It returns without navigating when the adapter's
     * bean, its result or its record list is null or empty.
     */
    @Event(value = R.id.lv_correspondence_list, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position,
                             long id) {
        if (correspondenceListAdapter.getResBean() == null
                || correspondenceListAdapter.getResBean().getResult() == null
                || correspondenceListAdapter.getResBean().getResult().getRecord() == null
                || correspondenceListAdapter.getResBean().getResult().getRecord().size() == 0)
            return;

        TaskDetailResBean resBean = correspondenceListAdapter.getResBean();
        Intent intent = new Intent(getActivity(), TaskHomeWithMoneyActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if TaskHomeWithMoneyActivity already runs in the task, the
        // activities above it are closed instead of another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The click position indexes the record list directly. Tapping the third row, position 2,
        // sends the id of getRecord().get(2).
        intent.putExtra("DATA_INTENT", resBean.getResult().getRecord()
                .get(position).getId());
        startActivity(intent);
    }

}
