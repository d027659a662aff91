/*
 * Loads each avatar URL of a topic card's horizontal strip into an item_overlap_circle cell,
 * shaped by GlideCircleTransformWithBorder and showing the grey placeholder while loading;
 * CircleGuangChangAdapter creates it and feeds it the topic's icons.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.glidetransform.GlideCircleTransformWithBorder;

import java.util.List;

public class CircleGuangChangHeaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.iv_overlap_icon)
    ImageView ivOverlapIcon;

    public CircleGuangChangHeaderAdapter(List<String> data) {
        super(R.layout.item_overlap_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Points ivOverlapIcon at this cell before loading, so the Glide request below targets
        // this cell's ImageView.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext)
                .load(item)
                .transform(new GlideCircleTransformWithBorder(mContext, 0
                        , R.mipmap.img_default_grey2))
                .placeholder(R.mipmap.img_default_grey2)
                .into(ivOverlapIcon);
    }
}
