/*
 * Shows recommended services as rows with an image, title, price, shop name, an activity badge and
 * a flow of label chips. convert binds the row's views into the adapter's fields through
 * ButterKnife, fills them from the RecommendServiceEntity and rebuilds the chips with addView. The
 * shop-name area opens StoreDetailActivity for that row's merchant.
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
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecommendPageAdapter extends BaseQuickAdapter<RecommendServiceEntity, BaseViewHolder> {
    @BindView(R.id.iv_icon)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.img_hdj)
    ImageView imgHdj;
    @BindView(R.id.img_shop_type)
    ImageView imgShopType;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    public ServiceRecommendPageAdapter(List<RecommendServiceEntity> data) {
        super(R.layout.item_common_pet_product_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendServiceEntity item) {
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(ivPet);
        // Beneath this, the shop-type icon is always icon_sj2, and the price text is produced by
        // DefaultValue.setCostDefaultValue from String.valueOf(getPrice()).
        tvTitle.setText(item.getTitle());

        //商店类型图标
        imgShopType.setImageResource(R.mipmap.icon_sj2);
        //商品价格
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(item.getPrice())));
        //商店名字
        tvShopName.setText(item.getMerchantName());
        //设置活动
        if (MyUtil.checkIsNotNull(item.getHasActivity())&&item.getHasActivity().equals("1")) {
            // The badge is shown only when getHasActivity passes MyUtil.checkIsNotNull and equals
            // "1"; every other value hides it.
            imgHdj.setVisibility(View.VISIBLE);
        }else {
            imgHdj.setVisibility(View.GONE);
        }
        //设置商品标签
        List<String> strings=new ArrayList<>();
        // The relateName entries come first and the typeName is appended after them, so relateName
        // ["a","b"] with typeName "c" yields three chips in the order a, b, c.
        if(item.getRelateName()!=null&&item.getRelateName().size()>0){
            strings.addAll(item.getRelateName());
        }
        if(MyUtil.checkIsNotNull(item.getTypeName())){
            strings.add(item.getTypeName());
        }
        if(strings.size()>0){
            // A reused row's FlowLayout still holds the chips of its previous item, so it is
            // emptied first; without this step the chips would pile up on each bind.
            fl.removeAllViews();
            fl.setVisibility(View.VISIBLE);
            for (int i = 0; i <strings.size() ; i++) {
                View tv= addView(strings.get(i));
                fl.addView(tv);
            }
        }else {
            fl.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a click always uses the merchantId of the item
        // currently shown in this row.
        llShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,StoreDetailActivity.class);
                intent.putExtra("merchantId",item.getMerchantId());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Inflates one chip from item_sub_collection without a parent and puts the label into its
     * tv_sex TextView; the caller adds the chip to fl.
     */
    private View addView(String label){
        View v = View.inflate(mContext, R.layout.item_sub_collection, null);
        TextView tv = v.findViewById(R.id.tv_sex);
        tv.setText(label);
        return v;
    }
}
