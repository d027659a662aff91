/*
 * Shows one date per row and keeps the single marked row in selectPosition. A tap stores the row's
 * current position, redraws every row so the old mark is cleared, and only then reports the
 * position to the listener. The list is held by reference, so a caller that changes it must notify
 * this adapter itself.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;

import java.util.List;

/**
 * Booking dates ("MM/dd") of PopAppointmentTime; the tapped date is marked and reported by
 * position. The first date starts marked.
 */
public class AppointmentDateAdapter extends RecyclerView.Adapter<AppointmentDateAdapter.ViewHolder> {
    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0 so the first date is marked before any tap. Nothing here resets it when the list
     * changes.
     */
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    public AppointmentDateAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_appointment_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDate.setText(list.get(position));
        boolean selected = position == selectPosition;
        holder.tvDate.setSelected(selected);
        // The marked row gets white text and the others #333333. setSelected lets any state-list
        // drawable on tv_date follow the same mark.
        holder.tvDate.setTextColor(selected ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bind argument, because rows can
            // move after they are bound. NO_POSITION means the holder no longer maps to a data
            // row, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectPosition = pos;
            // A full refresh is used because two rows must be redrawn, the old marked row and the
            // new one.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
