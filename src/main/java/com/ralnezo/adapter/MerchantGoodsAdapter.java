/*
 * Shows a merchant's goods in a RecyclerView, with one item_merchant_goods row per Goods entry.
 * onBindViewHolder loads the icon, fills the name, formatted price and counts, and sets the star
 * from isCollect. It also makes the row open GoodsDetailActivity for that goods id.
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
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Goods;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.utils.DefaultValue;

import java.util.ArrayList;
import java.util.List;

public class MerchantGoodsAdapter extends RecyclerView.Adapter<MerchantGoodsAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list without copying, so later changes to
     * that list show after a notify call.
     */
    private List<Goods> list = new ArrayList<>();
    private Context context;
    private final LayoutInflater layoutInflater;
    private onItemClickListener onItemClickListener;

    public MerchantGoodsAdapter(Context context, List<Goods> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(MerchantGoodsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MerchantGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_merchant_goods, parent, false);
        return new MerchantGoodsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MerchantGoodsAdapter.ViewHolder holder, int position) {
        // Icon loads are center-cropped, fully disk cached, and fall back to the grey default
        // while loading or on error.
        Glide.with(context).load(list.get(position).icon).centerCrop().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(holder.ivIcon);

        holder.tvName.setText(list.get(position).title);
        // The price is turned into a String and passed through DefaultValue.setCostDefaultValue
        // before display.
        holder.tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(list.get(position).price)));
        // Appending "" turns the counts into text, so totalComment 7 shows "7"; tvShareNum shows
        // totalLike.
        holder.tvCommentsNum.setText(list.get(position).totalComment + "");
        holder.tvShareNum.setText(list.get(position).totalLike + "");

        // The intent's goodsId comes from list at the position captured when this row was bound.
        holder.llContent.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", list.get(position).id);
            context.startActivity(intent);
        });

        // Only isCollect equal to 1 shows the pressed star; every other value, including 0, shows
        // the plain star.
        if (1 == list.get(position).isCollect) {
            Glide.with(context).load(R.mipmap.icon_star_pressed).into(holder.ivCollect);
        } else {
            Glide.with(context).load(R.mipmap.icon_star).into(holder.ivCollect);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
