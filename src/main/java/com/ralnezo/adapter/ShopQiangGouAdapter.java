/*
 * Shows items of an ActiveEntity as cells with an image, name, remaining count, new price and a
 * struck-through old price. convert binds the cell's views into the adapter's fields through
 * ButterKnife and then fills them from the ItemsBean.
 */
package com.ralnezo.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class ShopQiangGouAdapter extends BaseQuickAdapter<ActiveEntity.ItemsBean, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shengyu)
    TextView tvShengYu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    public ShopQiangGouAdapter(List<ActiveEntity.ItemsBean> data) {
        super(R.layout.item_shop_qianggou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveEntity.ItemsBean item) {
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext).load(item.getItemIcon()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(img);
        tvName.setText(item.getItemTitle());
        // Five items remaining is shown as "仅剩5件".
        tvShengYu.setText("仅剩" + item.getNum() + "件");
        tvPrice.setText("¥" + item.getNewPrice());

        // The old price is hidden when MyUtil.checkIsNotNull rejects it or it equals "0";
        // otherwise it is shown as, for example, "¥99" with a line through it.
        if (!MyUtil.checkIsNotNull(item.getPrice()) || item.getPrice().equals("0")) {
            tvOldPrice.setVisibility(View.GONE);
        } else {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + item.getPrice());
            // setFlags replaces all of the paint's flags with exactly strike-through plus
            // anti-aliasing.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
