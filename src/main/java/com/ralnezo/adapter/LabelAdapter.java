/*
 * Shows labels as chips in item_label. The chip whose name equals that of the entity set through
 * setLabelEntity is filled, and the rest keep the neutral style. With a null selection all chips
 * are neutral. setLabelEntity only stores the value, so rows change once the adapter is notified
 * and rebinds them.
 */
package com.ralnezo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LabelEntity;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    private LabelEntity labelEntity = null;

    public LabelAdapter(List<LabelEntity> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {
        SuperTextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());

        if (null != getLabelEntity()) {
            // This matches by name rather than by identity, so two labels with the same name are
            // both filled with white text.
            if (getLabelEntity().getName().equals(item.getName())) {
                tvTitle.setSolid(Color.parseColor("#1BBBAF"));
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvTitle.setSolid(Color.parseColor("#F8F8F8"));
                tvTitle.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            tvTitle.setSolid(Color.parseColor("#F8F8F8"));
            tvTitle.setTextColor(Color.parseColor("#666666"));
        }

    }

    public LabelEntity getLabelEntity() {
        return labelEntity;
    }

    public void setLabelEntity(LabelEntity labelEntity) {
        this.labelEntity = labelEntity;
    }

}
