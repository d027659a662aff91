/*
 * Product version of the picker. request calls productListData, and the productList callback hands
 * each page to showPage, so paging, the empty state and the "item" result all come from the base
 * class. Rows show title, remark and a "¥"-prefixed price.
 */
package com.ralnezo.ui.active;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;

import java.util.List;
import java.util.TreeMap;

/**
 * 活动报名：从自己已上架的商品中选一件，结果以 "item" 返回
 */
public class ActiveSelectProductActivity extends ActiveSelectActivity<MyReleaseProductEntity> {

    @Override
    protected String title() {
        return "选择商品";
    }

    @Override
    protected void request(MyNewReleasePresenter presenter, TreeMap<String, Object> treeMap) {
        presenter.productListData(this, treeMap);
    }

    /**
     * Overriding only productList means product pages reach showPage while the pet and service
     * callbacks remain empty.
     */
    @Override
    public void productList(List<MyReleaseProductEntity> list) {
        showPage(list);
    }

    @Override
    protected void bind(BaseViewHolder helper, MyReleaseProductEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getRemark());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // The icon load is bound to this activity through Glide.with(this), center-cropped, and
        // replaced by the grey default image if loading fails.
        Glide.with(this).load(item.getIcon()).error(R.mipmap.img_default_grey2)
                .centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
    }
}
