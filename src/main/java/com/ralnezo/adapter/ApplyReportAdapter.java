/*
 * A separate selectedList sits beside the data list and keeps which reasons are ticked. The click
 * listener toggles a row's entry in that list and redraws only that row. convert then reads the
 * list to set each checkbox, so a checkbox always shows selectedList and never keeps state of its
 * own across recycling.
 */
package com.ralnezo.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ApplyReportEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The complaint reasons of ApplyReportActivity: any number of them can be ticked; a tap on a row
 * toggles it.
 */
public class ApplyReportAdapter extends BaseQuickAdapter<ApplyReportEntity, BaseViewHolder> {
    /**
     * Membership uses ApplyReportEntity.equals, both when a row is toggled and when its checkbox
     * is drawn.
     */
    private final List<ApplyReportEntity> selectedList = new ArrayList<>();

    public ApplyReportAdapter(List<ApplyReportEntity> data) {
        super(R.layout.item_return_reason, data);
        setOnItemClickListener((adapter, view, position) -> {
            ApplyReportEntity item = getData().get(position);
            // remove returns false when the item was not ticked, so this one call unticks a ticked
            // row and also shows when the row must be added instead.
            if (!selectedList.remove(item)) {
                selectedList.add(item);
            }
            notifyItemChanged(position);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyReportEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        CheckBox cb = helper.getView(R.id.cb);
        // Set on every bind because a recycled row can still hold the tick of the row it showed
        // before.
        cb.setChecked(selectedList.contains(item));
    }

    /** The ticked reasons, in the order they were ticked. */
    public List<ApplyReportEntity> getSelectedList() {
        // The live list is returned, not a copy, so changes a caller makes appear in the rows at
        // their next bind.
        return selectedList;
    }
}
