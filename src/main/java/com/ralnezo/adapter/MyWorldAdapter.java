/*
 * Renders MyWorldEntity posts in item_quanzi rows through BaseQuickAdapter, which calls convert
 * with each item and its row's holder. The @BindView fields live on the adapter rather than on a
 * holder, so convert rebinds them to the current row's views before using them. Posts with an
 * empty image string show a gif in white styling, and the others show their first image in dark
 * styling. Both kinds size the media to half the screen width, with height at most twice that
 * width. Like taps reach an optional listener when a userId is stored; otherwise the login screen
 * opens.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyWorldEntity;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MyWorldAdapter extends BaseQuickAdapter<MyWorldEntity, BaseViewHolder> {
    /**
     * These adapter-level fields point at the views of whichever row convert bound last. They are
     * only meaningful during the current convert call.
     */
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
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.cv_content)
    CardView cvContent;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    /**
     * Rows are inflated from item_quanzi, and data becomes BaseQuickAdapter's backing list.
     */
    public MyWorldAdapter(List<MyWorldEntity> data) {
        super(R.layout.item_quanzi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorldEntity item) {
        // This must run first, because every view field used below is reassigned here to this
        // row's views.
        ButterKnife.bind(this, helper.itemView);
        // An empty or null image string selects the gif layout. White text and icons are used
        // here, while the image branch below uses black and gray.
        if (TextUtils.isEmpty(item.getImage())) {
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.white));
            tvUsername.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCommentNum.setTextColor(mContext.getResources().getColor(R.color.white));
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.white));
            imgComment.setImageResource(R.mipmap.icon_comment_white);
            // Only a like status of 1 shows the red icon. Any other value shows the icon matching
            // the branch's colour.
            if (1 == item.getLikeStatus()) {
                ivLike.setImageResource(R.mipmap.icon_favorites_red);
            } else {
                ivLike.setImageResource(R.mipmap.icon_favorites_white);
            }
            imgPlay.setVisibility(View.VISIBLE);
            gif.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            // The width is half the screen and the height follows the item's height/width ratio,
            // capped at twice the width. For example, on a 1080 px screen the width is 540. A
            // 900x300 item (ratio 3) would give 1620, so the height is capped to 1080. A 600x300
            // item (ratio 2) keeps 1080, because the cap applies only above 2.
            if (item.getWidth() > 0 && item.getHeight() > 0) {
                ViewGroup.LayoutParams layoutParams = gif.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                layoutParams.height = (int) (layoutParams.width * (item.getHeight() / item.getWidth()));
                if ((float) layoutParams.height / (float) layoutParams.width > 2) {
                    layoutParams.height = layoutParams.width * 2;
                    gif.setLayoutParams(layoutParams);
                } else {
                    gif.setLayoutParams(layoutParams);
                }
                // override decodes the gif at the box size just computed. RESOURCE caches only the
                // decoded result on disk.
                Glide.with(mContext)
                        .asGif()
                        .load(item.getGif())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .override(layoutParams.width, layoutParams.height)
                        .into(gif);
            } else {
                // Without both dimensions, the box takes the largest allowed shape: half the
                // screen wide and twice that tall.
                ViewGroup.LayoutParams layoutParams = gif.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                layoutParams.height = layoutParams.width * 2;
                gif.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .asGif()
                        .load(item.getGif())
                        .override(layoutParams.width, layoutParams.height)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .into(gif);
            }

        } else {
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.black));
            tvUsername.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCommentNum.setTextColor(mContext.getResources().getColor(R.color.black));
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.black));
            imgComment.setImageResource(R.mipmap.icon_comment_gray);
            if (1 == item.getLikeStatus()) {
                ivLike.setImageResource(R.mipmap.icon_favorites_red);
            } else {
                ivLike.setImageResource(R.mipmap.icon_favorites_gray);
            }
            imgPlay.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            gif.setVisibility(View.GONE);
            // The image field may hold several comma-separated URLs. Only the first one is loaded
            // into the card.
            String[] images = item.getImage().split(",");
            if (item.getWidth() > 0 && item.getHeight() > 0) {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                layoutParams.height = (int) (layoutParams.width * (item.getHeight() / item.getWidth()));
                if ((float) layoutParams.height / (float) layoutParams.width > 2) {
                    layoutParams.height = layoutParams.width * 2;
                    view2.setLayoutParams(layoutParams);
                } else {
                    view2.setLayoutParams(layoutParams);
                }
                // DiskCacheStrategy.ALL keeps both the original download and the resized result on
                // disk.
                Glide.with(mContext)
                        .load(images[0])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .override(layoutParams.width, layoutParams.height)
                        .into(view2);
            } else {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                layoutParams.height = layoutParams.width * 2;
                view2.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .load(images[0])
                        .override(layoutParams.width, layoutParams.height)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.img_default_grey)
                        .error(R.mipmap.img_default_grey)
                        .into(view2);
            }

        }


        tvDesc.setText(item.getDescription());
        // From 10000 up, a count is shown in units of ten thousand with one decimal and a "w"
        // suffix. For example, 12345 becomes 1.2345 and displays as "1.2w". Smaller counts are
        // shown as plain numbers. String.format uses the default locale, so the decimal separator
        // can differ.
        if (item.getCommentCount() >= 10000) {
            String format = String.format("%.1f", Double.parseDouble(item.getCommentCount() / 10000.0 + ""));
            tvCommentNum.setText(format + "w");
        } else {
            tvCommentNum.setText(item.getCommentCount() + "");
        }
        if (item.getPraiseCount() >= 10000) {
            String format = String.format("%.1f", Double.parseDouble(item.getPraiseCount() / 10000.0 + ""));
            tvLikeNum.setText(format + "w");
        } else {
            tvLikeNum.setText(item.getPraiseCount() + "");
        }
        tvUsername.setText(item.getUserNickName());
        // The avatar is only requested on the main thread. It skips the memory cache and uses no
        // disk cache, so it is fetched again on every bind.
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load(item.getUserIcon()).placeholder(R.mipmap.default_avatar).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new MyBitmapTransformation(mContext)).into(ivUserIcon);
        }

        // The listener captures helper and item instead of the shared fields, so it stays tied to
        // this row. getLayoutPosition is read at tap time, not at bind time.
        llLike.setOnClickListener(v -> {
            if (checkLogin()) {
                if (onItemLikeClickListener != null) {
                    onItemLikeClickListener.onLikeClick(helper.getLayoutPosition(), item);
                }
            } else {
                // When the user is not logged in, the listener is not called; a toast is shown and
                // LoginActivity is started from mContext.
                ToastUtils.showToast(mContext, "请先登录");
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Type 1 posts show the party label. Every other type hides it.
        if (1 == item.getType()) {
            tvParty.setVisibility(View.VISIBLE);
            tvParty.setText("宠都活到");
            // A local copy lets the layout listener keep this row's label even after a later
            // convert reassigns tvParty.
            final TextView party = tvParty;
            // The label's width is known only after layout, so the height is set on the first
            // global layout. The listener then removes itself so it does not run again.
            party.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    party.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = party.getMeasuredWidth();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) party.getLayoutParams();
                    // 按 96:13 的宽高比，根据 tv 的宽度求出 tv 的高度
                    lp.height = width * 13 / 96;
                    // For example, a measured width of 480 px gives 480*13/96 = 65 px. Integer
                    // division truncates any remainder.
                    party.setLayoutParams(lp);

                }
            });
        } else {
            tvParty.setVisibility(View.GONE);
        }
        // The comment row is made visible on every bind, whatever the post type.
        llComment.setVisibility(View.VISIBLE);
    }

    /**
     * This listener is optional. While it is null, like taps by a logged-in user do nothing.
     */
    private MyWorldAdapter.onItemLikeClickListener onItemLikeClickListener;

    public void setOnItemLikeClickListener(MyWorldAdapter.onItemLikeClickListener onItemLikeClickListener) {
        this.onItemLikeClickListener = onItemLikeClickListener;
    }

    /**
     * It receives the tapped row's layout position and its entity.
     */
    public interface onItemLikeClickListener {
        void onLikeClick(int position, MyWorldEntity myWorldEntity);
    }

    /**
     * Logged in means a non-empty userId in the "loginToken" preferences.
     */
    private boolean checkLogin() {
        SharedPreferences sp = mContext.getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        // A missing key reads as the empty default, which counts as logged out.
        String userId = sp.getString("userId", "");
        if (!userId.equals("")) {
            return true;
        }
        return false;
    }
}
