/*
 * Binds each item that a post can be linked to: its image, title and price, and a type label
 * mapped from the type code.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.QuanziGuanlianEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 发布动态：可关联的宠物、商品、服务（type 3 宠物，1 商品，2 服务）
 */
public class QuanziGuanlianAdapter extends BaseQuickAdapter<QuanziGuanlianEntity, BaseViewHolder> {

    public QuanziGuanlianAdapter(List<QuanziGuanlianEntity> data) {
        super(R.layout.item_quanzi_guanlian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanziGuanlianEntity item) {
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.img_default_grey2)
                .error(R.mipmap.img_default_grey2)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.img_guanlian));
        helper.setText(R.id.tv_guanlian_title, item.getTitle());
        // A missing price leaves the field blank instead of showing a bare currency sign.
        helper.setText(R.id.tv_guanlian_price, MyUtil.checkIsNotNull(item.getPrice()) ? "¥" + item.getPrice() : "");
        // Starting from an empty label means an unknown or missing type clears the text a recycled
        // row still holds. Type "2" reads 服务, while "7" reads nothing.
        String typeName = "";
        if (MyUtil.checkIsNotNull(item.getType())) {
            switch (item.getType()) {
                case "1":
                    typeName = "商品";
                    break;
                case "2":
                    typeName = "服务";
                    break;
                case "3":
                    typeName = "宠物";
                    break;
            }
        }
        helper.setText(R.id.tv_guanlian_type, typeName);
    }
}
