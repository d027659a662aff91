package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MsgBean;
import com.ralnezo.utils.DateUtil;

import java.util.List;

/**
 * Plain RecyclerView adapter over a list of MsgBean. The list is stored by reference, not copied,
 * so callers must notify the adapter after changing it.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private Context context;
    private List<MsgBean> data;

    private onItemClickListener onItemClickListener;

    public MsgAdapter(Context context, List<MsgBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = layoutInflater.inflate(R.layout.item_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgAdapter.ViewHolder holder, final int position) {

        holder.tvDate.setText(DateUtil.parse2Time(data.get(position).ct));

        holder.tvContent.setText(data.get(position).content);

        holder.tvTitle.setText(data.get(position).title);

        // status 1 hides the red dot and any other value shows it. INVISIBLE keeps the dot's
        // space, so the row layout does not shift.
        if (data.get(position).status == 1) {
            holder.ivRedpoint.setVisibility(View.INVISIBLE);
        } else {
            holder.ivRedpoint.setVisibility(View.VISIBLE);
        }

        // Hides the dot on this view at once but does not change status in data. The dot therefore
        // returns on the next bind unless the listener updates the bean. The position used is the
        // index captured at bind time.
        holder.itemMsgLayout.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            holder.ivRedpoint.setVisibility(View.INVISIBLE);
        });

        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click listener above.
        holder.itemMsgLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongItemClick(position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_redpoint)
        ImageView ivRedpoint;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.item_msg_layout)
        LinearLayout itemMsgLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(MsgAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
        void onLongItemClick(int position);
    }

}
