/*
 * Renders recommended merchants as item_recommend_merchant rows through BaseQuickAdapter, which
 * calls convert with each row's RecommendMerchantEntity. convert first binds this adapter's own
 * @BindView fields to the current row. It then fills in the header image, shop type, name,
 * address, badges and rating, and shows up to three preview cards for a pet, a product and a
 * service. Each card's click opens the matching detail activity with the item's id as an extra.
 * Because the view fields belong to the adapter rather than to a holder, they are valid only for
 * the row convert is handling.
 */
package com.ralnezo.adapter;

import android.content.Intent;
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
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

/**
 * 推荐商家
 */
public class RecommendMerchantAdapter extends BaseQuickAdapter<RecommendMerchantEntity, BaseViewHolder> {

    /**
     * These are rebound to the current row at the start of each convert; after it returns, they
     * still point at the last row converted.
     */
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_pet)
    SuperTextView tvPet;
    @BindView(R.id.tv_product)
    SuperTextView tvProduct;
    @BindView(R.id.tv_service)
    SuperTextView tvService;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.img_pet)
    ImageView imgPet;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.tv_pet_price)
    TextView tvPetPrice;
    @BindView(R.id.img_product_type)
    ImageView imgProductType;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.img_service_type)
    ImageView imgServiceType;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;

    public RecommendMerchantAdapter(List<RecommendMerchantEntity> data) {
        super(R.layout.item_recommend_merchant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendMerchantEntity item) {

        // This must come first: every view call below goes through these fields, and without it
        // they would be null or point at another row.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(imgHeader);

        String type = item.getType();//店铺类型 0-企业 1-私舍
        if (MyUtil.checkIsNotNull(type)) {
            // Shop type "0" shows the first label. Any other value that MyUtil.checkIsNotNull
            // accepts shows the second, and otherwise the label is hidden.
            tvType.setText(type.equals("0") ? "企业" : "私舍");
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getName());
        tvAddress.setText(item.getAddress());

        //宠物类型 0-不显示 1-显示
        String petType = item.getPetType();
        if (MyUtil.checkIsNotNull(petType)) {
            // Pet type "0" hides the marker, and every other accepted value shows it.
            imgPetType.setVisibility(petType.equals("0") ? View.GONE : View.VISIBLE);
        } else {
            imgPetType.setVisibility(View.GONE);
        }

        //是否显示宠物说明
        if (MyUtil.checkIsNotNull(item.getPetId())) {
            // The three badges follow the ids, while the cards further down follow the icons, so a
            // badge can show with no card beside it.
            tvPet.setVisibility(View.VISIBLE);
        } else {
            tvPet.setVisibility(View.GONE);
        }

        //是否显示商品说明
        if (MyUtil.checkIsNotNull(item.getProductId())) {
            tvProduct.setVisibility(View.VISIBLE);
        } else {
            tvProduct.setVisibility(View.GONE);
        }

        //是否显示服务说明
        if (MyUtil.checkIsNotNull(item.getServiceId())) {
            tvService.setVisibility(View.VISIBLE);
        } else {
            tvService.setVisibility(View.GONE);
        }

        // The bar only displays a score. A starNum such as "4.5" becomes 4.5f and a missing one
        // shows 0, while text that is not a number makes Float.valueOf throw
        // NumberFormatException.
        ratingBar.setClickable(false);
        if (MyUtil.checkIsNotNull(item.getStarNum())) {//评分
            ratingBar.setRating(Float.valueOf(item.getStarNum()));
        } else {
            ratingBar.setRating(0);
        }

        // The anonymous click listeners below capture these locals, so each listener keeps this
        // row's ids even after the adapter fields move on to another row.
        String petId = item.getPetId();//宠物id
        String petIcon = item.getPetIcon();
        String petTitle = item.getPetTitle();
        String petPrice = item.getPetPrice();

        String productId = item.getProductId();//商品id
        String productIcon = item.getProductIcon();
        String productTitle = item.getProductTitle();
        String productPrice = item.getProductPrice();

        String serviceId = item.getServiceId();//服务id
        String serviceIcon = item.getServiceIcon();
        String serviceTitle = item.getServiceTitle();
        String servicePrice = item.getServicePrice();


        //有宠物图片时显示宠物
        if (MyUtil.checkIsNotNull(petIcon)) {
            // The pet card's visibility depends on petIcon alone; the title is shown as given, and
            // the price follows the ¥ sign.
            llPet.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(petIcon)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgPet);

            tvPetName.setText(petTitle);
            tvPetPrice.setText("¥" + petPrice);

        } else {
            llPet.setVisibility(View.GONE);
        }
        // The listener is set even when the card is hidden, but a gone view takes no taps, so it
        // fires only for shown cards; the pet id goes in the petId extra.
        llPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PetDetailActivity.class);
                intent.putExtra("petId", petId);
                mContext.startActivity(intent);
            }
        });



        //有商品图片时显示商品
        if (MyUtil.checkIsNotNull(productIcon)) {
            llProduct.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(productIcon)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgProduct);

            tvProductName.setText(productTitle);
            tvProductPrice.setText("¥" + productPrice);

        } else {
            llProduct.setVisibility(View.GONE);
        }
        // Product cards open GoodsDetailActivity with productId under the goodsId extra key, so
        // the key differs from the field name.
        llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", productId);
                mContext.startActivity(intent);
            }
        });



        //有服务图片时显示服务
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
        // Service cards open ServiceDetailActivity with serviceId under the serviceId key.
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
