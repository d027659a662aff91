/*
 * Fills item_base_order_sub for each order item: a Glide image, the title, one description line,
 * the price after a ¥ sign and the quantity after an x. The orderType is given once for the whole
 * order and only chooses between spec and content for the description line.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * The item rows nested in one order row of the order lists (buyer, merchant, today/month). orderType
 * "1" is goods, whose second line is the chosen spec; pets ("3") and services ("2") show their content.
 */
public class BaseV2OrderSubAdapter extends BaseQuickAdapter<BaseV2OrderEntity.ItemListBean, BaseViewHolder> {
    private final String orderType;

    public BaseV2OrderSubAdapter(List<BaseV2OrderEntity.ItemListBean> data, String orderType) {
        super(R.layout.item_base_order_sub, data);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseV2OrderEntity.ItemListBean item) {
        // The grey default covers both the loading state and a failed or missing icon URL.
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTitle());
        // Two conditions must hold: orderType is "1" and the spec name passes
        // MyUtil.checkIsNotNull. With any other order type, or with a blank spec, the content text
        // is shown.
        if ("1".equals(orderType) && MyUtil.checkIsNotNull(item.getSpecName())) {
            helper.setText(R.id.tv_des, item.getSpecName());
        } else {
            helper.setText(R.id.tv_des, item.getContent());
        }
        // The ¥ and x prefixes are joined to the raw values, for example price 30 and num 3 show
        // as ¥30 and x3.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_number, "x" + item.getNum());
    }
}
