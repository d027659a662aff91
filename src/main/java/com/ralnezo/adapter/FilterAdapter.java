/*
 * Shows a single-choice list whose items are PickerArea, PetType or GoodsType objects, chosen by
 * the type passed to the constructor. The selected row, at selectPos, gets the mainBg background
 * and a visible indicator image. Other rows are white with the indicator gone. Tapping a row
 * stores its position, rebinds all rows so only that row stays highlighted, and then tells the
 * listener if one is set.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodsType;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PickerArea;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    /**
     * Held as List<?>, so nothing checks the element class until onBindViewHolder casts each item
     * according to type.
     */
    private List<?> list = new ArrayList<>();
    private Context context;
    private final LayoutInflater layoutInflater;
    private FilterAdapter.onItemClickListener onItemClickListener;
    public int selectPos = 0;
    /**
     * Takes the values 1 for PickerArea, 2 for PetType and 3 for GoodsType. With any other value,
     * rows are still shown and highlighted, but their text is never set.
     */
    private int type;

    public FilterAdapter(Context context, List<?> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(FilterAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_filter, parent, false);

        //这里要注意，传入的参数是view，不是holder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Every bind sets both the background and the indicator visibility, so a recycled row
        // never keeps the look of the row it showed before.
        if (selectPos == position) {
            holder.llContent.setBackgroundResource(R.color.mainBg);
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.llContent.setBackgroundResource(R.color.white);
            holder.iv.setVisibility(View.GONE);
        }
        if (1 == type) {
            // The cast must match the list's real element class, or it throws ClassCastException
            // at bind time.
            PickerArea entity = (PickerArea) list.get(position);
            holder.textview.setText(entity.getAreaname());
        } else if (2 == type) {
            PetType entity = (PetType) list.get(position);
            holder.textview.setText(entity.name);
        } else if (3 == type) {
            GoodsType entity = (GoodsType) list.get(position);
            holder.textview.setText(entity.name);
        }

        // The lambda captures the position from bind time, which stays valid because each click
        // triggers a full rebind.
        holder.llContent.setOnClickListener(v -> {
            selectPos = position;
            FilterAdapter.this.notifyDataSetChanged();
            // Unlike Filter3Adapter, this adapter works without a listener; the click then only
            // moves the highlight.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview)
        TextView textview;
        @BindView(R.id.ll_content)
        RelativeLayout llContent;
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
