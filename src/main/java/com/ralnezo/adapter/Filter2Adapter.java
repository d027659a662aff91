/*
 * Shows a single-choice list of strings and marks the chosen row with the accent text colour and a
 * visible icon. selectPos holds the chosen index. A tap on a row's content stores that row's
 * position, redraws every row and then reports the position to the listener.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;

import java.util.List;

public class Filter2Adapter extends RecyclerView.Adapter<Filter2Adapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private final LayoutInflater layoutInflater;
    private onItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row shows as selected before any tap. It is public, so outside
     * code can change it; rows reflect the change only after the adapter is notified.
     */
    public int selectPos = 0;

    public Filter2Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.item_filter2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are reused between rows, so both branches set colour and icon visibility; a
        // reused holder never keeps an old selection mark.
        if (selectPos == position) {
            holder.textview.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.textview.setTextColor(context.getResources().getColor(R.color.txtGeneral));
            holder.iv.setVisibility(View.GONE);
        }

        holder.textview.setText(list.get(position));
        // position is captured at bind time. notifyDataSetChanged rebinds every row, so the
        // previously selected row loses its mark before the listener runs.
        holder.rlContent.setOnClickListener(v -> {
            selectPos = position;
            notifyDataSetChanged();
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * ButterKnife binds the holder's three fields to the inflated row's views as soon as the
     * holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView textview;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv)
        ImageView iv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }
}
