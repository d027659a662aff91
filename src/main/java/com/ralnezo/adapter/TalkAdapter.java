/*
 * Fills each feed row from a TalkEntity: an avatar, name, relative time, text that starts with a
 * highlighted "#topic", either a GIF card or a three-column image grid, comment and like counts,
 * and a like icon. Tapping an image in the grid opens PreviewPicActivity with the row's image list
 * and the tapped index. Taps on the GIF card and the like area go to the ButtonOnClickListener
 * given to setOnButtonClickListener. The listener receives the row's position at the moment of the
 * tap.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends BaseQuickAdapter<TalkEntity, BaseViewHolder> {

    /**
     * Replaced on every bind of a row with images, so it only holds the grid adapter of the row
     * bound most recently.
     */
    private SubTalkImageAdapter subTalkImageAdapter;
    /**
     * While this is null, taps on the GIF card and like area do nothing.
     */
    ButtonOnClickListener buttonOnClickListener;

    public TalkAdapter(@Nullable List<TalkEntity> data) {
        super(R.layout.item_talk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkEntity item) {
        ImageView imgHeader = helper.getView(R.id.img_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        CardView rlGif = helper.getView(R.id.rl_gif);
        ImageView imgGif = helper.getView(R.id.img_gif);
        TextView tvComment = helper.getView(R.id.tv_comment);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        ImageView imgLike = helper.getView(R.id.img_like);
        TextView tvLikeNum = helper.getView(R.id.tv_like_num);

        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(mContext))
                .into(imgHeader);
        tvName.setText(item.getNickname());

        // If ct does not parse as a long, the exception is swallowed and tvTime keeps its previous
        // text. On a recycled view that text may belong to another row.
        try {
            if (MyUtil.checkIsNotNull(item.getCt())) {
                String str = TimeUtils.formatTimeDifference(Long.parseLong(item.getCt()));
                tvTime.setText(str);
            }
        } catch (Exception ignored) {

        }
        // the "#" plus the topic name is highlighted
        String str = item.getTalkNames() + item.getDescription();
        SpannableString spannable = new SpannableString('#' + str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1BBBAF"));
        // The span end is the topic length plus one for the leading '#'. For example, with topic
        // "Cats" and description "hi", the text is "#Catshi" and [0,5) colours "#Cats".
        // getTalkNames must be non-null here.
        spannable.setSpan(colorSpan, 0, item.getTalkNames().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);

        // A null or empty image string selects the GIF path. The grid is hidden so that a recycled
        // row shows only one kind of media.
        if (TextUtils.isEmpty(item.getImage())) {
            rlGif.setVisibility(View.VISIBLE);
            rvImg.setVisibility(View.GONE);
            Glide.with(mContext)
                    .asGif()
                    .load(item.getGif())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey)
                    .error(R.mipmap.img_default_grey)
                    .into(imgGif);
        } else {
            rlGif.setVisibility(View.GONE);
            rvImg.setVisibility(View.VISIBLE);
            // A new grid adapter and GridLayoutManager are built on each bind, so no image list
            // from a recycled row carries over.
            subTalkImageAdapter = new SubTalkImageAdapter(new ArrayList<>());
            rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImg.setAdapter(subTalkImageAdapter);
            // Splits a comma-separated list of URLs. For example, "a.jpg,b.jpg" gives two cells,
            // and split drops trailing empty pieces.
            String[] split = item.getImage().split(",");

            List<String> listImage = new ArrayList<>();
            for (int i = 0; i <split.length ; i++) {
                listImage.add(split[i]);
            }
            subTalkImageAdapter.setNewData(listImage);
            subTalkImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(mContext, PreviewPicActivity.class);
                    // The list is a java.util.ArrayList, so the cast to Serializable holds and the
                    // whole list goes into the intent extra.
                    intent.putExtra("urls",(Serializable) listImage);
                    intent.putExtra("currentPosition",position);
                    mContext.startActivity(intent);
                }
            });
        }
        tvComment.setText(item.getCommentCount());
        tvLikeNum.setText(item.getPraiseCount());
        // Only a non-empty status other than "0" shows the liked icon. "0", null and empty all
        // show the unliked icon.
        String likeStatus = item.getLikeStatus();
        if (MyUtil.checkIsNotNull(likeStatus)) {
            if (likeStatus.equals("0")) {
                imgLike.setImageResource(R.mipmap.icon_unlike3);
            } else {
                imgLike.setImageResource(R.mipmap.icon_like3);
            }
        } else {
            imgLike.setImageResource(R.mipmap.icon_unlike3);
        }

        // The listeners are set again on every bind so that they capture this row's item. The
        // position is read when the tap happens, not when the row is bound.
        rlGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.onVideoButtonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.onLikeButtonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });

    }

    public void setOnButtonClickListener(ButtonOnClickListener onButtonClickListener) {
        buttonOnClickListener = onButtonClickListener;
    }

    public interface ButtonOnClickListener {
        void onVideoButtonClickListener(int position, TalkEntity data);

        void onLikeButtonClickListener(int position, TalkEntity data);
    }
}
