/*
 * Turns a list of image address strings into cells of item_sub_image and fills each bound cell
 * through one Glide request.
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
 * 九宫格图片（图片地址列表），点击由调用方处理
 */
public class SubTalkImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubTalkImageAdapter(List<String> data) {
        // One layout serves every row, so there is only one view type.
        super(R.layout.item_sub_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A recycled cell gets a fresh request, and Glide cancels the old one for that ImageView.
        // ALL keeps both the source and the cropped result on disk.
        Glide.with(mContext)
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.img_default_grey)
                .error(R.mipmap.img_default_grey)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.img_sub));
    }
}
