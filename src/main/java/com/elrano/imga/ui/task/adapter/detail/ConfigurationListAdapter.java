/*
 * Fills a list of labelled configuration rows for a task detail screen from the industry
 * configuration inside one TaskDetailResBean. getCount decides how many rows there are, either
 * five or none, and getView turns each position into one label and value through a fixed switch.
 * Rows are inflated once and reused through a holder kept on the view's tag, so every call
 * rewrites the single text view of the row it is handed.
 */
package com.elrano.imga.ui.task.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrano.imga.R;
import com.elrano.imga.ui.base.adapter.SWBaseAdapter;
import com.elrano.imga.ui.task.adapter.holder.detail.ConfigurationHolder;
import com.elrano.imga.ui.task.bean.detail.resbean.TaskDetailResBean;
import com.elrano.imga.util.StringUtil;

/**
 * 任务详情的配置
 */
public class ConfigurationListAdapter extends SWBaseAdapter {

    /**
     * Response whose result holds the industry configuration; it is set only by the constructor
     * and read again on every getCount and getView call.
     */
    TaskDetailResBean resBean;

    public ConfigurationListAdapter(Context context, TaskDetailResBean resBean) {
        super(context);
        this.resBean = resBean;
    }

    @Override
    public int getCount() {
        // All three levels must be present for any row to appear, so a missing response, result or
        // configuration gives an empty list instead of a null dereference in getView. With a
        // configuration present the count is fixed at five, so positions run from 0 to 4.
        if (resBean != null && resBean.getResult() != null && resBean.getResult().getIndustryConfig() != null) {
            return 5;
        }
        return 0;
    }

    /**
     * Rows are built from the position alone, so no item object or stable id is offered.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfigurationHolder configurationHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout root's own layout parameters are not applied
            // against the list.
            convertView = layoutInflater.inflate(R.layout.list_task_detail_configuration, null);
            configurationHolder = new ConfigurationHolder(context, convertView);
        }

        // The holder is read back from the tag for new and recycled views alike, so the holder's
        // constructor must leave itself on the view's tag; otherwise this cast yields null and the
        // next call fails.
        configurationHolder = (ConfigurationHolder) convertView.getTag();
        // Each position maps to one resource label followed directly by its value with no
        // separator; for example position 2 shows the procedure code label immediately followed by
        // getProcedureCode().
        switch (position) {
            case 0:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_scx) + resBean.getResult().getIndustryConfig().getProductLine());
                break;
            case 1:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_rl) + resBean.getResult().getIndustryConfig().getCapacity());
                break;
            case 2:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_dm) + resBean.getResult().getIndustryConfig().getProcedureCode());
                break;
            case 3:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_cj) + resBean.getResult().getIndustryConfig().getSupportingManufacturer());
                break;
            case 4:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_xt) + resBean.getResult().getIndustryConfig().getControlSystem());
                break;
            case 5:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_xs) + resBean.getResult().getIndustryConfig().getMixingForm());
                break;
            case 6:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_rq) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 7:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_lcha) + resBean.getResult().getIndustryConfig().getAggregateStorageBin());
                break;
            case 8:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_lche) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 9:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_slcha) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 10:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_slche) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 11:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_flcha) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 12:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_flche) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 13:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_scha) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 14:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_sche) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 15:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_wjjcha) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            case 16:
                configurationHolder.getTextView().setText(StringUtil.getInstance().getStringRes(context, R.string.string_configuration_item_wjcc) + resBean.getResult().getIndustryConfig().getAdditionalMeasure());
                break;
            // Unlike the numbered cases, this writes the cement bunker value on its own, with no
            // label in front.
            default:
                configurationHolder.getTextView().setText(resBean.getResult().getIndustryConfig().getCementBunker());
                break;
        }
        return convertView;
    }
}
