/*
 * Renders goods rows from ActiveEntity.ItemsBean with an image, the new price and a struck-through
 * old price. At the start of each convert call, ButterKnife rebinds the adapter's view fields to
 * the current row's views.
 */
package com.ralnezo.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class ActiveGoodsSplashAdapter extends BaseQuickAdapter<ActiveEntity.ItemsBean, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    public ActiveGoodsSplashAdapter(List<ActiveEntity.ItemsBean> jdEntityList) {
        super(R.layout.item_good_splash_time, jdEntityList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActiveEntity.ItemsBean item) {
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext).load(item.getItemIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        // Unlike the old price below, the new price has no currency sign.
        tvPrice.setText("" + item.getNewPrice());

        // The old price shows only when MyUtil.checkIsNotNull accepts it. Otherwise it is hidden,
        // so a recycled row does not show another item's old price.
        if (MyUtil.checkIsNotNull(item.getPrice())) {
            tvOldPrice.setText("¥" + item.getPrice());
            // setFlags replaces all the paint flags, so anti-aliasing is set again together with
            // strike-through.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }
    }

}
