/*
 * Feeds an indexable list from the indexablerv library: letter headers come through the title
 * methods and PetType rows through the content methods. A tap on a content row stores that entity
 * in selected and redraws every row so the check mark moves. Only then does it call the
 * OnItemClickedListener, so the callback sees the list already showing the new choice. The
 * selection is kept only in the adapter and is compared by id.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 按首字母分组的类型列表（宠物品种、商品品牌、省份共用）：点中一行时标记为选中并回调 OnItemClickedListener。
 */
public class PetTypeAdapter extends IndexableAdapter<PetType> {

    private final LayoutInflater mInflater;
    private PetType selected;
    private OnItemClickedListener onItemClickedListener;

    public PetTypeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // Registered in the constructor so taps work from the first bind. Header rows are not
        // covered by this listener.
        setOnItemContentClickListener(new OnItemContentClickListener<PetType>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PetType entity) {
                selected = entity;
                // A full refresh is needed because the previously checked row, wherever it is,
                // must lose its mark.
                notifyDataSetChanged();
                // The listener is optional. Without one, a tap only moves the check mark.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(entity);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexVH(mInflater.inflate(R.layout.item_pet_type_index, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(mInflater.inflate(R.layout.item_pet_type_name, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PetType entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.name);
        // Matching by id lets the mark follow a type even if the list is rebuilt with new PetType
        // objects. With a selected id of 12, only the row whose id is 12 shows the check and the
        // selected text state.
        boolean isSelected = selected != null && selected.id == entity.id;
        vh.tvName.setSelected(isSelected);
        // Both visibility states are set so a recycled row does not keep a stale check.
        vh.ivCheck.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(PetType petType);
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        IndexVH(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
