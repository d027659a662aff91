/*
 * Shows voting entries as ranked rows in a RecyclerView, using a list the caller hands in.
 * onCreateViewHolder inflates one row layout per holder, and the holder's constructor binds its
 * views with ButterKnife. onBindViewHolder then fills the rank, avatar, number, name and vote
 * count from the entry at that position, and alternates the row backgrounds. getItemCount reads
 * the list's current size. The list is held by reference, so the caller's later edits to it are
 * what the adapter shows.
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

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.VotePeopleBean;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.Arrays;
import java.util.List;

public class VoteRankAdapter extends RecyclerView.Adapter<VoteRankAdapter.ViewHolder> {
    private Context context;
    private List<VotePeopleBean> list;
    private final LayoutInflater layoutInflater;
    private onItemClickListener onItemClickListener;

    public VoteRankAdapter(Context context, List<VotePeopleBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the row's layout params be resolved against it.
        View view = layoutInflater.inflate(R.layout.item_vote_rank_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // ranks 1-3 are shown elsewhere, so this list starts at 4
        holder.tvNo.setText(String.valueOf(position+4));

        // link holds comma-separated image addresses and only the first one is loaded. For
        // example, "a.jpg,b.jpg" loads a.jpg.
        List<String> images = Arrays.asList(list.get(position).link.split(","));
        // The default avatar is shown while the image loads and again if the load fails.
        // MyBitmapTransformation is applied to the loaded bitmap.
        Glide.with(context).load(images.get(0))
                .transform(new MyBitmapTransformation(context))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.ivIcon);
        // The id and the vote count below are each followed by a fixed suffix string.
        holder.tvPeopleNo.setText(list.get(position).id + "\u53f7");
        holder.tvName.setText(list.get(position).petNickname);
        // A voteCount of -1 is shown as zero votes. Any other value is printed as it is, with the
        // same suffix.
        holder.tvVoteNum.setText(-1 == list.get(position).voteCount?"0\u7968":list.get(position).voteCount + "\u7968");
        // Even positions get white and odd ones the search background colour. So the first row
        // (rank 4) is white and the next row (rank 5) is shaded.
        if (position % 2 == 0){
            holder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.colorSearchBg));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void onItemToVote(int position);
        void onItemClick(int position);
    }

    /**
     * ButterKnife assigns these fields through the generated binding class, which is why they are
     * not private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_people_no)
        TextView tvPeopleNo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
