/*
 * Binds each goods line of an order to a row with its image, title, description, price and
 * quantity. It holds no state beyond the data list.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProductOrderDetailEntity;

import java.util.List;

/**
 * The goods of one goods order on the detail, after-sales and logistics screens: image, name,
 * description, price and quantity, like PetOrderDetailSubAdapter and ServiceOrderDetailSubAdapter.
 */
public class ProductOrderDetailSubAdapter extends BaseQuickAdapter<ProductOrderDetailEntity.ItemListBean, BaseViewHolder> {

    public ProductOrderDetailSubAdapter(List<ProductOrderDetailEntity.ItemListBean> data) {
        super(R.layout.item_base_order_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderDetailEntity.ItemListBean item) {
        // A grey default covers both loading and failed loads.
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_des, item.getContent());
        // The price is shown as given, with no currency sign. The quantity gets an x prefix, so a
        // num of 2 shows x2.
        helper.setText(R.id.tv_price, item.getPrice() + "");
        helper.setText(R.id.tv_number, "x" + item.getNum());
    }
}
