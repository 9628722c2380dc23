/*
 * Fills one list row per task schedule entry, showing its task number, its user's real name, and
 * the edited time formatted once as a date and once as an hour and minute. Rows are recycled: a
 * view is inflated only when none is passed in, and the holder is always read back from the view's
 * tag. Row backgrounds alternate by position.
 */
package com.elrano.imga.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.customer.bean.resbean.StaskScheduleResBean;
import com.elrano.imga.ui.task.adapter.holder.detail.CorrespondenceListHolder;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.StringUtil;

import java.util.ArrayList;

public class CorrespondenceListAdapter extends SWBaseAdapter{
    /**
     * May be null; getCount then reports no rows.
     */
    ArrayList<StaskScheduleResBean> staskScheduleResBeans;
    public CorrespondenceListAdapter(Context context, ArrayList<StaskScheduleResBean> _staskScheduleResBeans) {
        super(context);
        staskScheduleResBeans =  _staskScheduleResBeans;
    }

    @Override
    public int getCount() {
        return staskScheduleResBeans==null ?0 :staskScheduleResBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, and getItemId returns 0 for every
        // row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CorrespondenceListHolder viewHoler;
        if (convertView == null) {
            // Inflated without a parent.
            convertView = layoutInflater.inflate(R.layout.list_correspondence2, null);
            // the holder attaches itself to convertView as its tag
            viewHoler = new CorrespondenceListHolder(context, convertView);
        }
        try {
            // Read for both fresh and recycled views, since the holder was stored as the tag when
            // the view was created.
            viewHoler = (CorrespondenceListHolder) convertView.getTag();
            // A missing user leaves the name empty; any other null along a row's data is caught
            // below, and that row keeps whatever text the recycled view last showed.
            viewHoler.getTaskNumTv().setText(StringUtil.getStr(staskScheduleResBeans.get(position).getTaskNum()));
            viewHoler.getGetTaskManTv().setText(staskScheduleResBeans.get(position).getUser() == null ? ""
                    : StringUtil.getStr(staskScheduleResBeans.get(position).getUser().getTrueName()));
            // editedTime is formatted twice: here as year, month and day, and below as hour and
            // minute.
            viewHoler.getMonthTv().setText(StringUtil.getStr(DateFormat.convent_YYYY_MM_DDStr(staskScheduleResBeans.get(position).getEditedTime())));
            viewHoler.getDayTv().setText(StringUtil.getStr(DateFormat.convent_HHmm(staskScheduleResBeans.get(position).getEditedTime())));
            // Rows 0, 2 and 4 get white, rows 1, 3 and 5 get color_bg_bottom; both branches set a
            // background so that a recycled view never keeps the other parity's colour.
            if (position % 2 == 0) {//根据条目的position来设置条目的背景色 奇偶数设置不同的背景色
                viewHoler.getRootView().setBackgroundColor(Color.WHITE);
            } else {
                viewHoler.getRootView().setBackgroundResource(R.color.color_bg_bottom);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }
}
