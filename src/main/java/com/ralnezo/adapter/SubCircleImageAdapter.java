/*
 * Shows a list of image addresses as grid cells built from item_sub_image, starting one Glide load
 * each time a cell is bound.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;

import java.util.List;

/**
 * 圈子动态里的图片（三列），点击由 CircleAdapter 打开大图
 */
public class SubCircleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubCircleImageAdapter(List<String> data) {
        // All rows share the item_sub_image layout, so the adapter has a single view type.
        super(R.layout.item_sub_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Runs on every bind, so Glide drops the earlier request of a reused ImageView. The grey
        // image covers both the wait and a failed load.
        Glide.with(mContext)
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.img_default_grey)
                .error(R.mipmap.img_default_grey)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.img_sub));
    }
}
