/*
 * Each row splits its value on commas into at most three spec columns, then shows the price and
 * the stock. The delete button reports the row's data position to the single DelItemClick
 * listener, which does the actual removal. The type is fixed per list and only controls whether
 * spec columns appear.
 */
package com.ralnezo.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SelectGoodSpecEntity;

import java.util.List;

/**
 * 已设置的规格价格及库存：每行是一种规格组合（value 以逗号分开的各组取值，最多三列）、价格、库存和删除。
 * type 0 为无规格（只有价格和库存），1 为单一规格，2 为组合规格。
 */
public class GoodSelectSkuPriceAdapter extends BaseQuickAdapter<SelectGoodSpecEntity, BaseViewHolder> {

    private final int type;
    private DelItemClick delItemClick;

    public GoodSelectSkuPriceAdapter(List<SelectGoodSpecEntity> data, int type) {
        super(R.layout.item_good_select_sku_price, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectGoodSpecEntity item) {
        // A null value gives no columns, and parts after the third are not shown. For example,
        // "red,XL" under type 2 fills spec1 and spec2 and hides spec3.
        String[] values = item.getValue() == null ? new String[0] : item.getValue().split(",");
        int[] ids = {R.id.tv_spec1, R.id.tv_spec2, R.id.tv_spec3};
        for (int i = 0; i < ids.length; i++) {
            // Under type 0 all three columns are hidden whatever the value holds.
            boolean shown = type != 0 && i < values.length;
            helper.setText(ids[i], shown ? values[i] : "");
            helper.setGone(ids[i], shown);
        }
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_num, item.getNum());
        // A fresh listener is set on every bind, so the position it reads belongs to the row now
        // shown.
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is worked out at tap time and corrected for headers. A negative
                // result, which comes from a holder without a position, is dropped.
                int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                if (delItemClick != null && position >= 0) {
                    delItemClick.OnDelItem(position);
                }
            }
        });
    }

    public void setOnDelItemClick(DelItemClick delItemClick) {
        this.delItemClick = delItemClick;
    }

    public interface DelItemClick {
        void OnDelItem(int position);
    }
}
