/*
 * Renders goods rows from ActiveEntity.ItemsBean with an image, a title, the new price and a
 * price-drop tag computed from the old and new price strings. The views are adapter fields that
 * ButterKnife fills at the start of each convert call through ActiveGoodsSkillAdapter_ViewBinding,
 * so they point at the row being bound.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 简介：秒杀商品
 */
public class ActiveGoodsSkillAdapter extends BaseQuickAdapter<ActiveEntity.ItemsBean, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_jian)
    SuperTextView tvJian;

    public ActiveGoodsSkillAdapter(List<ActiveEntity.ItemsBean> jdEntityList) {
        super(R.layout.item_good_skill, jdEntityList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActiveEntity.ItemsBean item) {
        // Binding must come first, because the fields used below only refer to this row's views
        // once this call assigns them from helper.itemView.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext).load(item.getItemIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);

        tvTitle.setText(item.getItemTitle());

        // The new price string is shown as it is after the yuan sign; it is parsed only to compute
        // the drop below.
        tvPrice.setText("¥" + item.getNewPrice());
        // A missing old price, or a parse error in either price, hides the drop tag. For example,
        // an old price of "99.9" and a new price of "59.9" give a drop of 40.00.
        try {
            if (MyUtil.checkIsNotNull(item.getPrice())) {
                tvJian.setVisibility(View.VISIBLE);
                double oldPrice = Double.parseDouble(item.getPrice());
                double newPrice = Double.parseDouble(item.getNewPrice());
                tvJian.setText("直降" + String.format("%.2f", oldPrice - newPrice));
            } else {
                tvJian.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvJian.setVisibility(View.GONE);
        }
    }

}
