/*
 * Lists log entries through BaseQuickAdapter, each row showing an icon, a title, a signed amount
 * and a time. The adapter's own view fields are rebound to the row at every convert call, so
 * during convert they refer to the row being filled.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class BondDetailAdapter extends BaseQuickAdapter<AdoptEarnestMoneyLogEntity, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public BondDetailAdapter(List<AdoptEarnestMoneyLogEntity> data) {
        super(R.layout.item_bond_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdoptEarnestMoneyLogEntity item) {
        // Must run before the fields below are used, since they otherwise still hold the views of
        // the row bound last.
        ButterKnife.bind(this, baseViewHolder.itemView);
        Glide.with(mContext)
                .load(item.getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MyBitmapTransformation(mContext))
                .into(img);
        tvTitle.setText(item.getTitle());
        // A price containing a minus sign is shown as is in red, so "-20" becomes "-20元". Any
        // other price is shown in black with a plus added, so "20" becomes "+20元".
        if (MyUtil.checkIsNotNull(item.getPrice()) && item.getPrice().contains("-")) {
            tvMoney.setTextColor(Color.parseColor("#ff0303"));
            tvMoney.setText(item.getPrice() + "元");
        } else {
            tvMoney.setTextColor(Color.parseColor("#000000"));
            tvMoney.setText("+" + item.getPrice() + "元");
        }
        tvTime.setText(TimeUtils.formatTimeDifference(item.getCt()));
    }
}
