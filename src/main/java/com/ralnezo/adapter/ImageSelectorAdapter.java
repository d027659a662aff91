/*
 * Shows a media picker grid in a RecyclerView: position 0 is always a camera tile, and every later
 * position shows one ImageSelector entry as a photo or video thumbnail with a selection badge.
 * getItemViewType picks the holder type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands off to the camera or body binder. Both binders forward taps to the
 * listener from setOnItemClickListener, using the position captured at bind time, and isVideo
 * switches the camera tile's icon.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorAdapter extends RecyclerView.Adapter {

    /**
     * Called for every tap on either tile type without a null check, so it must be set before the
     * user can tap.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Replaced by the caller's list in the constructor, not copied; getItemCount uses its size, so
     * entry 0 occupies the camera slot and is never drawn as media.
     */
    private List<ImageSelector> list = new ArrayList<>();

    /**
     * When true the camera tile shows the record icon instead of the camera icon; it is read on
     * each bind, so a change shows only after a rebind.
     */
    public boolean isVideo = false;

    private Context context;
    private final LayoutInflater layoutInflater;
    public List<ImageSelector> selectedBean = new ArrayList<>();

    public ImageSelectorAdapter(Context context, List<ImageSelector> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType 1 comes only from position 0 in getItemViewType; every other position gets the
        // selector layout.
        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.item_image_camera, parent, false);
            return new CameraViewHolder(view);
        } else {
            view = layoutInflater.inflate(R.layout.item_image_selector, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two checks are independent, but a holder is only ever one of the two types, so
        // exactly one binder runs.
        if (holder instanceof CameraViewHolder) {
            setCameraViewHolder(holder, position);
        }
        if (holder instanceof ViewHolder) {
            setBodyViewHolder(holder, position);
        }
    }

    private void setCameraViewHolder(RecyclerView.ViewHolder holder, int position) {
        CameraViewHolder viewHolder = (CameraViewHolder) holder;
        // The lambda captures position as it was at bind time; if items move without a rebind, the
        // listener receives the old index.
        viewHolder.rlContent.setOnClickListener(v -> {
            ImageSelectorAdapter.this.onItemClickListener.onItemClick(position);
        });

        // Glide calls are skipped off the main thread, which leaves the icon as it was.
        if (Util.isOnMainThread()) {
            if (isVideo) {
                Glide.with(context).load(R.mipmap.record).into(viewHolder.ivIcon);
            } else {
                Glide.with(context).load(R.mipmap.camera).into(viewHolder.ivIcon);
            }
        }
    }

    private void setBodyViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // img_type 0 is a photo: hide the video marker and load the file with disk caching.
        // img_type 1 is a video: show the marker. Any other value only gets the click listener
        // below.
        if (list.get(position).img_type == 0) {//照片
            viewHolder.ivVideo.setVisibility(View.GONE);
            if (Util.isOnMainThread()) {
                Glide.with(context).load(list.get(position).filePath).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.ivImage);
            }

            // Selected entries show their selectedNum on the selected circle, so selectedNum 3
            // shows "3"; unselected entries show empty text on the unselected circle.
            if (list.get(position).isSelected) {
                viewHolder.tvNum.setText(list.get(position).selectedNum + "");
                viewHolder.tvNum.setBackground(context.getResources().getDrawable(R.drawable.circle_image_selected));
            } else {
                viewHolder.tvNum.setText("");
                viewHolder.tvNum.setBackground(context.getResources().getDrawable(R.drawable.circle_image_unselect));
            }
        } else if (1 == list.get(position).img_type) {//视频
            viewHolder.ivVideo.setVisibility(View.VISIBLE);
            if (Util.isOnMainThread()) {
                Glide.with(context).load(list.get(position).filePath).centerCrop()
                        .into(viewHolder.ivImage);
            }

            if (list.get(position).isSelected) {
                viewHolder.tvNum.setText(list.get(position).selectedNum + "");
                viewHolder.tvNum.setBackground(context.getResources().getDrawable(R.drawable.circle_image_selected));
            } else {
                viewHolder.tvNum.setText("");
                viewHolder.tvNum.setBackground(context.getResources().getDrawable(R.drawable.circle_image_unselect));
            }
        }

        viewHolder.rlContent.setOnClickListener(v -> {
            ImageSelectorAdapter.this.onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CameraViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public CameraViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
