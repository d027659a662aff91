/*
 * Shows a list of image paths or URLs in a RecyclerView, one ImageView per entry.
 * onCreateViewHolder inflates item_image and ButterKnife fills the holder. onBindViewHolder has
 * Glide load the entry at that position, and a tap opens PreviewPicActivity with the whole list
 * and the tapped index. The list is kept by reference from the constructor, so later changes by
 * the caller appear once the adapter is notified.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 图片类型Adapter
 */

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    private List<String> imageList;
    private boolean isScrolling;

    public ImageListAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Glide stores every loaded image in its disk cache but skips the memory cache, so an item
     * scrolled back into view is read from disk again. The same default image shows while loading
     * and after a failed load.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //加载
        Glide.with(context)
                .load(imageList.get(position))
                .placeholder(R.mipmap.img_banner_default)
                .error(R.mipmap.img_banner_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(holder.ivImage);
        //图片点击
        holder.ivImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, PreviewPicActivity.class);
            // The cast needs the List given to the constructor to be a Serializable implementation
            // such as ArrayList, or putExtra throws a ClassCastException. The index lets the
            // preview open on the tapped image.
            intent.putExtra("urls", (Serializable) imageList);
            intent.putExtra("currentPosition", position);
            context.startActivity(intent);
        });



    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
