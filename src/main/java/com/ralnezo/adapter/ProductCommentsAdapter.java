/*
 * Shows product comments in a RecyclerView, one item_product_comment row per CommentsBean.
 * onCreateViewHolder inflates the row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills in the author, rating, text, view count, time, media grid and an
 * optional follow-up comment. It also wires the like and report taps to the listener given to
 * setOnItemClickListener. The like state shown on a row exists only in its label text and is reset
 * on every bind.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CommentsBean;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductCommentsAdapter extends RecyclerView.Adapter<ProductCommentsAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, and the adapter keeps that reference.
     * The caller's later edits therefore show up after a notify call, and a null list fails in
     * getItemCount.
     */
    private List<CommentsBean> list = new ArrayList<>();
    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Optional; each tap handler checks it for null, so rows work without one.
     */
    private onItemClickListener onItemClickListener;

    public ProductCommentsAdapter(Context context, List<CommentsBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener onItemLikeListener) {
        this.onItemClickListener = onItemLikeListener;
    }

    @Override
    public ProductCommentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_product_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCommentsAdapter.ViewHolder holder, int position) {
        CommentsBean commentsBean = list.get(position);

        // An anonymity of 0 shows the author's avatar and nickname; any other value shows the
        // default avatar and a fixed anonymous name.
        if (commentsBean.anonymity == 0) {//非匿名，显示用户信息
            // Glide is called only on the main thread. Off it, the image view keeps whatever it
            // showed before, which may be a recycled row's avatar.
            if (Util.isOnMainThread()) {
                Glide.with(context).load(commentsBean.userIcon).error(R.mipmap.default_avatar).transform(new MyBitmapTransformation(context)).into(holder.ivIcon);
            }
            holder.tvUsername.setText(commentsBean.userNickName);
        } else {
            if (Util.isOnMainThread()) {
                Glide.with(context).load(R.mipmap.default_avatar).into(holder.ivIcon);
            }
            holder.tvUsername.setText("匿名用户");
        }
        holder.tvProductTitle.setText(commentsBean.title);
        // starNum goes through its string form to a float; for example 4 becomes "4" and then
        // 4.0f.
        holder.simpleRatingBar.setRating(Float.parseFloat(String.valueOf(commentsBean.starNum)));
        holder.tvCommentContent.setText(commentsBean.content);
        // Appending an empty string turns the count into text, so setText takes it as characters;
        // if it were a bare int, setText would read it as a resource id.
        holder.tvBrowser.setText(commentsBean.brower + "");
        holder.tvCommentTime.setText(DateUtil.parseTime(commentsBean.ct));
        // Images take precedence over video: the video is used only when image is null or empty,
        // and with neither the grid is hidden.
        if (!TextUtils.isEmpty(commentsBean.image)) {
            holder.rvImage.setVisibility(View.VISIBLE);
            // image is a comma-separated list, and split drops trailing empty pieces, so
            // "a.jpg,b.jpg," gives two entries.
            List<String> imagesList = Arrays.asList(commentsBean.image.split(","));
            // The column count follows the image count, capped at three: one image fills one
            // column, two share two, and three or more wrap into rows of three.
            if (imagesList.size() == 1) {
                holder.rvImage.setLayoutManager(new GridLayoutManager(context, 1));
            } else if (imagesList.size() == 2) {
                holder.rvImage.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                holder.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
            }
            CommentsImageAdapter adapter = new CommentsImageAdapter(context, imagesList);
            holder.rvImage.setAdapter(adapter);

        } else {
            holder.rvImage.setVisibility(View.GONE);
            // A video is shown as a single-entry list in a one-column grid, through the same
            // CommentsImageAdapter.
            if (!TextUtils.isEmpty(commentsBean.video)) {
                holder.rvImage.setVisibility(View.VISIBLE);
                List<String> videoList = new ArrayList<>();
                videoList.add(commentsBean.video);
                holder.rvImage.setLayoutManager(new GridLayoutManager(context, 1));
                CommentsImageAdapter adapter = new CommentsImageAdapter(context, videoList);
                holder.rvImage.setAdapter(adapter);
            }
        }
        // commentReview is the follow-up attached to this comment; when it is null, the whole
        // follow-up block is hidden.
        if (commentsBean.commentReview != null) {
            holder.llAddComment.setVisibility(View.VISIBLE);
            CommentsBean commentsBean1 = commentsBean.commentReview;
            holder.tvAddCommentContent.setText(commentsBean1.content);
            // Shows the value DateUtil.differentDays computes from the original comment's ct and
            // the follow-up's ct, turned into text.
            holder.tvDays.setText(DateUtil.differentDays(commentsBean.ct, commentsBean1.ct) + "");
            // The same image-over-video rule and column choice as the main grid, applied to the
            // follow-up's media.
            if (!TextUtils.isEmpty(commentsBean1.image)) {
                holder.rvAddImage.setVisibility(View.VISIBLE);
                List<String> commentReviewImage = Arrays.asList(commentsBean1.image.split(","));
                if (commentReviewImage.size() == 1) {
                    holder.rvAddImage.setLayoutManager(new GridLayoutManager(context, 1));
                } else if (commentReviewImage.size() == 2) {
                    holder.rvAddImage.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    holder.rvAddImage.setLayoutManager(new GridLayoutManager(context, 3));
                }
                CommentsImageAdapter adapter = new CommentsImageAdapter(context, commentReviewImage);
                holder.rvAddImage.setAdapter(adapter);
            } else {
                holder.rvAddImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(commentsBean1.video)) {
                    holder.rvAddImage.setVisibility(View.VISIBLE);
                    List<String> commentReviewVideo = new ArrayList<>();
                    commentReviewVideo.add(commentsBean1.video);
                    holder.rvAddImage.setLayoutManager(new GridLayoutManager(context, 1));
                    CommentsImageAdapter adapter = new CommentsImageAdapter(context, commentReviewVideo);
                    holder.rvAddImage.setAdapter(adapter);
                }
            }

        } else {
            holder.llAddComment.setVisibility(View.GONE);
        }
        // Every bind resets the like icon and label to their defaults.
        holder.tvLike.setText("点赞");
        if (Util.isOnMainThread()) {
            Glide.with(context).load(R.mipmap.btn_like34_default).into(holder.ivCommentLike);
        }
        // Each tap first reports the bind-time position to onItemLike, whatever the current state,
        // and then flips the label and icon locally.
        holder.llLike.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLike(position);
            }
            // The text is compared against the default label set above, so any other text counts
            // as liked, and the next tap returns it to the default.
            String titleText = holder.tvLike.getText().toString();
            if (titleText.equals("点赞")) {
                holder.tvLike.setText("已赞");
                if (Util.isOnMainThread()) {
                    Glide.with(context).load(R.mipmap.btn_like34_pressed).into(holder.ivCommentLike);
                }
            } else {
                holder.tvLike.setText("点赞");
                if (Util.isOnMainThread()) {
                    Glide.with(context).load(R.mipmap.btn_like34_default).into(holder.ivCommentLike);
                }
            }
        });

        holder.tvInform.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemInform(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row-action callback keyed by adapter position; this adapter calls onItemLike and
     * onItemInform from the tap handlers.
     */
    public interface onItemClickListener {
        void onItemClick(int pos);

        void onItemInform(int pos);

        void onItemLike(int pos);
    }

    /**
     * Holds the row's views; the fields stay package-private so the ViewHolder_ViewBinding class
     * can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_inform)
        TextView tvInform;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.simpleRatingBar)
        BaseRatingBar simpleRatingBar;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.rv_add_image)
        RecyclerView rvAddImage;
        @BindView(R.id.tv_add_comment_content)
        TextView tvAddCommentContent;
        @BindView(R.id.ll_add_comment)
        LinearLayout llAddComment;
        @BindView(R.id.tv_browser)
        TextView tvBrowser;
        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, so a missing id fails here when the
            // holder is created rather than later at bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
