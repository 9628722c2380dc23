/*
 * Shows the comments of an evaluation response as rows with a date, commenter name, comment text,
 * star rating and time. getCount sizes the list from the comment list, and getView fills a
 * recycled row's holder field by field from the comment at that position.
 */
package com.elrano.imga.ui.task.adapter.evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.bean.evaluate.resbean.EvaluateListResBean;
import com.elrano.imga.ui.task.holder.evaluation.EvaluationListHolder;
import com.elrano.imga.util.DateFormat;
import com.elrano.imga.util.FormatUtil;
import com.elrano.imga.util.StringUtil;

/**
 * 展示评价列表的适配器
 */
public class EvaluateListAdapter extends SWBaseAdapter {

    /**
     * Set only by the constructor, so the adapter keeps pointing at the same response for its
     * whole lifetime.
     */
    private EvaluateListResBean resBean;

    public EvaluateListAdapter(Context context, EvaluateListResBean resBean) {
        super(context);
        this.resBean = resBean;
    }

    @Override
    public int getCount() {
        // Any missing level gives zero rows rather than a failure later in getView.
        if (this.resBean != null && this.resBean.getResult() != null && this.resBean.getResult().getComment() != null) {
            return this.resBean.getResult().getComment().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; rows are rebuilt from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluationListHolder evaluationListHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_evaluation_history2, null);
            evaluationListHolder = new EvaluationListHolder(context, convertView);
        }
        // Works only if the holder constructor stores itself on the view's tag, which this cast
        // relies on for both new and recycled rows.
        evaluationListHolder = (EvaluationListHolder) convertView.getTag();
        // A comment without a user shows an empty name. A failure on any other field stops the rest
        // of this row from being filled and is only printed, so later views may keep values from a
        // recycled comment.
        try {
            evaluationListHolder.getDateTv().setText(StringUtil.getStr(DateFormat.convent_YYYYMMDD2Str(this.resBean.getResult().getComment().get(position).getEditedTime())));
            evaluationListHolder.getManTv().setText(StringUtil.getStr(this.resBean.getResult().getComment().get(position).getUser() == null ? "" : this.resBean.getResult().getComment().get(position).getUser().getTrueName()));
            evaluationListHolder.getMsgTv().setText(StringUtil.getStr(this.resBean.getResult().getComment().get(position).getEvaluation()));
            // The rate goes through FormatUtil.getInt before being applied as the number of stars.
            evaluationListHolder.getRatingBar().setStar(FormatUtil.getInstance().getInt(this.resBean.getResult().getComment().get(position).getRate()));
            // Date and time are both formatted from the same edited time, split across two text
            // views.
            evaluationListHolder.getTimeTv().setText(StringUtil.getStr(DateFormat.convent_HHmm(this.resBean.getResult().getComment().get(position).getEditedTime())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    public EvaluateListResBean getResBean() {
        return resBean;
    }
}
