/*
 * Labels each row by its position, as the nth vaccine shot or the nth deworming depending on type.
 */
package com.ralnezo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ZhenChongDetailEntity;

import java.util.List;

/**
 * Rows of the vaccine / deworming detail page: type 1 numbers the vaccine shots, type 2 the
 * dewormings.
 */
public class PetZhenChongDetailAdapter extends BaseQuickAdapter<ZhenChongDetailEntity, BaseViewHolder> {

    private int type;

    public PetZhenChongDetailAdapter(@Nullable List<ZhenChongDetailEntity> data, int type) {
        super(R.layout.item_zhenchong_detail, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhenChongDetailEntity item) {
        // Positions start at 0, so the first row reads 第1针疫苗 for type 1 and 第1次驱虫 otherwise.
        int number = helper.getLayoutPosition() + 1;
        // Any type other than 1 gets the deworming label, not only 2.
        helper.setText(R.id.tv_name, type == 1 ? "第" + number + "针疫苗" : "第" + number + "次驱虫");
    }
}
