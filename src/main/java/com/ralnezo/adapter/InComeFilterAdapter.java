/*
 * Shows filter labels as chips in item_income and highlights the one stored through
 * setLabelEntity. Matching is by name, so every entry sharing that name is highlighted, and with
 * no selection every chip uses the plain style. setLabelEntity only stores the value, so rows
 * change only after the caller notifies the adapter and it rebinds them.
 */
package com.ralnezo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LabelEntity;

import java.util.List;

public class InComeFilterAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    /**
     * This is the currently chosen label; null means nothing is chosen.
     */
    private LabelEntity labelEntity = null;

    public InComeFilterAdapter(List<LabelEntity> data) {
        super(R.layout.item_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {
        SuperTextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());

        if (null != getLabelEntity()) {
            // The selected chip gets a translucent fill with a solid stroke and text in one color.
            // Every other chip gets a matching gray fill and stroke with dark gray text.
            if (getLabelEntity().getName().equals(item.getName())) {
                tvTitle.setSolid(Color.parseColor("#161BBBAF"));
                tvTitle.setStrokeColor(Color.parseColor("#1BBBAF"));
                tvTitle.setTextColor(Color.parseColor("#1BBBAF"));
            } else {
                tvTitle.setSolid(Color.parseColor("#F6F6F6"));
                tvTitle.setStrokeColor(Color.parseColor("#F6F6F6"));
                tvTitle.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            tvTitle.setSolid(Color.parseColor("#F6F6F6"));
            tvTitle.setStrokeColor(Color.parseColor("#F6F6F6"));
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }

    }

    public LabelEntity getLabelEntity() {
        return labelEntity;
    }

    public void setLabelEntity(LabelEntity labelEntity) {
        this.labelEntity = labelEntity;
    }

}
