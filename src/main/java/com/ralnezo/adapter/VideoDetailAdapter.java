/*
 * Binds short-video entries into full-page rows: each bind fills the overlay views inside the
 * row's TikTokView, loads a cover frame and an avatar with Glide, and wires the follow, like,
 * comment and avatar taps. Entries carry two sets of follow and comment fields, and whether
 * followStatus is non-null decides which set is read. Follow, like and comment taps pass a login
 * check and then go to one listener set from outside, with the position read at tap time. Avatar
 * taps open a user detail screen directly.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.dkvideo.TikTokView;

import java.util.List;

public class VideoDetailAdapter extends BaseQuickAdapter<Mements, BaseViewHolder> {


    /**
     * Rows are inflated from item_video_detail, with the given list as the data.
     */
    public VideoDetailAdapter(List<Mements> mementsList) {
        super(R.layout.item_video_detail, mementsList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Mements item) {
        FrameLayout fragmentContainer = helper.getView(R.id.fragment_container);
        TikTokView controller = helper.getView(R.id.tiktok_view);

        // The overlay views are looked up inside the TikTokView, not the row root, so they must be
        // children of that control in the layout.
        final ImageView imgThumb = (ImageView) controller.findViewById(R.id.img_thumb);
        ImageView imgPlay = (ImageView) controller.findViewById(R.id.img_play);
        ImageView imgHeader = (ImageView) controller.findViewById(R.id.img_header);
        TextView tvName = (TextView) controller.findViewById(R.id.tv_name);
        final TextView tvFollow = (TextView) controller.findViewById(R.id.tv_follow);
        final ImageView imgLike = (ImageView) controller.findViewById(R.id.img_like);
        TextView tvTitle = (TextView) controller.findViewById(R.id.tv_title);
        TextView tvLikeNumber = (TextView) controller.findViewById(R.id.tv_like_number);
        TextView tvTime = (TextView) controller.findViewById(R.id.tv_time);
        final SuperTextView tvComment = (SuperTextView) controller.findViewById(R.id.tv_comment);
        final TextView tvCommentNumber = (TextView) controller.findViewById(R.id.tv_comment_number);

        tvName.setText(item.userNickName);
        tvTitle.setText(item.description);
        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a "w"
        // suffix: 12345 becomes 1.2345 and prints as "1.2w". Smaller counts print as they are.
        // praiseCount must be non-null here.
        if (item.praiseCount.intValue() >= 10000) {
            double number = Double.parseDouble("" + item.praiseCount.intValue() / 10000.0);
            tvLikeNumber.setText(String.format("%.1f", number) + "w");
        } else {
            tvLikeNumber.setText("" + item.praiseCount);
        }

        tvTime.setText(item.showTime);
        // When followStatus is set, commentCount and followStatus are used. Otherwise
        // commentsCount and focusStatus are used, and a missing focusStatus counts as not
        // followed. In both sets the value 1 means followed.
        if (item.followStatus != null) {
            tvCommentNumber.setText("" + item.commentCount);
            // Followed rows get the jb_guide_bg2 background, "已关注" and the txtLighter color. Every
            // other value restores the jb_guide_bg, "关注" and white style, so a recycled row never
            // keeps the other state.
            if (item.followStatus.intValue() == 1) {
                tvFollow.setBackgroundResource(R.drawable.jb_guide_bg2);
                tvFollow.setText("已关注");
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.txtLighter));
            } else {
                tvFollow.setBackgroundResource(R.drawable.jb_guide_bg);
                tvFollow.setText("关注");
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            tvCommentNumber.setText("" + item.commentsCount);
            if(item.focusStatus != null){
                if (item.focusStatus.intValue() == 1) {
                    tvFollow.setBackgroundResource(R.drawable.jb_guide_bg2);
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(mContext.getResources().getColor(R.color.txtLighter));
                } else {
                    tvFollow.setBackgroundResource(R.drawable.jb_guide_bg);
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }else {
                tvFollow.setBackgroundResource(R.drawable.jb_guide_bg);
                tvFollow.setText("关注");
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }


        // Only likeStatus 1 shows the filled like icon; null or any other value shows the empty
        // one.
        if (item.likeStatus != null) {
            if (item.likeStatus.intValue() == 1) {
                imgLike.setImageResource(R.mipmap.icon_like);
            } else {
                imgLike.setImageResource(R.mipmap.icon_unlike);
            }
        } else {
            imgLike.setImageResource(R.mipmap.icon_unlike);
        }

        // The thumbnail is taken as a bitmap from item.gif, which gives the first frame for a GIF.
        // Black is shown while loading and on failure. The target is bound to img_thumb, so a new
        // bind of a recycled row cancels its earlier load.
        Glide.with(mContext)
                .asBitmap()
                .load(item.gif)
                .placeholder(R.color.black)
                .error(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imgThumb) {
                    // The bitmap is set straight on imgThumb instead of through the target's
                    // default handling, so no transition runs.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imgThumb.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // After the default failure handling runs, the view is set to black again.
                        super.onLoadFailed(errorDrawable);
                        imgThumb.setImageResource(R.color.black);
                    }
                });

        // The avatar is cropped to fill and then passed through MyBitmapTransformation. The
        // default avatar covers both loading and failure.
        Glide.with(mContext)
                .load(item.userIcon)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new MyBitmapTransformation(mContext))
                .into(imgHeader);

        // This tap acts only when UserHelpUtils.checkLogin returns true and a listener is set. The
        // position is read at tap time.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (buttonOnClickListener != null) {
                        buttonOnClickListener.userFocus(helper.getAdapterPosition(), item);
                    }
                }
            }
        });

        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (buttonOnClickListener != null) {
                        buttonOnClickListener.userLike(helper.getAdapterPosition(), item);
                    }
                }
            }
        });

        // The comment button and the comment count both open comments through the same callback:
        // isButton is true for the button and false for the count.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (buttonOnClickListener != null) {
                        buttonOnClickListener.comment(helper.getAdapterPosition(), item, true);
                    }
                }
            }
        });

        tvCommentNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (buttonOnClickListener != null) {
                        buttonOnClickListener.comment(helper.getAdapterPosition(), item, false);
                    }
                }
            }
        });

        // Avatar taps skip the listener and open MerchantPrivateDetailActivity with the entry's
        // userId as the "userId" extra. They still require the login check to pass.
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    Intent intent = new Intent(mContext, MerchantPrivateDetailActivity.class);
                    intent.putExtra("userId", item.userId);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * This field is package-visible, so other classes in this package can also set it. While it is
     * null, follow, like and comment taps are ignored.
     */
    ButtonOnClickListener buttonOnClickListener;

    /**
     * Each callback receives the adapter position at tap time and the row's entry. For comment,
     * isButton tells which of the two comment views was tapped.
     */
    public interface ButtonOnClickListener {
        void comment(int position, Mements mements, boolean isButton);

        void userLike(int position, Mements mements);

        void userFocus(int position, Mements mements);
    }

    public void setOnButtonClickListener(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }
}
