/*
 * Supplies banner pages that each show one image loaded from a string address. createView inflates
 * the page and keeps its ImageView, which onBind later fills. createView must therefore run on a
 * holder before onBind is called on it.
 */
package com.ralnezo.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnezo.chongdu.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class QuanziViewHolder implements MZViewHolder<String> {
    /**
     * Set in createView and read inside onBind's Glide callback. A later createView call replaces
     * it.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_quanzi_item, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, String data) {
        // 绑定数据
        Glide.with(context)
                .load(data)
                .placeholder(R.mipmap.img_default_grey)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // scale the width to keep the image's aspect ratio at the view's height,
                        // once the page is laid out (an image from the cache can come first)
                        mImageView.post(() -> {
                            // The multiplication comes before the division to keep integer
                            // precision. A 300px-high view with an 800x600 image gets a width of
                            // 300*800/600 = 400. Dividing 800/600 first would give 1, and so a
                            // width of 300.
                            mImageView.getLayoutParams().width = mImageView.getHeight() * resource.getIntrinsicWidth()/resource.getIntrinsicHeight();
                            mImageView.setImageDrawable(resource);
                        });
                    }
                });
    }
}
