/*
 * Adapter that shows a list of Mements posts as cards, each with a media preview, description,
 * author, comment count and like count. onCreateViewHolder inflates item_quanzi, and ButterKnife
 * binds the nested ViewHolder's views. onBindViewHolder then styles each card by media kind: an
 * entry with an empty image string shows its gif with white text, and any other entry shows its
 * first listed image with black text. Card taps and like taps reach the listener given to
 * setOnItemClickListener by position. A like tap first checks for a stored user id and opens the
 * login screen when none is saved.
 */
package com.ralnezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class QuanziAdapter extends RecyclerView.Adapter<QuanziAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;

    /**
     * Backing posts. The constructor replaces this empty list with the caller's list by
     * assignment, so the caller's later changes to that list are what gets bound.
     */
    private List<Mements> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;
    /**
     * Activity used for resources, Glide requests, shared preferences and starting LoginActivity.
     */
    private Activity context;

    private boolean isGoods = false;

    public QuanziAdapter(Activity context, List<Mements> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.item_quanzi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returns without binding when position is past the end, so a list that shrank before a
        // refresh does not throw here.
        if (list.size() <= position)
            return;

        // A null or empty image string selects the gif layout, because TextUtils.isEmpty treats
        // null as empty.
        if (TextUtils.isEmpty(list.get(position).image)) {
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvUsername.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvCommentNum.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.white));
            holder.imgComment.setImageResource(R.mipmap.icon_comment_white);

            // praiseStatus 1 shows the red like icon, and any other value shows the white outline
            // icon that suits this dark layout.
            if (1 == list.get(position).praiseStatus) {
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_red);
            } else {
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_white);
            }
            holder.imgPlay.setVisibility(View.VISIBLE);
            holder.gif.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.GONE);

            // With a known size, the preview is half the screen wide and as tall as the post's
            // height-to-width ratio gives. For example, a 1080-pixel screen gives a width of 540,
            // and a post 400 wide and 800 tall gives a height of 1080.
            if (list.get(position).width > 0 && list.get(position).height > 0) {
                ViewGroup.LayoutParams lp = holder.gif.getLayoutParams();
                lp.width = (int) ScreenUtils.getScreenWidth(context) / 2;
                lp.height = (int) (lp.width * ((list.get(position).height / list.get(position).width)));
                // When the whole-number quotient of these int sides exceeds 2, the height is
                // replaced with twice the width, bounding very tall previews.
                if (lp.height / lp.width > 2) {// 限制最大比例为2
                    lp.height = lp.width * 2;
                    holder.gif.setLayoutParams(lp);
                } else {
                    holder.gif.setLayoutParams(lp);
                }
                // The gif is decoded at the computed size through override, and its decoded
                // resource is kept in the disk cache. The grey placeholder shows while loading and
                // on error.
                Glide.with(context).asGif().load(list.get(position).gif).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .override(lp.width, lp.height)
                        .into(holder.gif);
            } else {
                // Without a positive width and height, the preview takes the tallest allowed
                // shape, twice as tall as wide.
                ViewGroup.LayoutParams lp = holder.gif.getLayoutParams();
                lp.width = (int) ScreenUtils.getScreenWidth(context) / 2;
                lp.height = lp.width * 2;
                holder.gif.setLayoutParams(lp);
                Glide.with(context).asGif().load(list.get(position).gif)
                        .override(lp.width, lp.height)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .into(holder.gif);
            }

        } else {
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvUsername.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvCommentNum.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.black));
            holder.imgComment.setImageResource(R.mipmap.icon_comment_gray);

            if (1 == list.get(position).praiseStatus) {
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_red);
            } else {
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_gray);
            }
            // Shows the still-image view and hides the play mark and gif view, the reverse of the
            // gif branch. Both settings are made on every bind so a rebound holder never keeps the
            // other branch's state.
            holder.imgPlay.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
            holder.gif.setVisibility(View.GONE);

            // image may hold several comma-separated URLs, and only the first, s[0], is loaded. A
            // string with no comma yields a single element.
            String[] s = list.get(position).image.split(",");

            if (list.get(position).width > 0 && list.get(position).height > 0) {
                ViewGroup.LayoutParams lp = holder.view2.getLayoutParams();
                lp.width = (int) ScreenUtils.getScreenWidth(context) / 2;
                lp.height = (int) (lp.width * ((list.get(position).height / list.get(position).width)));
                if (lp.height / lp.width > 2) {// 限制最大比例为2
                    lp.height = lp.width * 2;
                    holder.view2.setLayoutParams(lp);
                } else {
                    holder.view2.setLayoutParams(lp);
                }

                // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
                Glide.with(context).load(s[0]).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .override(lp.width, lp.height)
                        .into(holder.view2);
            } else {
                ViewGroup.LayoutParams lp = holder.view2.getLayoutParams();
                lp.width = (int) ScreenUtils.getScreenWidth(context) / 2;
                lp.height = lp.width * 2;
                holder.view2.setLayoutParams(lp);
                Glide.with(context).load(s[0])
                        .override(lp.width, lp.height)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .into(holder.view2);
            }


        }

        // The lambdas capture position at bind time, so the card tap reports that index until the
        // row is bound again.
        holder.cvContent.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        holder.tvDesc.setText(list.get(position).description);

        // Counts of 10000 and up are shown in units of ten thousand with one decimal and a w
        // suffix, so 12345 becomes 1.2w. Smaller counts are shown as they are.
        if (list.get(position).commentsCount >= 10000) {
            holder.tvCommentNum.setText(String.format("%.1f", Double.parseDouble(list.get(position).commentsCount / 10000.0 + "")) + "w");
        } else {
            holder.tvCommentNum.setText(list.get(position).commentsCount + "");
        }

        // Likes use the same formatting, so 10000 becomes 1.0w.
        if (list.get(position).praiseCount >= 10000) {
            holder.tvLikeNum.setText(String.format("%.1f", Double.parseDouble(list.get(position).praiseCount / 10000.0 + "")) + "w");
        } else {
            holder.tvLikeNum.setText(list.get(position).praiseCount + "");
        }
        holder.tvUsername.setText(list.get(position).userNickName);

        // The avatar is requested only when binding on the main thread. Skipping both memory and
        // disk cache makes every bind fetch it again, and the image passes through
        // MyBitmapTransformation before display.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(list.get(position).userIcon).placeholder(R.mipmap.default_avatar)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new MyBitmapTransformation(context))
                    .into(holder.ivUserIcon);
        }

        holder.llLike.setOnClickListener(view -> {
            // Without a stored user id, the like tap shows a toast and starts LoginActivity
            // instead of reaching the listener.
            if (checkLogin()) {

                if (onItemClickListener != null) {
                    onItemClickListener.onLikeClick(position);
                }

            } else {
                ToastUtils.showToast(context, "请先登录");

                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);

            }
        });

        // type 1 shows the post's activityName in tvParty, and any other type hides tvParty.
        if (1 == list.get(position).type) {
            holder.tvParty.setVisibility(View.VISIBLE);
            holder.tvParty.setText(list.get(position).activityName);

            ViewTreeObserver vto = holder.tvParty.getViewTreeObserver();
            // The height depends on the measured width, which exists only after layout, so a
            // one-shot global layout listener sets it.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the height change, which triggers
                    // another layout, does not run this again.
                    holder.tvParty.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = holder.tvParty.getMeasuredWidth();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvParty.getLayoutParams();
                    // The height is the width times 13/96 in integer math, so a width of 960 gives
                    // 130.
                    params.height = width * 13 / 96;
                    holder.tvParty.setLayoutParams(params);
                }
            });
        } else {
            holder.tvParty.setVisibility(View.GONE);
        }

        // commentStatus 0 shows the comment block, and any other value hides it.
        if (list.get(position).commentStatus == 0) {
            holder.llComment.setVisibility(View.VISIBLE);
        } else {
            holder.llComment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 检查是否登录
     */
    private boolean checkLogin() {
        //得到SharedPreferences实例
        SharedPreferences preferences = context.getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        // A missing key returns the empty default, so a missing userId and an empty one both count
        // as logged out.
        String userId = preferences.getString("userId", "");
        if (userId.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Holds the row views. The fields are package-private because
     * QuanziAdapter$ViewHolder_ViewBinding assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.view2)
        ImageView view2;
        @BindView(R.id.gif)
        GifImageView gif;
        @BindView(R.id.tv_party)
        TextView tvParty;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.cv_content)
        CardView cvContent;
        @BindView(R.id.img_play)
        ImageView imgPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder ignores the type and inflates the same layout
     * each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Both callbacks receive the adapter position, and onLikeClick is reached only after
     * checkLogin passes.
     */
    public interface onItemClickListener {
        void onItemClick(int position);

        void onLikeClick(int position);
    }
}
