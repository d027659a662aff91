/*
 * Binds a recommended merchant row with a header icon, a qualification label, a name, and up to
 * three preview cards for a pet, a product and a service. Tapping a card opens that item's detail
 * screen. convert first points the annotated fields at the current row with ButterKnife. It then
 * shows or hides each part depending on whether the entity's string passes MyUtil.checkIsNotNull.
 * Prices get a ¥ prefix, and the pet and product cards can also show an original price struck
 * through.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class RecommendMerchantAdapter2 extends BaseQuickAdapter<RecommendMerchantEntity, BaseViewHolder> {
    /**
     * These fields are shared by every row. ButterKnife.bind in convert repoints them at the row
     * being bound, and they stay correct only during that call.
     */
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pet)
    SuperTextView tvPet;
    @BindView(R.id.tv_product)
    SuperTextView tvProduct;
    @BindView(R.id.tv_service)
    SuperTextView tvService;
    @BindView(R.id.img_pet)
    ImageView imgPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.tv_pet_price)
    TextView tvPetPrice;
    @BindView(R.id.tv_pet_old_price)
    TextView tvPetOldPrice;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.img_product_type)
    ImageView imgProductType;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_old_price)
    TextView tvProductOldPrice;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.img_service_type)
    ImageView imgServiceType;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    public RecommendMerchantAdapter2(List<RecommendMerchantEntity> dataList) {
        super(R.layout.item_recommend_merchant, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMerchantEntity item) {
        //绑定 BindView 注解的控件

        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(imgHeader);

        String type = item.getType();
        if (MyUtil.checkIsNotNull(type)) {
            tvType.setVisibility(View.VISIBLE);
            // The label is shown for any non-empty type, but only the codes "0" and "1" set its
            // text here.
            switch (type) {
                case "0"://商家
                    tvType.setText("商家资质");
                    break;
                case "1"://私舍
                    tvType.setText("私舍资质");
                    break;
            }
        } else {
            tvType.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getName());

        // The three small tags depend on the ids, while the cards further down depend on the
        // icons. A row whose pet id is set but whose pet icon is empty therefore shows the pet tag
        // and hides the pet card.
        if (MyUtil.checkIsNotNull(item.getPetId())) {
            tvPet.setVisibility(View.VISIBLE);
        } else {
            tvPet.setVisibility(View.GONE);
        }
        if (MyUtil.checkIsNotNull(item.getProductId())) {
            tvProduct.setVisibility(View.VISIBLE);
        } else {
            tvProduct.setVisibility(View.GONE);
        }
        if (MyUtil.checkIsNotNull(item.getServiceId())) {
            tvService.setVisibility(View.VISIBLE);
        } else {
            tvService.setVisibility(View.GONE);
        }

        //宠物
        final String petId = item.getPetId();
        String petIcon = item.getPetIcon();
        String petTitle = item.getPetTitle();
        String petOldPrice = item.getPetPrice();//原价
        String petPrice = item.getPetNewPrice();//实际售价
        //商品
        final String productId = item.getProductId();
        String productIcon = item.getProductIcon();
        String productTitle = item.getProductTitle();
        String productOldPrice = item.getProductPrice();//原价
        String productPrice = item.getProductNewPrice();//实际售价

        //服务
        final String serviceId = item.getServiceId();
        String serviceIcon = item.getServiceIcon();
        String serviceTitle = item.getServiceTitle();
        String servicePrice = item.getServicePrice();

        // Whether the pet card appears is decided by the icon alone. Within the card, each price
        // line is hidden on its own when its value is empty.
        if (MyUtil.checkIsNotNull(petIcon)) {
            llPet.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(petIcon)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgPet);
            tvPetName.setText(petTitle);
            if (MyUtil.checkIsNotNull(petPrice)) {
                tvPetPrice.setText("¥" + petPrice);
                tvPetPrice.setVisibility(View.VISIBLE);
            } else {
                tvPetPrice.setVisibility(View.GONE);
            }
            // The comparison is on the string, so "0" hides the original price. A value such as
            // "99" shows as "¥99" struck through, and "0.00" is still shown.
            if (MyUtil.checkIsNotNull(petOldPrice) && !petOldPrice.equals("0")) {
                tvPetOldPrice.setVisibility(View.VISIBLE);
                tvPetOldPrice.setText("¥" + petOldPrice);
                // setFlags replaces all of the paint's flags with these two rather than adding to
                // the existing ones.
                tvPetOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvPetOldPrice.setVisibility(View.GONE);
            }
        } else {
            llPet.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so a recycled row always opens its current pet. A
        // hidden card receives no taps. PetDetailActivity reads the id from the "petId" extra.
        llPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PetDetailActivity.class);
                intent.putExtra("petId", petId);
                mContext.startActivity(intent);
            }
        });


        if (MyUtil.checkIsNotNull(productIcon)) {
            llProduct.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(productIcon)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgProduct);
            tvProductName.setText(productTitle);
            if (MyUtil.checkIsNotNull(productPrice)) {
                tvProductPrice.setText("¥" + productPrice);
                tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                tvProductPrice.setVisibility(View.GONE);
            }
            // The product card follows the same rules as the pet card: an original price of
            // exactly "0" is hidden, and any other non-empty value is struck through.
            if (MyUtil.checkIsNotNull(productOldPrice) && !productOldPrice.equals("0")) {
                tvProductOldPrice.setVisibility(View.VISIBLE);
                tvProductOldPrice.setText("¥" + productOldPrice);
                tvProductOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvProductOldPrice.setVisibility(View.GONE);
            }
        } else {
            llProduct.setVisibility(View.GONE);
        }

        // The product id travels under the key "goodsId", not "productId", so GoodsDetailActivity
        // has to read that key.
        llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", productId);
                mContext.startActivity(intent);
            }

        });

        // Unlike the pet and product cards, the service card has no original price and no empty
        // check on its price before the ¥ prefix is added.
        if (MyUtil.checkIsNotNull(serviceIcon)) {
            llService.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(serviceIcon)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgService);
            tvServiceName.setText(serviceTitle);
            tvServicePrice.setText("¥" + servicePrice);
        } else {
            llService.setVisibility(View.GONE);
        }

        // The extra key here is "serviceId". Like the other two listeners, this one is attached
        // whether or not the card is visible.
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                intent.putExtra("serviceId", serviceId);
                mContext.startActivity(intent);
            }

        });

    }
}
