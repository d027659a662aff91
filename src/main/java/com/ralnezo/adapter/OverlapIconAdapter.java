/*
 * Binds each FocusBean in the list to one row, loading its fuserIcon with Glide into the row's
 * ImageView through GlideCircleTransformWithBorder with a white border colour, and showing the
 * default avatar until the image arrives. Rows are inflated from item_overlap_icon, and
 * ButterKnife binds the holder's image field when each holder is built. The list passed to the
 * constructor is kept by reference, so its size drives getItemCount.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.utils.glidetransform.GlideCircleTransformWithBorder;

import java.util.ArrayList;
import java.util.List;

public class OverlapIconAdapter extends RecyclerView.Adapter<OverlapIconAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * The constructor overwrites this, so the list given there must be non-null, because
     * getItemCount calls size() on it.
     */
    private List<FocusBean> data=new ArrayList<>();
    public OverlapIconAdapter(Context context, List<FocusBean> data) {
        this.context = context;
        this.data=data;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OverlapIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_overlap_icon, parent, false);
        return new OverlapIconAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OverlapIconAdapter.ViewHolder holder, int position) {
        // Glide is only called when binding runs on the main thread; otherwise the image view is
        // left as it was, which may still show a recycled row's earlier avatar.
        if (Util.isOnMainThread()) {
            Glide.with(context)
                    .load(data.get(position).fuserIcon)
                    .placeholder(R.mipmap.default_avatar)
                    // 裁剪处理
                    .transform(new GlideCircleTransformWithBorder(context,1,context.getResources().getColor(R.color.white)))
                    .into(holder.ivOverlapIcon);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_overlap_icon)
        ImageView ivOverlapIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
