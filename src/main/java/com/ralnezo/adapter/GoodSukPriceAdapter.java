/*
 * One flat list holds both spec-name headers and spec values, told apart by each item's isHeader
 * flag. That flag picks the view type, the view type picks the layout, and convert fills the
 * matching views. Selection is kept on each value item, not in the adapter.
 */
package com.ralnezo.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodSpecEntity;

import java.util.List;

/**
 * 规格选择流式列表：规格名标题行独占一行，其下规格值为可选标签
 */
public class GoodSukPriceAdapter extends BaseQuickAdapter<GoodSpecEntity.ValuesBean, BaseViewHolder> {
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_VALUE = 2;

    public GoodSukPriceAdapter(List<GoodSpecEntity.ValuesBean> data) {
        super(R.layout.item_good_suk_price, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Reads the flag from the data list, so headers and values can be mixed in any order.
        return getData().get(position).isHeader ? TYPE_HEAD : TYPE_VALUE;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Header rows use item_good_suk_head, and all other rows use the layout passed to super.
        return createBaseViewHolder(parent, viewType == TYPE_HEAD ? R.layout.item_good_suk_head : mLayoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecEntity.ValuesBean item) {
        if (item.isHeader) {
            helper.setText(R.id.tv_head, item.getValue());
            // Returning here keeps the value views from being looked up on a header row.
            return;
        }
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setText(item.getValue());
        // The selected state and the colour come from the item, so whoever changes isSelect must
        // refresh the row to see it.
        tvValue.setSelected(item.isSelect());
        tvValue.setTextColor(mContext.getResources().getColor(item.isSelect() ? R.color.white : R.color.txtGeneral));
    }
}
