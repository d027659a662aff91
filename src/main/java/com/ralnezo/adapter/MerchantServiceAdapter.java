/*
 * Lists a merchant's services as cards showing the icon, title, formatted price, comment count,
 * like count and a favorite star. Each bind fills the card from the list entry at its position,
 * and tapping the card's content area starts ServiceDetailActivity with that entry's id under the
 * "serviceId" extra.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Service;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.DefaultValue;

import java.util.ArrayList;
import java.util.List;

public class MerchantServiceAdapter extends RecyclerView.Adapter<MerchantServiceAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, and the adapter keeps the caller's
     * list object itself, so changes to it show once the adapter is notified.
     */
    private List<Service> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private Context context;
    private MerchantServiceAdapter.onItemClickListener onItemClickListener;
    public MerchantServiceAdapter(Context context, List<Service> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(MerchantServiceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_merchant_service, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Loads the icon with center crop and full disk caching; the grey default image fills the
        // slot while loading and stays if loading fails.
        Glide.with(context)
                .load(list.get(position).icon)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(holder.ivIcon);
        holder.tvName.setText(list.get(position).title);
        // The price is turned into a string first and then formatted by DefaultValue.
        holder.tvPrice.setText(DefaultValue.setCostDefaultValue(list.get(position).price+""));
        holder.tvCommentsNum.setText(list.get(position).totalComment+"");
        // The share count view shows the like total.
        holder.tvShareNum.setText(list.get(position).totalLike+"");
        // A new click listener is set on every bind, and it reads the entry for the position
        // captured at bind time.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServiceDetailActivity.class);
                intent.putExtra("serviceId",list.get(position).id);
                context.startActivity(intent);
            }
        });
        holder.tvCommentsNum.setText(list.get(position).totalComment+"");
        // Only isCollect equal to 1 shows the pressed star; any other value shows the plain one,
        // and both branches set an image so a recycled card never keeps the previous star.
        if(list.get(position).isCollect==1){
            Glide.with(context).load(R.mipmap.icon_star_pressed).into(holder.ivCollect);
        }else{
            Glide.with(context).load(R.mipmap.icon_star).into(holder.ivCollect);
        }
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
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
