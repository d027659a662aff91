/*
 * Fills item_base_order_sub for each after-sales item: a Glide image, the title, one description
 * line, the price after a ¥ sign and the quantity after an x. The orderType is fixed at
 * construction for the whole list and only decides which text goes into the description line.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * The item rows nested in one after-sales row (buyer's and merchant's after-sales lists). orderType
 * "1" is goods, whose second line is the chosen spec; pets and services show their content.
 */
public class BaseReturnV2OrderSubAdapter extends BaseQuickAdapter<ReturnOrderEntity.ItemListBean, BaseViewHolder> {
    private final String orderType;

    public BaseReturnV2OrderSubAdapter(List<ReturnOrderEntity.ItemListBean> data, String orderType) {
        super(R.layout.item_base_order_sub, data);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderEntity.ItemListBean item) {
        // The same grey image serves as placeholder while loading and as the error image, so a
        // missing or failing icon URL leaves that default.
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTitle());
        // The spec is used only when orderType is exactly "1" and MyUtil.checkIsNotNull accepts
        // the spec. Otherwise the content is shown, so a goods item with an empty spec falls back
        // to its content.
        if ("1".equals(orderType) && MyUtil.checkIsNotNull(item.getSpecName())) {
            helper.setText(R.id.tv_des, item.getSpecName());
        } else {
            helper.setText(R.id.tv_des, item.getContent());
        }
        // Values are joined as they come, so price "12.5" shows as ¥12.5 and num 2 shows as x2.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_number, "x" + item.getNum());
    }
}
