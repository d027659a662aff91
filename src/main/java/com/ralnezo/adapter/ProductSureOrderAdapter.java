/*
 * Binds one shop group per row: the shop name, the freight, a goods list built as child views and
 * an editable remark. The remark is written back into the group's ListBean on every edit, so the
 * order screen can read it from its data list when submitting. The goods are laid out inside the
 * row rather than as a nested list, so each bind rebuilds them.
 */
package com.ralnezo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProductSureOrderEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 确认订单：按店铺分组的商品、运费与买家留言（留言写回分组，提交时带上）
 */
public class ProductSureOrderAdapter extends BaseQuickAdapter<ProductSureOrderEntity.ListBean, BaseViewHolder> {

    public ProductSureOrderAdapter(List<ProductSureOrderEntity.ListBean> data) {
        super(R.layout.item_product_sure_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSureOrderEntity.ListBean item) {
        helper.setText(R.id.tv_shop_name, item.getMerchantName());
        // Freight shows with a currency sign only when it is present and above zero: "8" shows ¥8,
        // while "0" or an empty value shows 包邮.
        helper.setText(R.id.tv_freight, MyUtil.checkIsNotNull(item.getFreightPrice())
                && Double.parseDouble(item.getFreightPrice()) > 0 ? "¥" + item.getFreightPrice() : "包邮");
        LinearLayout llProducts = helper.getView(R.id.ll_products);
        // Clearing first is required because a recycled row still holds the previous group's
        // goods. Without it they would pile up.
        llProducts.removeAllViews();
        // A group with no product list shows an empty goods area.
        if (item.getProductList() != null) {
            for (ProductSureOrderEntity.ListBean.ProductListBean product : item.getProductList()) {
                llProducts.addView(productView(llProducts, product));
            }
        }
        EditText etRemark = helper.getView(R.id.et_remark);
        // The watcher of a recycled row must not write into the group bound before.
        Object old = etRemark.getTag();
        if (old instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) old);
        }
        // Set after the old watcher is removed and before the new one is added, so restoring the
        // text writes into no group.
        etRemark.setText(item.getRemark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setRemark(s.toString());
            }
        };
        etRemark.addTextChangedListener(watcher);
        // Stored in the tag so the next bind can find and remove this watcher.
        etRemark.setTag(watcher);
    }

    /**
     * Inflates one goods line against parent without attaching it, and the caller adds it. A
     * missing spec name shows as empty.
     */
    private View productView(LinearLayout parent, ProductSureOrderEntity.ListBean.ProductListBean product) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_sure_order_goods, parent, false);
        Glide.with(mContext).load(product.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into((ImageView) view.findViewById(R.id.iv_icon));
        ((TextView) view.findViewById(R.id.tv_title)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.tv_spec)).setText(MyUtil.checkIsNotNull(product.getSpecName()) ? product.getSpecName() : "");
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + product.getPrice());
        ((TextView) view.findViewById(R.id.tv_num)).setText("x" + product.getNum());
        return view;
    }
}
