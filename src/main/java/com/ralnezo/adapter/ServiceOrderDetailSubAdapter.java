/*
 * Shows each item of a service order as a row with an image, name, description, price and
 * quantity. convert binds the row's views into the adapter's fields through ButterKnife and then
 * fills them from the ItemBean. Those fields are overwritten on every call, so they always refer
 * to the last row bound.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ServiceOrderDetailEntity;

import java.util.List;

public class ServiceOrderDetailSubAdapter extends BaseQuickAdapter<ServiceOrderDetailEntity.ItemBean, BaseViewHolder> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public ServiceOrderDetailSubAdapter(List<ServiceOrderDetailEntity.ItemBean> data) {
        super(R.layout.item_base_order_sub, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderDetailEntity.ItemBean item) {
        // Must run first so that the fields below belong to this row's itemView.
        ButterKnife.bind(this, helper.itemView);
        // Glide shows img_default_grey2 while the icon loads and again if the load fails.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(ivImg);

        tvName.setText(item.getTitle());
        tvDes.setText(item.getContent());
        // Concatenating with "" makes the argument a String, whatever type getPrice returns.
        tvPrice.setText(item.getPrice()+"");
        // A quantity of 3 is shown as "x3".
        tvNumber.setText("x" + item.getNum());
    }

}
