/*
 * Shows one row per ShopManagerEntity using the item_shop_manager2 layout, with an image resource,
 * a name and a count badge. The badge is visible only when the count passes MyUtil.checkIsNotNull
 * and is not the string "0". Otherwise it is made invisible. The annotated view fields are shared
 * by the whole adapter, and ButterKnife rebinds them to the current row on every convert call.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class MyManagerAdapter extends BaseQuickAdapter<ShopManagerEntity, BaseViewHolder> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_num)
    TextView tvNum;

    public MyManagerAdapter(@Nullable List<ShopManagerEntity> data) {
        super(R.layout.item_shop_manager2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagerEntity item) {
        // Points the shared fields at this row's views. They are valid only for the rest of this
        // call, because the next bind retargets them.
        ButterKnife.bind(this, helper.itemView);
        img.setImageResource(item.getImg());
        tvNames.setText(item.getName());
        if (MyUtil.checkIsNotNull(item.getCount())) {
            if (!item.getCount().equals("0")) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(item.getCount() + "");
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a
                // count lay out alike. A count of "0" hides the badge exactly like a missing
                // count.
                tvNum.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNum.setVisibility(View.INVISIBLE);
        }
    }
}
