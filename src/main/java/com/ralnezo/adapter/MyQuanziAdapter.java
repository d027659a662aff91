/*
 * Shows a list of Mements posts as cards, each half the screen width. A card holds either a GIF or
 * the first of the post's images, plus the author, description, comment count and like count.
 * onBindViewHolder styles each card by whether the post has images, then wires its clicks. Card
 * taps go to the onItemClickListener, and like taps go there too, but only when a userId is stored
 * in the login preferences; otherwise the login screen opens. Checkbox taps in edit mode go to the
 * OnItemDelListener. The list is shared with the caller, and changes to it or to isEdit show up
 * only on the next bind.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MyQuanziAdapter extends RecyclerView.Adapter<MyQuanziAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private Activity context;
    /**
     * The constructor replaces this empty list, so the adapter reads the caller's list object
     * directly.
     */
    private List<Mements> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;
    /**
     * Public flag read on every bind: when true, each rebound card shows an unchecked checkbox.
     * Changing the flag therefore needs a rebind before the cards change.
     */
    public boolean isEdit = false;
    private OnItemDelListener onItemDelListener;


    /**
     * The Activity is kept because binding uses it for resources, Glide, preferences and starting
     * the login screen.
     */
    public MyQuanziAdapter(Activity context, List<Mements> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(MyQuanziAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDelListener(OnItemDelListener onItemDelListener){
        this.onItemDelListener = onItemDelListener;
    }

    @NonNull
    @Override
    public MyQuanziAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the item take its layout params
        // from the RecyclerView, while the RecyclerView does the attaching itself.
        View view = layoutInflater.inflate(R.layout.item_quanzi, parent, false);
        return new MyQuanziAdapter.ViewHolder(view);
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for an item of the same view type, so a holder bound
        // at one position is never rebound for another position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyQuanziAdapter.ViewHolder holder, final int position) {
        // Guards against a position past the end of the list; the holder then keeps whatever it
        // last showed.
        if (list.size() <= position) {
            return;
        }
        // An empty or null image string selects the GIF style: white text and icons, the play
        // badge and GIF view shown, and the still image hidden.
        if (TextUtils.isEmpty(list.get(position).image)){
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvUsername.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvCommentNum.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.white));
            holder.imgComment.setImageResource(R.mipmap.icon_comment_white);
            // A praiseStatus of 1 shows the red icon in both styles; any other value shows the
            // plain icon for the current color scheme.
            if (1 == list.get(position).praiseStatus){
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_red);
            } else {
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_white);
            }
            holder.imgPlay.setVisibility(View.VISIBLE);
            holder.gif.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.GONE);

            // Without a positive width and height, the card uses a fixed box: on a 1080-pixel-wide
            // screen it is 540 wide and 1080 tall.
            if (!(list.get(position).width > 0 && list.get(position).height > 0)) {
                ViewGroup.LayoutParams params = holder.gif.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(context) / 2;
                params.height = params.width * 2;
                holder.gif.setLayoutParams(params);
                Glide.with(context).load(list.get(position).gif).override(params.width, params.height).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(holder.gif);
            } else {
                ViewGroup.LayoutParams params = holder.gif.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(context) / 2;
                // Height follows the post's aspect ratio: for a post 400 wide and 600 tall in a
                // 540 column, the height is 810.
                params.height = (int) (params.width * ((double) list.get(position).height / (double) list.get(position).width));
                // The check uses integer division, so only quotients of 3 or more are clamped. A
                // height of 1350 over a width of 540 gives 2 and stays 1350, while 1700 over 540
                // gives 3 and becomes 1080.
                if ((params.height / params.width) > 2) {
                    params.height = params.width * 2;
                    holder.gif.setLayoutParams(params);
                } else {
                    holder.gif.setLayoutParams(params);
                }
                // Both the view size and Glide's override use the final params, so the GIF is
                // decoded at the displayed size.
                Glide.with(context).asGif().load(list.get(position).gif).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).override(params.width,params.height).into(holder.gif);
            }
        } else {
            // Posts with images use black text and gray icons and show only the still image view.
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvUsername.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvCommentNum.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvLikeNum.setTextColor(context.getResources().getColor(R.color.black));
            holder.imgComment.setImageResource(R.mipmap.icon_comment_gray);
            if (1 == list.get(position).praiseStatus){
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_red);
            } else {
                holder.ivLike.setImageResource(R.mipmap.icon_favorites_gray);
            }
            holder.imgPlay.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
            holder.gif.setVisibility(View.GONE);

            // The image field holds comma-separated entries and only the first is shown: for
            // "a,b,c" the card loads "a".
            String[] images = list.get(position).image.split(",");
            if (!(list.get(position).width > 0 && list.get(position).height > 0)) {
                ViewGroup.LayoutParams params = holder.view2.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(context) / 2;
                params.height = params.width * 2;
                holder.view2.setLayoutParams(params);
                // DiskCacheStrategy.ALL keeps both the source and the resized image on disk,
                // whereas the GIF style keeps only the resized resource.
                Glide.with(context).load(images[0]).override(params.width,params.height).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(holder.view2);
            } else {
                ViewGroup.LayoutParams params = holder.view2.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(context) / 2;
                params.height = (int) (params.width * ((double) list.get(position).height / (double) list.get(position).width));
                if ((params.height / params.width) > 2) {
                    params.height = params.width * 2;
                    holder.view2.setLayoutParams(params);
                } else {
                    holder.view2.setLayoutParams(params);
                }
                Glide.with(context).load(images[0]).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).override(params.width,params.height).into(holder.view2);
            }
        }
        // Listeners capture the position from this bind, so a click reports the index the card had
        // when it was last bound.
        holder.cvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.tvDesc.setText(list.get(position).description);
        // The counts are concatenated with an empty string so that setText receives a String; an
        // int would be read as a resource id.
        holder.tvCommentNum.setText(list.get(position).commentsCount + "");
        holder.tvLikeNum.setText(list.get(position).praiseCount + "");
        holder.tvUsername.setText(list.get(position).userNickName);

        // The avatar loads only when binding runs on the main thread. It skips both the memory and
        // disk caches, so each bind fetches it again.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(list.get(position).userIcon).
                    placeholder(R.mipmap.default_avatar).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    transform(new MyBitmapTransformation(context)).
                    into(holder.ivUserIcon);
        }
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking requires login. Without a stored userId, a toast asks the user to log in
                // and LoginActivity starts instead of onLikeClick being called.
                if (checkLogin()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLikeClick(position);
                    }
                } else {
                    ToastUtils.showToast(context, "请先登录");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // Posts of type 1 show the activity name. The banner height is set after layout because
        // its measured width is known only then.
        if (1 == list.get(position).type) {
            holder.tvParty.setVisibility(View.VISIBLE);
            holder.tvParty.setText(list.get(position).activityName);
            holder.tvParty.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // Removing the listener first limits it to one run per bind; otherwise every
                    // later layout pass would reset the height again.
                    holder.tvParty.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = holder.tvParty.getMeasuredWidth();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvParty.getLayoutParams();

                    // The height is 13/96 of the measured width: a width of 960 gives 130. Integer
                    // math rounds the result down.
                    params.height = width * 13 / 96;
                    holder.tvParty.setLayoutParams(params);
                }
            });
        } else {
            holder.tvParty.setVisibility(View.GONE);
        }

        // A commentStatus of 0 shows the comment area; any other value hides it.
        if (list.get(position).commentStatus == 0){
            holder.llComment.setVisibility(View.VISIBLE);
        } else {
            holder.llComment.setVisibility(View.GONE);
        }

        if(isEdit) {
            holder.checkbox.setVisibility(View.VISIBLE);
            // Each bind in edit mode clears the check, so a rebound card does not show an earlier
            // selection.
            holder.checkbox.setChecked(false);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // The listener reports the position and the new checked state, leaving the caller to track
        // which items are selected.
        holder.checkbox.setOnClickListener(v->{
            if(onItemDelListener != null) {
                onItemDelListener.onItemDel(position,holder.checkbox.isChecked());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Login is judged only by a non-empty userId in the loginToken preferences; a missing key
     * reads as empty and counts as logged out.
     */
    private boolean checkLogin() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");
        if (userId.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Card taps call onItemClick; like taps call onLikeClick only after the login check passes.
     */
    public interface onItemClickListener {
        void onItemClick(int position);

        void onLikeClick(int position);
    }

    /**
     * addDel is the checkbox state after the tap: true when the card is now checked, false when it
     * was just unchecked.
     */
    public interface OnItemDelListener {
        void onItemDel(int position,boolean addDel);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before
     * onBindViewHolder reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * view2 shows the first still image and gif shows the animated image; each bind makes
         * exactly one of the two visible.
         */
        @BindView(R.id.view2)
        ImageView view2;
        @BindView(R.id.gif)
        GifImageView gif;
        // 活动名
        @BindView(R.id.tv_party)
        TextView tvParty;
        // 图像描述
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        // 用户图标
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        // 用户昵称
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        // 评论数量
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        // 点赞图像
        @BindView(R.id.iv_like)
        ImageView ivLike;
        // 点赞数量
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.cv_content)
        CardView cvContent;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(com.lsp.R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
