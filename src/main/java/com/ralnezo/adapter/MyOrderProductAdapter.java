/*
 * Shows the lines of an order in a RecyclerView, one item_order_product row per OrderProducts. A
 * line carries a product, a pet, or both, and onBindViewHolder fills the icon, title, content,
 * price and quantity from whichever is present. Product lines also get a sku text joined from
 * their sku values. Taps on the row body go to a single OnItemClickListener, which is given
 * neither a position nor an item.
 */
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

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AttrInfo;
import com.ralnezo.entity.OrderProducts;
import com.ralnezo.utils.DefaultValue;

import java.util.ArrayList;
import java.util.List;

public class MyOrderProductAdapter extends RecyclerView.Adapter<MyOrderProductAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list, which the adapter then reads directly.
     */
    private List<OrderProducts> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public MyOrderProductAdapter(Context context, List<OrderProducts> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_order_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A product line takes its price from its sku, a pet line from the pet itself. When both
        // are set, the pet block runs second and its values overwrite the product's. When neither
        // is set, no view is touched and the recycled row keeps its old content.
        if (list.get(position).product != null) {
            // The grey default image is shown when the icon fails to load.
            Glide.with(context).load(list.get(position).product.icon).error(R.mipmap.img_default_grey).into(holder.ivIcon);
            holder.tvTitle.setText(list.get(position).product.title);
            holder.tvContent.setText(list.get(position).product.content);
            holder.tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(list.get(position).product.getSku().price)));
            holder.tvNum.setText(list.get(position).quantity + "");
            holder.llContent.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked();
                }
            });
            // Joins the sku values with "/" and drops the trailing slash: values red and XL give
            // "red/XL/" and then "red/XL". With no values the builder stays empty and tvSku keeps
            // its previous text.
            StringBuilder sb = new StringBuilder();
            for (AttrInfo value : list.get(position).product.getSku().getSkuValueList()) {
                sb.append(value.value + "/");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                holder.tvSku.setText(sb.toString());
            }
        }
        if (list.get(position).pet != null) {
            Glide.with(context).load(list.get(position).pet.icon).error(R.mipmap.img_default_grey).into(holder.ivIcon);
            holder.tvTitle.setText(list.get(position).pet.title);
            holder.tvContent.setText(list.get(position).pet.content);
            holder.tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(list.get(position).pet.price)));
            holder.tvNum.setText(list.get(position).quantity + "");
            holder.llContent.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback carries no position, so the listener cannot tell from the call alone which line
     * was tapped.
     */
    public interface OnItemClickListener {
        void onItemClicked();
    }
}
