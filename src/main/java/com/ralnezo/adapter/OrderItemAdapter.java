/*
 * Shows the products of an order as RecyclerView rows built from item_order_item. Each view holder
 * gets its views through ButterKnife when it is created, and onBindViewHolder fills them from the
 * CartProduct at that position. A non-empty birthday decides the row's mode: with one, the
 * product's own price is shown and the SKU line stays empty; without one, both the price and the
 * SKU values come from the product's sku.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.ralnezo.entity.CartProduct;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list itself, so changes the caller makes to
     * that list show here once the adapter is notified.
     */
    private List<CartProduct> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private Context context;

    private boolean isCheck = false;
    private int index = 0;

    public void setCheck(boolean check) {
        isCheck = check;
        if (isCheck) {
            index = list.size();
        } else {
            index = 0;
        }
    }

    public OrderItemAdapter(Context context, List<CartProduct> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public OrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_order_item, parent, false);
        return new OrderItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemAdapter.ViewHolder holder, final int position) {
        // A non-empty birthday marks the row as festival; that flag picks the price source below
        // and skips the SKU line.
        boolean isFestival = !TextUtils.isEmpty(list.get(position).birthday);
        Glide.with(context).load(list.get(position).icon).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).title);
        // The spec text prefers sku.spec, then cartSpec, then empty; any exception while reading
        // these also leaves it empty instead of failing the whole bind.
        try {
            if (list.get(position).sku != null) {
                if (MyUtil.checkIsNotNull(list.get(position).sku.spec)) {
                    holder.tvContent.setText(list.get(position).sku.spec);
                } else if (MyUtil.checkIsNotNull(list.get(position).cartSpec)) {
                    holder.tvContent.setText(list.get(position).cartSpec);
                } else {
                    holder.tvContent.setText("");
                }
            } else if (MyUtil.checkIsNotNull(list.get(position).cartSpec)) {
                holder.tvContent.setText(list.get(position).cartSpec);
            } else {
                holder.tvContent.setText("");
            }
        } catch (Exception e) {
            holder.tvContent.setText("");
        }
        // A cartNum of 3 shows as "x3".
        holder.tvNum.setText("x" + list.get(position).cartNum);
        // The chosen price is passed as a string to DefaultValue.setCostDefaultValue, and its
        // result is shown: festival rows use the product price, others the SKU price.
        holder.tvPrice.setText(DefaultValue.setCostDefaultValue(isFestival ? String.valueOf(list.get(position).price) : String.valueOf(list.get(position).getSku().price)));

        // Cleared first because holders are reused; without it a festival row or a SKU with no
        // values would keep the text of the row last shown in this holder.
        holder.tvSku.setText("");
        if (!isFestival) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the SKU values with "/" and drops the trailing slash, so "Red" and "XL" become
            // "Red/XL". With no values, tvSku stays empty.
            for (AttrInfo skuValue : list.get(position).getSku().getSkuValueList()) {
                stringBuilder.append(skuValue.value + "/");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                holder.tvSku.setText(stringBuilder.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor through the generated
     * binding class.
     */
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
        @BindView(R.id.item_content)
        LinearLayout itemContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
