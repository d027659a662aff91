/*
 * Binds each goods category to a cell showing its name and an icon loaded with Glide. Item clicks
 * are left to the screen that owns the list.
 */
package com.ralnezo.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HomeIconEntity;

import java.util.List;

/**
 * 商城首页分类图标：图标加名称，点击由页面处理
 */
public class HomeIconProductAdapter extends BaseQuickAdapter<HomeIconEntity.ProductTypeListBean, BaseViewHolder> {

    /**
     * Kept from the constructor because Glide is started from it on every bind.
     */
    private Context context;

    public HomeIconProductAdapter(List<HomeIconEntity.ProductTypeListBean> data, Context context) {
        super(R.layout.item_home_icon_product, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconEntity.ProductTypeListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The same grey default stands in while loading and when the load fails, so a recycled
        // cell shows grey rather than the previous category's icon.
        Glide.with(context)
                .load(item.getImg())
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into((android.widget.ImageView) helper.getView(R.id.iv_icon));
    }
}
