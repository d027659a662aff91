/*
 * Fixed-size RecyclerView adapter that inflates item_pet_goods for each row and binds the row's
 * ll_content view through ButterKnife when the holder is built. It holds no item data, so every
 * row is built from the same layout with nothing item-specific written into it.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;

public class PetGoodsAdapter extends RecyclerView.Adapter<PetGoodsAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;

    public PetGoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_pet_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.llContent.setOnClickListener(v -> {

        });
    }

    @Override
    public int getItemCount() {
        // The row count is a constant four, independent of any data, so the list never grows or
        // shrinks.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
