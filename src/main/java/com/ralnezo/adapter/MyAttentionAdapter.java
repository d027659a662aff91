/*
 * Lists followed users from FocusBean items, showing each user's avatar and nickname, up to three
 * pet-card icons, and share, like and view counts. Tapping a row opens
 * MerchantPrivateDetailActivity for that user. Views are inflated in onCreateViewHolder and bound
 * once per holder through ButterKnife. onBindViewHolder then fills them from the list entry at the
 * given position.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.ViewHolder> {
    private List<FocusBean> data = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public MyAttentionAdapter(Context context, List<FocusBean> data) {
        this.context = context;
        // The caller's list is kept by reference, so items it adds or removes appear after a
        // notify call; a null list makes getItemCount throw.
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params are resolved.
        View view = layoutInflater.inflate(R.layout.item_my_attention, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Glide loads are started only on the main thread; off it the avatar view keeps whatever
        // image it had.
        if (Util.isOnMainThread()) {
            Glide.with(context)
                    .load(data.get(i).fuserIcon)
                    .placeholder(R.mipmap.default_avatar)
                    .transform(new MyBitmapTransformation(context)).into(viewHolder.ivIcon);
        }
        viewHolder.tvName.setText(data.get(i).fuserNickName);
        // The listener reads data.get(i) when tapped, using the position captured in this bind,
        // and sends that user's fuserId as the "userId" extra.
        viewHolder.llContent.setOnClickListener(view -> {
            Intent intent = new Intent(context, MerchantPrivateDetailActivity.class);
            intent.putExtra("userId", data.get(i).fuserId);
            context.startActivity(intent);
        });
        // petCardCount picks how many icon slots show. At 0 or below all are hidden; at 1 only
        // ivIcon3; at 2 ivIcon2 and ivIcon3; at 3 or more all three, so a count of 5 shows three.
        // In every non-empty case petCardIcons is loaded into ivIcon3 only.
        if (data.get(i).petCardCount < 1) {
            viewHolder.ivIcon1.setVisibility(View.GONE);
            viewHolder.ivIcon2.setVisibility(View.GONE);
            viewHolder.ivIcon3.setVisibility(View.GONE);
        } else if (data.get(i).petCardCount < 2) {
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(data.get(i).petCardIcons)
                        .placeholder(R.mipmap.default_avatar)
                        .transform(new MyBitmapTransformation(context)).into(viewHolder.ivIcon3);
            }
            viewHolder.ivIcon1.setVisibility(View.GONE);
            viewHolder.ivIcon2.setVisibility(View.GONE);
            viewHolder.ivIcon3.setVisibility(View.VISIBLE);
        } else if (data.get(i).petCardCount < 3) {
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(data.get(i).petCardIcons)
                        .placeholder(R.mipmap.default_avatar)
                        .transform(new MyBitmapTransformation(context)).into(viewHolder.ivIcon3);
            }
            viewHolder.ivIcon1.setVisibility(View.GONE);
            viewHolder.ivIcon2.setVisibility(View.VISIBLE);
            viewHolder.ivIcon3.setVisibility(View.VISIBLE);
        } else {
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(data.get(i).petCardIcons)
                        .placeholder(R.mipmap.default_avatar)
                        .transform(new MyBitmapTransformation(context)).into(viewHolder.ivIcon3);
            }
            viewHolder.ivIcon1.setVisibility(View.VISIBLE);
            viewHolder.ivIcon2.setVisibility(View.VISIBLE);
            viewHolder.ivIcon3.setVisibility(View.VISIBLE);
        }
        // Appending an empty string hands setText text rather than an int, which TextView would
        // read as a string resource id.
        viewHolder.tvShareNum.setText(data.get(i).shareCount + "");
        viewHolder.tvLikeNum.setText(data.get(i).praiseCount + "");
        viewHolder.tvViewNum.setText(data.get(i).viewCount + "");

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fields are bound once when the holder is created and then reused each time RecyclerView
     * recycles it for another position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon1)
        ImageView ivIcon1;
        @BindView(R.id.iv_icon2)
        ImageView ivIcon2;
        @BindView(R.id.iv_icon3)
        ImageView ivIcon3;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
