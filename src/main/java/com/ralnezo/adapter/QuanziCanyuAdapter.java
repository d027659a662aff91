/*
 * Shows each circle that can be joined as a tag whose name is prefixed with #.
 */
package com.ralnezo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotEntity;

import java.util.List;

/**
 * 发布动态：可参与的圈子（横向标签）
 */
public class QuanziCanyuAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {

    public QuanziCanyuAdapter(List<HotEntity> data) {
        super(R.layout.item_quanzi_canyu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotEntity item) {
        // A circle named 猫咪 appears as #猫咪.
        helper.setText(R.id.tv_canyu_name, "#" + item.getName());
    }
}
