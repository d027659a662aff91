/*
 * Lists entries through BaseQuickAdapter, each row showing an icon, a title, an amount and the
 * entry's jdTime. It uses the same per-convert binding of the adapter's own view fields as
 * BondDetailAdapter.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class BondDjAdapter extends BaseQuickAdapter<AdoptEarnestMoneyLogDjEntity, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public BondDjAdapter(List<AdoptEarnestMoneyLogDjEntity> data) {
        super(R.layout.item_bond_dj_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdoptEarnestMoneyLogDjEntity item) {
        // Rebinds the adapter's fields to this row before they are written, since they otherwise
        // hold the previous row's views.
        ButterKnife.bind(this, baseViewHolder.itemView);
        Glide.with(mContext)
                .load(item.getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MyBitmapTransformation(mContext))
                .into(img);
        tvTitle.setText(item.getTitle());
        // Unlike BondDetailAdapter, the amount gets no sign or color change, only the 元 suffix.
        tvMoney.setText(item.getPrice() + "元");
        tvTime.setText(TimeUtils.formatTimeDifference3(item.getJdTime()));
    }
}
