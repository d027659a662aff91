/*
 * Shows blacklisted users in a RecyclerView, one row per list entry with an avatar, a nickname and
 * a cancel button. The adapter keeps the caller's list and reads it at each bind, so the caller
 * changes that list and then notifies the adapter. A tap on cancel reports the row's position to
 * the listener set through setOnItemClickListener, and nothing happens if no listener is set.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BlacklistUserBean;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.ViewHolder> {

    private List<BlacklistUserBean> list;


    private final LayoutInflater layoutInflater;
    private Context context;

    public BlacklistAdapter(Context context, List<BlacklistUserBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BlacklistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_blacklist, parent, false);
        return new BlacklistAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlacklistAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).nickname);
        // The avatar loads through Glide with the shared bitmap transformation, and the default
        // avatar shows while loading and when the load fails.
        Glide.with(context).load(list.get(position).icon)
                .transform(new MyBitmapTransformation(context)).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(holder.ivIcon);
        // The listener receives the position captured when this row was bound.
        holder.tvCancel.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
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
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds BlacklistAdapter$ViewHolder_ViewBinding by this class's name and
            // fills the three view fields.
            ButterKnife.bind(this, itemView);
        }
    }

    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
