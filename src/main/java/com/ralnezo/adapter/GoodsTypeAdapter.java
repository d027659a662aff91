/*
 * Lists categories with one marked row held in selectPos. A tap stores the holder's position,
 * redraws every row so only that row shows its marker icon, and reports the position. Levels
 * differ only by left padding: an itemType above 1 is indented further.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodsType;

import java.util.List;

/**
 * 商品分类右侧列表：二级分类（itemType 1）与其下三级分类（itemType 2，缩进）单选
 */
public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.ViewHolder> {
    private List<GoodsType> list;
    private final LayoutInflater layoutInflater;
    private onItemClickListener onItemClickListener;
    /**
     * Starts on the first row. setSelectPos changes it without redrawing, so the caller must
     * refresh afterwards.
     */
    private int selectPos = 0;

    public GoodsTypeAdapter(Context context, List<GoodsType> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsType goodsType = list.get(position);
        holder.textview.setText(goodsType.name);
        // itemType may be null. Null or 1 gives 20 px of left padding, and 2 or more gives 60.
        // These are raw pixels, not dp.
        int indent = goodsType.itemType != null && goodsType.itemType > 1 ? 40 : 0;
        holder.textview.setPadding(20 + indent, 0, 0, 0);
        holder.iv.setVisibility(selectPos == position ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so rows inserted above since binding are counted.
            selectPos = holder.getAdapterPosition();
            // A full refresh is needed because the previously marked row must hide its icon too.
            notifyDataSetChanged();
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(selectPos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textview;
        ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
            textview = itemView.findViewById(R.id.textview);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }
}
