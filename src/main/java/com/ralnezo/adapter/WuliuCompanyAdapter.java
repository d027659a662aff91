/*
 * Lists shipping companies as single-choice rows, highlighting the row at selectPos with the
 * accent color and a checked box. A tap on a row moves selectPos to that row and redraws the whole
 * list so the old row unchecks. It then reports the position to the click listener. The first row
 * starts selected because selectPos begins at 0.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.WuliuCompany;

import java.util.ArrayList;
import java.util.List;

public class WuliuCompanyAdapter extends RecyclerView.Adapter<WuliuCompanyAdapter.ViewHolder> {
    private Context context;
    private List<WuliuCompany> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * Index of the selected row, public so callers can read or preset it; a value outside the list
     * leaves every row unchecked.
     */
    public int selectPos = 0;

    public WuliuCompanyAdapter(Context context, List<WuliuCompany> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before any row is tapped, because the tap handler calls it with no null check.
     */
    private WuliuCompanyAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(WuliuCompanyAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public WuliuCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_filter3, parent, false);
        return new WuliuCompanyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WuliuCompanyAdapter.ViewHolder holder, final int position) {
        // Both branches set color and check state because a recycled holder otherwise keeps the
        // values from the row it showed before.
        if (selectPos == position) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.checkbox.setChecked(true);
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.txtGeneral));
            holder.checkbox.setChecked(false);
        }
        holder.tv.setText(list.get(position).shipperName);
        // notifyDataSetChanged rebinds every row so the previous selection loses its highlight;
        // the listener runs afterwards, so it already sees the new selectPos.
        holder.llContent.setOnClickListener(view -> {
            selectPos = position;
            notifyDataSetChanged();
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //自己定义一个回调接口来实现Click事件
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind fills the annotated fields, so they cannot be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化控件view
            ButterKnife.bind(this, itemView);
        }
    }
}
