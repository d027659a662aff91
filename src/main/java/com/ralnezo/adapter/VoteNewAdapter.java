/*
 * Shows vote entries in a RecyclerView. onCreateViewHolder inflates item_vote_new, the ViewHolder
 * binds its views once with ButterKnife, and onBindViewHolder fills the cover image, name, number,
 * vote count and vote-button state from the list. Card taps and vote-button taps both go to a
 * single listener with the row's position. The list is stored as given, not copied, so the
 * caller's later changes show once the adapter is notified.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.VotePeopleBean;

import java.util.Arrays;
import java.util.List;

/**
 * 投票列表适配器
 */
public class VoteNewAdapter extends RecyclerView.Adapter<VoteNewAdapter.ViewHolder> {
    private Context context;
    private List<VotePeopleBean> list;
    /**
     * Built once from the constructor's context and reused for every inflate.
     */
    private final LayoutInflater layoutInflater;

    public VoteNewAdapter(Context context, List<VotePeopleBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public VoteNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_vote_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // link holds comma-separated image URLs and only the first is loaded as the cover, so
        // "a.jpg,b.jpg" shows "a.jpg".
        List<String> pics = Arrays.asList(list.get(position).link.split(","));
        //封面图
        Glide.with(context).load(pics.get(0))
                .placeholder(R.mipmap.img_default_grey2)
                .error(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(holder.ivIcon);
        holder.tvName.setText(list.get(position).petNickname);
        holder.tvNo.setText(String.valueOf(list.get(position).id));
        // A voteCount of -1 is shown as "0"; any other value prints as it is.
        holder.tvVoteNum.setText(-1 == list.get(position).voteCount ? "0" : list.get(position).voteCount + "");
        // Both listeners report the position this row was bound with, not a position read at tap
        // time.
        holder.cvContent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        holder.tvToVote.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemToVote(position);
            }
        });
        //投票设置
        if (list.get(position).voteIsNo == 0) {
            holder.tvToVote.setEnabled(true);
            holder.tvToVote.setText("投票");
        } else {
            holder.tvToVote.setEnabled(false);
            holder.tvToVote.setText("已投票");
        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null, and its size sets the row count.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;
        @BindView(R.id.tv_to_vote)
        TextView tvToVote;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.cv_content)
        CardView cvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    //define interface
    public interface onItemClickListener {
        void onItemClick(int position);

        void onItemToVote(int position);
    }
}
