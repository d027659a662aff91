/*
 * Shows four copies of the item_pet_store layout in a RecyclerView with nothing bound to them, so
 * the row looks the same whatever the data.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;

/**
 * Adapter for the store row of the old pet-card page (item_pet_store). Like PetGoodsAdapter it
 * holds no data of its own and shows a fixed number of cells.
 */
public class PetStoreAdapter extends RecyclerView.Adapter<PetStoreAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;

    public PetStoreAdapter(Context context) {
        this.context = context;
        // The inflater is taken once here and reused for every cell created.
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_pet_store, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binding leaves each cell as inflated, so every position looks alike.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the list always shows four cells.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so that a bind would not have to search the view tree
            // again.
            llContent = itemView.findViewById(R.id.ll_content);
        }
    }
}
