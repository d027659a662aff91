/*
 * Lists pet types in a RecyclerView where each entry's itemType decides its row. itemType 1 gives
 * a header row from item_body_size showing only the name. A null itemType gives a tappable row
 * from item_pet_kind_secondary with name and image. Binding dispatches on the holder's class, and
 * tapping an image row opens PetKindActivity with that type's id and name.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;
import com.ralnezo.ui.pet.PetKindActivity;

import java.util.ArrayList;
import java.util.List;

public class PetKindSecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Public and replaced by the constructor argument; getItemCount, each bind and each tap read
     * it directly, so changes need an adapter notification.
     */
    public List<PetType> list = new ArrayList<>();

    public PetKindSecondaryAdapter(Context context, List<PetType> list) {
        this.context = context;
        this.list = list;
    }

    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(PetKindSecondaryAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType turns a null itemType into -1, which selects the image row layout here;
        // 1 selects the header layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_body_size, parent, false);
            return new FirstHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pet_kind_secondary, parent, false);
            return new SecondHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the viewType chosen in onCreateViewHolder, so these checks send
        // header rows to resolveLevel0 and image rows to resolveLevel1.
        if (holder instanceof PetKindSecondaryAdapter.FirstHolder) {
            resolveLevel0((FirstHolder) holder, position);
        } else if (holder instanceof PetKindSecondaryAdapter.SecondHolder) {
            resolveLevel1((SecondHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes itemType only when it is not null; for example itemType 1 gives 1, and null
        // gives -1.
        return list.get(position).itemType == null ? -1 : list.get(position).itemType;
    }

    /**
     * Holds no cached views; the resolve methods call findViewById on every bind.
     */
    public class SecondHolder extends RecyclerView.ViewHolder {

        public SecondHolder(View itemView) {
            super(itemView);
        }
    }

    public class FirstHolder extends RecyclerView.ViewHolder {

        public FirstHolder(View itemView) {
            super(itemView);
        }
    }

    private void resolveLevel0(FirstHolder holder, final int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).name);
    }

    /**
     * Looks up the name, image and container views on each bind. It loads the image with
     * img_default_type shown both while loading and on failure. It then sets a new click listener,
     * replacing the one left by the holder's previous row.
     */
    private void resolveLevel1(SecondHolder holder, final int position) {
        String name = list.get(position).name;
        TextView tvName = holder.itemView.findViewById(R.id.ll_pet_kind_detail_name);
        tvName.setText(name);
        String img = list.get(position).image;
        ImageView ivIcon = holder.itemView.findViewById(R.id.ll_pet_kind_detail_img);
        Glide.with(context)
                .load(img)
                .placeholder(R.mipmap.img_default_type)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_type)
                .into(ivIcon);

        holder.itemView.findViewById(R.id.ll_pet_kind_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PetKindActivity.class);
                // The listener reads list at the position captured when the row was bound, so that
                // entry must still sit at that index when the row is tapped.
                intent.putExtra("typeId", list.get(position).id);
                intent.putExtra("typeName", list.get(position).name);
                context.startActivity(intent);
            }
        });
    }
}
