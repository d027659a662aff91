/*
 * Lists goods in a RecyclerView, with every row using one of two layouts picked by a single
 * adapter-wide type. Each bind fills the image, title, store name, formatted price, like and
 * comment counts and the collected star for that position. A tap on the row content opens the
 * goods detail screen with that goods id. The list passed in is kept by reference, so callers
 * change it and then notify the adapter.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Goods;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.utils.DefaultValue;

import java.util.ArrayList;
import java.util.List;

public class GoodKindAdapter extends RecyclerView.Adapter<GoodKindAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<Goods> data = new ArrayList<>();
    /**
     * Shared by all rows: 0 selects item_goods_kind, 1 selects item_goods_kind1, and
     * onCreateViewHolder returns null for any other value.
     */
    private int type;

    public GoodKindAdapter(Context context, List<Goods> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the value; rows already created keep their layout until the adapter is
     * refreshed.
     */
    public void setType(int type) {
        this.type = type;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so all rows share one view type and holders are recycled across the
        // whole list.
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_kind, parent, false));
        } else if (viewType == 1) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_kind1, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Image loads run only on the main thread; otherwise the recycled holder keeps the image
        // it last showed.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(data.get(position).icon).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .into(holder.ivIcon);
        }
        holder.tvTitle.setText(data.get(position).title);
        holder.tvStoreName.setText(data.get(position).merchantName);
        holder.tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(data.get(position).price)));
        // The lambda captures the bound position and looks up the goods id when tapped.
        holder.llContent.setOnClickListener(view -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", data.get(position).id);
            context.startActivity(intent);
        });

        // Appending an empty string turns the count into text, so setText takes the CharSequence
        // overload rather than treating a number as a resource id.
        holder.tvCollectNum.setText(data.get(position).totalLike + "");
        holder.tvCommentsNum.setText(data.get(position).totalComment + "");
        if (Util.isOnMainThread()) {
            // An isCollect of 1 shows the pressed star; any other value shows the plain star.
            if (data.get(position).isCollect == 1) {
                Glide.with(context).load(R.mipmap.icon_star_pressed).into(holder.ivCollect);
            } else {
                Glide.with(context).load(R.mipmap.icon_star).into(holder.ivCollect);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_collect_num)
        TextView tvCollectNum;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * ButterKnife.bind fills the annotated fields through the matching view binding, which
         * throws if the inflated layout lacks one of the ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
