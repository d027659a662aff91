/*
 * Renders each HotEntity as one item_hot row through BaseQuickAdapter, which inflates the layout
 * and calls convert for every visible position. convert fills the title, content and participation
 * line, puts a rank badge on the first three rows and loads the head image with Glide.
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

public class HotAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {
    public HotAdapter(List<HotEntity> data) {
        super(R.layout.item_hot, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotEntity item) {
        ImageView imgIndex = helper.getView(R.id.img_index);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvBrowser = helper.getView(R.id.tv_browser);
        ImageView img = helper.getView(R.id.img);
        // Positions 0, 1 and 2 get the first, second and third rank icons; any later position
        // clears the drawable, so a recycled row does not keep a badge from an earlier position.
        if (helper.getAdapterPosition() == 0) {
            imgIndex.setImageResource(R.mipmap.icon_one);
        } else if (helper.getAdapterPosition() == 1) {
            imgIndex.setImageResource(R.mipmap.icon_two);
        } else if (helper.getAdapterPosition() == 2) {
            imgIndex.setImageResource(R.mipmap.icon_three);
        } else {
            imgIndex.setImageDrawable(null);
        }
        tvTitle.setText(item.getName());
        tvContent.setText(item.getContent());
        // With releaseCount 12 and viewCount 340 this reads "12人参与·340浏览".
        tvBrowser.setText(item.getReleaseCount() + "人参与·" + item.getViewCount() + "浏览");


        // The grey default image serves as both placeholder and error image, and
        // DiskCacheStrategy.ALL keeps the loaded image on disk.
        Glide.with(mContext).load(item.getHeadImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).into(img);

    }
}
