/*
 * Binds each CircleEntity into a row of a video feed: thumbnail, author avatar and name, follow
 * and like state, an expandable description, like and comment counts, address, topic, and an
 * optional related-item card. Follow, like and comment taps first pass a login check. They are
 * then handed to the single ButtonOnClickListener set by the host, along with the row's current
 * adapter position. Avatar, topic and related-card taps start detail activities directly. Across
 * binds the adapter keeps the measured width of the description view and each position's expand
 * state, so recycled rows reopen the description as the user left it.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.ui.circle.CircleDetailActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.dkvideo.TikTokView;

import java.util.List;

/**
 * Single-layout adapter: the base class inflates item_video_detail for every row and calls convert
 * once per bind with that row's entity.
 */
public class VideoDetailAdapter2 extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {
    public VideoDetailAdapter2(List<CircleEntity> data) {
        super(R.layout.item_video_detail, data);
    }
    /**
     * Width in pixels of the description view, read once after a bound row lays out; until then it
     * stays 0 and is passed as 0 to updateForRecyclerView.
     */
    private int etvWidth = 0;
    /**
     * Expand state of each row's description keyed by layout position, written by the expand and
     * shrink callbacks and read back on the next bind of that position; positions never toggled
     * have no entry.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();

    @Override
    protected void convert(BaseViewHolder helper, CircleEntity circleEntity) {
        CardView card_guanlian = helper.getView(R.id.card_guanlian);
        ImageView img_guanlian_header = helper.getView(R.id.img_guanlian_header);
        TextView tv_guanlian_price = helper.getView(R.id.tv_guanlian_price);

        TikTokView tiktokView = helper.getView(R.id.tiktok_view);
        // The overlay views are children of the TikTokView, so they are looked up from it rather
        // than from the holder.
        ImageView img_thumb = tiktokView.findViewById(R.id.img_thumb);
        ImageView img_play = tiktokView.findViewById(R.id.img_play);
        ImageView img_header = tiktokView.findViewById(R.id.img_header);
        TextView tv_name = tiktokView.findViewById(R.id.tv_name);
        SuperTextView tv_follow = tiktokView.findViewById(R.id.tv_follow);
        ImageView img_like = tiktokView.findViewById(R.id.img_like);
        ExpandableTextView tv_title = tiktokView.findViewById(R.id.tv_title);
        SuperTextView tv_address = tiktokView.findViewById(R.id.tv_address);
        TextView tv_canyu = tiktokView.findViewById(R.id.tv_canyu);
        TextView tv_like_number = tiktokView.findViewById(R.id.tv_like_number);
        TextView tv_time = tiktokView.findViewById(R.id.tv_time);
        SuperTextView tv_comment = tiktokView.findViewById(R.id.tv_comment);
        TextView tv_comment_number = tiktokView.findViewById(R.id.tv_comment_number);

        // The related card shows only when the post has a related id; where a tap on it leads
        // depends on relateType further down.
        if (MyUtil.checkIsNotNull(circleEntity.getRelateId())){
            card_guanlian.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(circleEntity.getRelateImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(img_guanlian_header);
            tv_guanlian_price.setText("¥"+circleEntity.getRelatePrice());
        }else {
            card_guanlian.setVisibility(View.GONE);
        }

        tv_name.setText(circleEntity.getUserNickName());
        // The width is read inside post so it is taken after layout; binds that happen before the
        // posted task runs still see 0 and each schedules another read.
        if (etvWidth == 0) {
            tv_title.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = tv_title.getWidth();
                }
            });
        }

        // The tag records which position this reused view currently shows, so the expand and
        // shrink callbacks store state under the right key.
        tv_title.setTag(helper.getLayoutPosition());

        tv_title.setExpandListener(new ExpandableTextView.OnExpandListener() {

            @Override
            public void onExpand(ExpandableTextView view) {
                Object obj = view.getTag();
                if (obj != null && obj instanceof Integer) {
                    mPositionsAndStates.put((Integer) obj, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object obj = view.getTag();
                if (obj != null && obj instanceof Integer) {
                    mPositionsAndStates.put((Integer) obj, view.getExpandState());
                }
            }
        });

        // A position with no saved state starts in state 0.
        Integer status = mPositionsAndStates.get(helper.getLayoutPosition());
        tv_title.updateForRecyclerView(circleEntity.getDescription(), etvWidth, status == null ? 0 : status.intValue());


        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a w
        // suffix: 12345 becomes 1.2345 and is formatted as 1.2w, while 9999 prints as 9999; the
        // decimal separator follows the default locale.
        if (circleEntity.getPraiseCount()>=10000){
            tv_like_number.setText(String.format("%.1f", Double.parseDouble( "" +circleEntity.getPraiseCount()/10000.0))+"w");
        }else {
            tv_like_number.setText( ""+ circleEntity.getPraiseCount());
        }
        tv_time.setText(circleEntity.getShowTime());
        // A count of exactly "0" shows the label 评论 (comment) instead of a number.
        if (MyUtil.checkIsNotNull(circleEntity.getCommentCount())){
            if (circleEntity.getCommentCount().equals("0")){
                tv_comment_number.setText("评论");
            }else {
                tv_comment_number.setText(circleEntity.getCommentCount());
            }

        }
        // Address and topic views use GONE when their text is empty, so the layout closes the gap
        // instead of leaving blank space.
        if (MyUtil.checkIsNotNull(circleEntity.getAddressName())){
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(circleEntity.getAddressName());
        }else {
            tv_address.setVisibility(View.GONE);
        }
        if (MyUtil.checkIsNotNull(circleEntity.getTalkName())){
            tv_canyu.setVisibility(View.VISIBLE);
            tv_canyu.setText( circleEntity.getTalkName());
        }else {
            tv_canyu.setVisibility(View.GONE);
        }
        // Topic taps need no login; they open CircleDetailActivity only when the post has a talk
        // id.
        tv_canyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.checkIsNotNull(circleEntity.getTalkId())){
                    Intent intent = new Intent(mContext, CircleDetailActivity.class);
                    intent.putExtra("id",circleEntity.getTalkId());
                    mContext.startActivity(intent);
                }
            }
        });



        // A follow status of "1" draws the button as followed (white fill, grey 已关注); any other or
        // empty value shows the teal 关注 (follow) button.
        if (MyUtil.checkIsNotNull(circleEntity.getFollowStatus()) && circleEntity.followStatus.equals("1")){
            tv_follow.setSolid(Color.parseColor("#ffffff"));
            tv_follow.setStrokeColor(Color.parseColor("#ffffff"));
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#A6A6A6"));
        }else {
            tv_follow.setSolid(Color.parseColor("#1BBBAF"));
            tv_follow.setStrokeColor(Color.parseColor("#1BBBAF"));
            tv_follow.setText("关注");
            tv_follow.setTextColor(Color.parseColor("#ffffff"));
        }

        // The like icon uses the same "1" convention as the follow status.
        if (MyUtil.checkIsNotNull(circleEntity.getLikeStatus()) && circleEntity.getLikeStatus().equals("1")){
            img_like.setImageResource(R.mipmap.icon_like4);
        }else {
            img_like.setImageResource(R.mipmap.icon_unlike4);
        }


        // The image is loaded into a target bound to img_thumb, so a new bind cancels the row's
        // earlier load; the failure callback sets the black fill on img_thumb itself.
        Glide.with(mContext)
                .asBitmap()
                .load(circleEntity.getGif())
                .placeholder(R.color.black)
                .error(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(img_thumb) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_thumb.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        img_thumb.setImageResource(R.color.black);
                    }
                });
        // The avatar is center-cropped before MyBitmapTransformation runs, with the default avatar
        // used both while loading and on failure.
        Glide.with(mContext)
                .load(circleEntity.getUserIcon())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new MyBitmapTransformation(mContext))
                .into(img_header);
        // Follow, like and comment taps all pass UserHelpUtils.checkLogin and then go to the host
        // listener if one is set; getAdapterPosition is read at tap time, so it reflects inserts
        // or removals made since this bind.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelpUtils.checkLogin(mContext)){
                    if (buttonOnClickListener != null){
                        buttonOnClickListener.userFocus(helper.getAdapterPosition() , circleEntity);
                    }
                }
            }
        });
        img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelpUtils.checkLogin(mContext)){
                    if (buttonOnClickListener != null){
                        buttonOnClickListener.userLike(helper.getAdapterPosition() , circleEntity);
                    }
                }
            }
        });

        // The two comment entry points differ only in the flag: true from the comment button,
        // false from the comment count.
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (buttonOnClickListener != null) {
                        buttonOnClickListener.comment(helper.getAdapterPosition(),circleEntity,true);
                    }
                }
            }
        });

        tv_comment_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (buttonOnClickListener != null) {
                        buttonOnClickListener.comment(helper.getAdapterPosition(),circleEntity,false);
                    }
                }

            }
        });

        // After the login check, an avatar tap opens MerchantPrivateDetailActivity for the post's
        // author, passed as userId.
        img_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelpUtils.checkLogin(mContext)){
                    Intent intent = new Intent(mContext, MerchantPrivateDetailActivity.class);
                    intent.putExtra("userId",circleEntity.getUserId());
                    mContext.startActivity(intent);
                }
            }
        });
        card_guanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // relateType "1", "2" and "3" open goods, service and pet details, each receiving
                // the related id under its own extra key; any other value does nothing.
                if (MyUtil.checkIsNotNull(circleEntity.getRelateType())){
                    switch (circleEntity.getRelateType()){
                        case "1":
                            Intent intent0 = new Intent(mContext, GoodsDetailActivity.class);
                            intent0.putExtra("goodsId",circleEntity.getRelateId());
                            mContext.startActivity(intent0);
                            break;
                        case "2":
                            Intent intent1 = new Intent(mContext, ServiceDetailActivity.class);
                            intent1.putExtra("serviceId",circleEntity.getRelateId());
                            mContext.startActivity(intent1);
                            break;
                        case "3":
                            Intent intent2 = new Intent(mContext, PetDetailActivity.class);
                            intent2.putExtra("petId",circleEntity.getRelateId());
                            mContext.startActivity(intent2);
                            break;

                    }
                }
            }
        });
    }

    /**
     * Host callback for follow, like and comment taps; while it is null those taps do nothing
     * after the login check.
     */
    ButtonOnClickListener buttonOnClickListener;

    public void setOnButtonClickListener(ButtonOnClickListener buttonOnClickListener){
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * Each callback receives the row's adapter position at tap time and the entity bound to that
     * row.
     */
    public interface ButtonOnClickListener{
        void userFocus(int position,CircleEntity circleEntity);
        void userLike(int position,CircleEntity circleEntity);
        /**
         * isEd is true when the tap came from the comment button and false when it came from the
         * comment count.
         */
        void comment(int position,CircleEntity circleEntity,boolean isEd);
    }

}
