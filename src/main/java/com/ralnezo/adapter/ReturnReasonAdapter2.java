/*
 * Lists return reasons, each with a checkbox, and checks only the row whose id matches the entity
 * held in returnReasonEntity. The selection is changed from outside through setReturnReasonEntity,
 * and the rows show it the next time they are bound.
 */
package com.ralnezo.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ReturnReasonEntity;

import java.util.List;

public class ReturnReasonAdapter2 extends BaseQuickAdapter<ReturnReasonEntity, BaseViewHolder> {
    /**
     * The selected reason. While it is null, every checkbox is unchecked.
     */
    private ReturnReasonEntity returnReasonEntity;

    public ReturnReasonAdapter2(List<ReturnReasonEntity> dataList) {
        super(R.layout.item_return_reason, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnReasonEntity item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        CheckBox cb = (CheckBox) helper.getView(R.id.cb);
        tvName.setText(item.getReason());
        // Every path sets the checkbox explicitly, so a recycled row never keeps a check left over
        // from an earlier item.
        if (getReturnReasonEntity() != null) {
            if (item.getId() == getReturnReasonEntity().getId()) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        } else {
            cb.setChecked(false);
        }
    }

    public ReturnReasonEntity getReturnReasonEntity() {
        return returnReasonEntity;
    }

    public void setReturnReasonEntity(ReturnReasonEntity returnReasonEntity) {
        this.returnReasonEntity = returnReasonEntity;
    }

}
