/*
 * Follows the same single-mark pattern as the date list, with one addition. An observer registered
 * on the adapter itself puts the mark back on the first slot whenever notifyDataSetChanged is
 * called. That is how a refilled slot list starts from slot 0 without a separate reset call.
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
 * Booking time slots ("HH:mm") of PopAppointmentTime; the tapped slot is marked and reported by
 * position. The caller refills the same list when the date changes; the mark then goes back to the
 * first slot.
 */
public class AppointmentTimeAdapter extends RecyclerView.Adapter<AppointmentTimeAdapter.ViewHolder> {
    private final Context context;
    private final List<String> list;
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    public AppointmentTimeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // onChanged fires for every notifyDataSetChanged, including the one the caller raises
        // after refilling the list. Range notifications go to onItemRangeChanged instead, so they
        // leave selectPosition alone.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                selectPosition = 0;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_appointment_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTime.setText(list.get(position));
        boolean selected = position == selectPosition;
        holder.tvTime.setSelected(selected);
        holder.tvTime.setTextColor(selected ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and taps on holders with NO_POSITION are dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectPosition = pos;
            // This must not become notifyDataSetChanged, because that would fire the observer
            // above and reset selectPosition to 0 right after the tap set it. Changing the range 0
            // to getItemCount redraws every row, which clears the old mark and draws the new one.
            notifyItemRangeChanged(0, getItemCount());
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
