/*
 * Adapter for a grid of picked images and videos, followed by one add cell while fewer than
 * selectMax are picked. getItemCount and getItemViewType together decide the cell kinds: the cell
 * at position data.size() is TYPE_CHOOSE, and every earlier one is TYPE_IMAGE. onBindViewHolder
 * loads each picked file with Glide and records its intrinsic size into the ImageSelector entry
 * when that size is unknown. Taps and delete taps go to the listener by position.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ImageSelector;

import java.util.List;

public class QuanziImageAdapter extends RecyclerView.Adapter<QuanziImageAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private List<ImageSelector> data;
    private Context context;

    private final int TYPE_CHOOSE = 0;
    private final int TYPE_IMAGE = 1;

    /**
     * Must be set before any tap arrives, because both click lambdas call it without a null check.
     */
    private onItemClickListener onItemClickListener;

    public QuanziImageAdapter(Context context, List<ImageSelector> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_release_quanzi_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int mItemType = holder.getItemViewType();
        // The add cell also sends its tap to onItemClick with position equal to data.size(), so
        // the listener tells the two kinds apart by index.
        holder.rlContent.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position);
        });
        holder.ivDel.setOnClickListener(view -> {
            onItemClickListener.onItemDel(position);
        });
        if (TYPE_IMAGE == mItemType) {
            holder.ivDel.setVisibility(View.VISIBLE);
            if (Util.isOnMainThread()) {

                Glide.with(context).load(data.get(position).filePath)
                        .into(holder.ivImage);

                // A second request into a SimpleTarget delivers the decoded drawable so its
                // intrinsic size can be read, separate from the display load above.
                Glide.with(context).load(data.get(position).filePath)
                        .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The callback runs later, after the list may have shrunk, so an
                        // out-of-range position is skipped.
                        if (data.size() <= position) {
                            return;
                        }

                        // The size is recorded only while width is not yet positive, so an already
                        // known size is kept.
                        if (data.get(position).width <= 0) {
                            data.get(position).width = resource.getIntrinsicWidth();
                            data.get(position).height = resource.getIntrinsicHeight();
                        }
                    }
                });
            }
            // img_type 0 hides the video mark, and 1 shows it.
            if (data.get(position).img_type == 0) {
                holder.ivVideo.setVisibility(View.GONE);
            } else if (1 == data.get(position).img_type) {
                holder.ivVideo.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivVideo.setVisibility(View.GONE);
            holder.ivDel.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 6, three picks give 4 cells with the add cell last, and six picks give 6
        // cells and no add cell.
        if (data.size() < selectMax) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CHOOSE;
        } else {
            return TYPE_IMAGE;
        }
    }

    private boolean isShowAddItem(int position) {
        // Both branches give data.size(), so the add cell is the position just past the last
        // entry.
        int size = data.size() == 0 ? 0 : data.size();
        return position == size;
    }

    /**
     * Upper bound on picks. getItemCount stops showing the add cell once data reaches it.
     */
    public int selectMax = 6;

    public void setOnItemClickListener(QuanziImageAdapter.onItemClickListener listener) {
        onItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onItemDel(int position);
    }
}
