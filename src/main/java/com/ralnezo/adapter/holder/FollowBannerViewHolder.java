/*
 * Builds one image page of an MZBanner whose items are image addresses. createView inflates
 * banner_quanzi_item and keeps its ImageView, and onBind loads the page's address into it.
 */
package com.ralnezo.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnezo.chongdu.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * 动态图片轮播的一页
 */
public class FollowBannerViewHolder implements MZViewHolder<String> {
    private ImageView mImageView;
    private List<String> imgList;

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public View createView(Context context) {
        // No parent is given, so the view takes its layout params from where the banner adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_quanzi_item, null);
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // Cached on disk in both source and cropped form, with the grey image shown while loading
        // or on failure; no click handler is set here.
        Glide.with(context)
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.img_default_grey)
                .error(R.mipmap.img_default_grey)
                .centerCrop()
                .into(mImageView);
    }
}
