/*
 * Shows each secondary category with its name and image. A tap starts GoodsKindActivity with the
 * category's id and name as the typeId and typeName extras. There is no callback, because the
 * adapter navigates by itself using the context it was given.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodsType;
import com.ralnezo.ui.goods.GoodsKindActivity;

import java.util.List;

/**
 * 商品二级分类网格：点击进入该分类的商品列表
 */
public class GoodsKindSecondaryAdapter extends RecyclerView.Adapter<GoodsKindSecondaryAdapter.ViewHolder> {
    private List<GoodsType> list;
    private Context context;
    private final LayoutInflater layoutInflater;

    public GoodsKindSecondaryAdapter(Context context, List<GoodsType> list) {
        // The same context serves Glide loads and startActivity.
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_kind_secondary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsType goodsType = list.get(position);
        holder.tvName.setText(goodsType.name);
        // The grey default shows while loading and stays if the image fails.
        Glide.with(context).load(goodsType.img)
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into(holder.ivIcon);
        // goodsType is captured at bind, and each rebind replaces the listener, so a tap opens the
        // category the row currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsKindActivity.class);
            intent.putExtra("typeId", goodsType.id);
            intent.putExtra("typeName", goodsType.name);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
