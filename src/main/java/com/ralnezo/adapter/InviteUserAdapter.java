/*
 * Lists invited users with an avatar, name, a merchant or ordinary-user badge, and registration
 * time. onCreateViewHolder inflates item_invite_user and ButterKnife fills the holder.
 * onBindViewHolder reads the InviteUser at the given position directly from the list passed to the
 * constructor, so the item count and contents follow that list.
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
import com.ralnezo.entity.InviteUser;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    private List<InviteUser> list;
    private final int spanCount =1;


    public InviteUserAdapter(Context context, List<InviteUser> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_invite_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar goes through MyBitmapTransformation, and default_avatar shows both while
        // loading and when the load fails.
        Glide
                .with(context)
                .load(list.get(position).icon)
                .transform(new MyBitmapTransformation(context))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.ivIcon);
        holder.tvUsername.setText(list.get(position).username);


        // Exactly one of the two cards is visible. An isMerchant of 1 shows cvCompany, and any
        // other value, such as 0 or 2, shows cvUser. Both branches set both cards, so a recycled
        // holder cannot keep the previous row's badge.
        if(1 == list.get(position).isMerchant){
            holder.cvCompany.setVisibility(View.VISIBLE);
            holder.cvUser.setVisibility(View.GONE);

        }else{

            holder.cvUser.setVisibility(View.VISIBLE);
            holder.cvCompany.setVisibility(View.GONE);

        }
        holder.tvTime.setText(DateUtil.timeToStr(list.get(position).registerTime));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views. ButterKnife assigns them in the constructor, so they are set before
     * onBindViewHolder first uses the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.cv_user)
        CardView cvUser;
        @BindView(R.id.cv_company)
        CardView cvCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
