/*
 * Fills a sub-category row with a HotEntity's name and its head image, which is loaded with Glide.
 * The adapter keeps no state of its own, and every bind sets both the text and the image.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotEntity;

import java.util.List;

public class QuanziTypeSubAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {

    public QuanziTypeSubAdapter(List<HotEntity> dataList) {
        super(R.layout.item_quanzi_sort_sub, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotEntity item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        // The grey default shows while the image loads and stays if the load fails. This replaces
        // a recycled row's old picture at once, and DiskCacheStrategy.ALL keeps the fetched images
        // on disk.
        Glide.with(mContext)
                .load(item.getHeadImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into(img);

    }

}
