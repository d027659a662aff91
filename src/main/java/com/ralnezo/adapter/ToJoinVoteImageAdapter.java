/*
 * Shows the chosen images for a vote in a RecyclerView. While fewer than selectMax images are
 * chosen, one extra "add" slot follows them at position data.size(). Both kinds of slot use the
 * same layout. Image slots show a delete icon and load the file through Glide, while the add slot
 * hides the delete icon. Taps on the content and on the delete icon go to onItemClickListener with
 * the position from bind time. When an image loads, its intrinsic width and height are written
 * back into its ImageSelector if no width is stored yet.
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

public class ToJoinVoteImageAdapter extends RecyclerView.Adapter<ToJoinVoteImageAdapter.ViewHolder> {
    /**
     * getItemCount reads this on every call, so after a change the list must be notified before
     * the add slot appears or disappears.
     */
    public int selectMax = 3;
    /**
     * The caller's list is held by reference. The adapter writes width and height into its
     * elements.
     */
    private List<ImageSelector> data;
    private Context context;
    private final int TYPE_CHOOSE = 0;
    private final int TYPE_IMAGE = 1;
    private final LayoutInflater mInflater;
    /**
     * This must be set before the first tap, because the click lambdas call it without checking
     * for null.
     */
    private onItemClickListener onItemClickListener;

    public ToJoinVoteImageAdapter(Context context, List<ImageSelector> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_to_join_vote_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int type = holder.getItemViewType();
        // The lambdas capture the position at bind time. After items are added or removed, the
        // rows must be rebound so that taps report the current index.
        holder.rlContent.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        holder.ivDel.setOnClickListener(view -> onItemClickListener.onItemDel(position));
        if (TYPE_IMAGE == type) {
            holder.ivDel.setVisibility(View.VISIBLE);
            // Both Glide loads are skipped off the main thread. In that case no image is shown and
            // no size is recorded.
            if (Util.isOnMainThread()) {
                Glide.with(context).load(data.get(position).filePath).into(holder.ivImage);
                // This second load exists only to read the decoded drawable's intrinsic size.
                Glide.with(context).load(data.get(position).filePath).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The list may have shrunk before this asynchronous callback runs. Without
                        // this check, data.get(position) would go out of range.
                        if (data.size() <= position) {
                            return;
                        }
                        // A width of 0 or less means the size is not yet known. A size that is
                        // already stored is never overwritten.
                        if (data.get(position).width <= 0) {
                            data.get(position).width = resource.getIntrinsicWidth();
                            data.get(position).height = resource.getIntrinsicHeight();
                        }

                    }
                });
            }
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }
    }

    /**
     * For example, with selectMax 3 and 2 images there are 3 items, and position 2 is the add
     * slot. With 3 images there are 3 items and no add slot.
     */
    @Override
    public int getItemCount() {
        // one extra slot for the add button while fewer than selectMax images are chosen
        return (data.size() < selectMax) ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CHOOSE;
        } else {
            return TYPE_IMAGE;
        }
    }

    /**
     * The add slot is the position just past the last image. For example, with 1 image, position 1
     * is TYPE_CHOOSE. That position only exists when getItemCount has added the extra slot.
     */
    private boolean isShowAddItem(int position) {
        int size = data.size() == 0 ? 0 : data.size();
        return position == size;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int pos);

        void onItemDel(int pos);

    }
}
