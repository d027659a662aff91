/*
 * Shows recommended posts from a list handed in by the caller, with a cover image and description
 * in each cell and a tap that opens the post. A post counts as a video post only when its image
 * field is empty. The same test picks both the cover and the screen that opens.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.ui.quanzi.QuanZiDetailActivity;
import com.ralnezo.ui.quanzi.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐标签下的动态（三列）：封面图和描述，点击打开动态或视频
 */
public class QuanziRecommendItemAdapter extends RecyclerView.Adapter<QuanziRecommendItemAdapter.ViewHolder> {
    private final Context context;
    private final List<Mements> list;

    public QuanziRecommendItemAdapter(Context context, List<Mements> list) {
        this.context = context;
        // A null list becomes an empty one so getItemCount never fails. A given list is kept by
        // reference, so the caller's later changes show after a notify.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quanzi_recommend_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Mements item = list.get(position);
        // Image posts use the first of their comma-separated images, so "a.jpg,b.jpg" gives a.jpg.
        // Posts without images fall back to the gif field.
        String cover = TextUtils.isEmpty(item.image) ? item.gif : item.image.split(",")[0];
        Glide.with(context).load(cover).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).centerCrop().into(holder.imgRecommend);
        holder.tvRecommend.setText(item.description);
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            // No image means a video post, opened by worldId with subType "0". Otherwise the
            // picture post detail opens by id. Both ids are passed as strings.
            if (TextUtils.isEmpty(item.image)) {
                intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("worldId", "" + item.id);
                intent.putExtra("subType", "0");
            } else {
                intent = new Intent(context, QuanZiDetailActivity.class);
                intent.putExtra("id", "" + item.id);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgRecommend;
        TextView tvRecommend;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgRecommend = itemView.findViewById(R.id.img_recommend);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
        }
    }
}
