/*
 * Binds each ProductRecommendEntity to a product card. Glide loads the icon, and the title and
 * formatted price are set. The activity and free-shipping badges show only when their flags equal
 * "1". A flow of tag chips is built from the related names plus the type name. ButterKnife binds
 * onto adapter fields on every convert, so those fields refer to the row being filled. Tapping the
 * shop name opens StoreDetailActivity with the merchant id.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingRecommendPageAdapter extends BaseQuickAdapter<ProductRecommendEntity, BaseViewHolder> {

    @BindView(R.id.iv_icon)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.img_hdj)
    ImageView imgHdj;
    @BindView(R.id.img_shop_type)
    ImageView imgShopType;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.tv_baoyou)
    SuperTextView tvBaoYou;

    public ShoppingRecommendPageAdapter(List<ProductRecommendEntity> data) {
        super(R.layout.item_common_pet_product_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRecommendEntity item) {
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext).load(item.getIcon()).error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(ivPet);
        tvTitle.setText(item.getTitle());
        // The price is turned into text with String.valueOf and then passed through
        // DefaultValue.setCostDefaultValue for display.
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(item.getPrice())));

        // Only the exact string "1" shows the badge; null, empty or any other value hides it.
        if (MyUtil.checkIsNotNull(item.getHasActivity()) && item.getHasActivity().equals("1")){
            imgHdj.setVisibility(View.VISIBLE);
        }else{
            imgHdj.setVisibility(View.GONE);
        }

        // The shop-type icon is the same image for every item.
        imgShopType.setImageResource(R.mipmap.icon_sj2);
        tvShopName.setText(item.getMerchantName());

        // Tags are gathered in order: every related name first, then the type name last if
        // present. Example: related ["A","B"] with type "C" gives chips A, B, C.
        List<String> list = new ArrayList<>();
        if (item.getRelateName() != null && item.getRelateName().size() > 0) {

            list.addAll(item.getRelateName());


        }
        if (MyUtil.checkIsNotNull(item.getTypeName())) {
            list.add(item.getTypeName());
        }

        if (list.size() > 0) {
            // Old chips are removed first because a recycled row still carries the previous item's
            // chips. In the empty branch the old chips stay inside the layout but are hidden with
            // it.
            fl.removeAllViews();
            fl.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                fl.addView(addView(list.get(i)));
            }
        } else {
            fl.setVisibility(View.GONE);
        }

        if (MyUtil.checkIsNotNull(item.getHasFreeExpress()) && item.getHasFreeExpress().equals("1")) {
            tvBaoYou.setVisibility(View.VISIBLE);
        } else {
            tvBaoYou.setVisibility(View.GONE);
        }

        llShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("merchantId",item.getMerchantId());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Inflates one chip with no parent and sets its text; the FlowLayout becomes its parent when
     * addView is called.
     */
    private View addView(String name) {

        View inflate = View.inflate(mContext, R.layout.item_sub_collection, null);
        TextView tvSex = inflate.findViewById(R.id.tv_sex);
        tvSex.setText(name);
        return inflate;

    }
}
