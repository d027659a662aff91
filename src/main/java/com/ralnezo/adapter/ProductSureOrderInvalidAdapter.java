/*
 * Lists goods that cannot be delivered to the chosen address, each with its image, title, spec,
 * quantity and a fixed out-of-range status.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProductSureOrderEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 确认订单：当前地址无法配送的商品
 */
public class ProductSureOrderInvalidAdapter extends BaseQuickAdapter<ProductSureOrderEntity.ListBean.ProductListBean, BaseViewHolder> {

    public ProductSureOrderInvalidAdapter(List<ProductSureOrderEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_product_sure_order_invalid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSureOrderEntity.ListBean.ProductListBean item) {
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getTitle());
        // An empty string is set when there is no spec, so a recycled row does not keep the
        // previous item's spec.
        helper.setText(R.id.tv_spec, MyUtil.checkIsNotNull(item.getSpecName()) ? item.getSpecName() : "");
        helper.setText(R.id.tv_num, "x" + item.getNum());
        // The status text is the same for every row; nothing on the item changes it.
        helper.setText(R.id.tv_status, "该地址不在配送范围");
    }
}
