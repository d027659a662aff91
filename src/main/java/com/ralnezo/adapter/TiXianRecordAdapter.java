/*
 * Shows withdrawal records in a RecyclerView with one item_tixian_record row per entry, reading
 * straight from the list it was given. onCreateViewHolder builds rows. onBindViewHolder fills them
 * from the record at the same position. The ViewHolder caches the three text views so binding does
 * no lookups.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TiXianRecord;
import com.ralnezo.utils.DefaultValue;

import java.util.List;

/**
 * Withdrawal records of TiXianRecordActivity: payee, date and amount. The list is the activity's
 * own, so it only calls notifyDataSetChanged after changing it.
 */
public class TiXianRecordAdapter extends RecyclerView.Adapter<TiXianRecordAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<TiXianRecord> list;

    public TiXianRecordAdapter(Context context, List<TiXianRecord> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_tixian_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TiXianRecord record = list.get(position);
        // A null realName leaves just the fixed prefix instead of printing null.
        holder.tvName.setText("提现到支付宝 " + (record.realName == null ? "" : record.realName));
        holder.tvDate.setText(record.transDate);
        // The amount always gets a leading minus; its formatting is left to setCostDefaultValue.
        holder.tvMoney.setText("-" + DefaultValue.setCostDefaultValue(record.transAmount));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
