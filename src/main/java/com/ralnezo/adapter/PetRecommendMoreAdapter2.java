/*
 * Binds Pet records into rows of the common product layout. Each row shows a cover image, title,
 * shop-type icon, price, shop name, and a flow of three text chips for level, sex and age. As in
 * the other pet adapters, ButterKnife repoints the adapter's view fields at the current row on
 * each convert call. The base adapter's mContext supplies the context. Tapping the row body opens
 * the pet detail screen after an optional listener callback. Tapping the shop-name strip opens the
 * store detail screen, but only when the pet carries a merchant id.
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
import com.ralnezo.entity.Pet;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class PetRecommendMoreAdapter2 extends BaseQuickAdapter<Pet, BaseViewHolder> {

    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.iv_icon)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_hdj)
    ImageView imgHdj;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.img_shop_type)
    ImageView imgShopType;

    private OnClickListener onClickListener;

    /**
     * Uses a single layout and takes no context; inflation and navigation use the base adapter's
     * mContext.
     */
    public PetRecommendMoreAdapter2(List<Pet> datas) {
        super(R.layout.item_common_pet_product_service, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pet item) {

        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext).load(item.icon).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);

        tvTitle.setText(item.title);

        // Only ptype 3 gets a distinct icon. ptype 2 and every other value share the same icon.
        if (item.ptype == 3) {
            imgShopType.setImageResource(R.mipmap.icon_ss2);
        } else if (item.ptype == 2) {
            imgShopType.setImageResource(R.mipmap.icon_sj2);
        } else {
            imgShopType.setImageResource(R.mipmap.icon_sj2);
        }

        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(item.price)));

        // The shop name is set only when a merchant with a non-blank name exists. Otherwise the
        // text view is left empty.
        tvShopName.setText("");
        // Rows are reused, so the clear just above keeps a row from showing the previous pet's
        // shop name when this pet has none.
        if (item.merchant != null) {
            if (MyUtil.checkIsNotNull(item.merchant.name)) {
                tvShopName.setText(item.merchant.name);
            }
        }


        // The list is always filled with exactly three entries, in the order level, sex, age, so
        // the flow shows three chips.
        List<String> labels = new ArrayList<>();

        String level = "宠物级";
        if (item.level != null && item.level != 0) {
            if (item.level == 1) {
                level = "繁育级";
            } else if (item.level == 2) {
                level = "赛级";
            }
        }
        String sex = "未知";
        // A null sex or -1 keeps the unknown label. 0 and 1 map to their labels, and anything else
        // is set back to unknown.
        if (item.sex != null && item.sex != -1) {
            if (item.sex == 0) {
                sex = "母";
            } else if (item.sex == 1) {
                sex = "公";
            } else {
                sex = "未知";
            }
        }
        String shengri = "未知";
        // The age chip keeps the unknown label when the birthday is blank or when getTimeBetween
        // throws. Unlike the other adapters, the raw birthday is never shown.
        if (MyUtil.checkIsNotNull(item.birthday)) {
            try {
                shengri = DateUtil.getTimeBetween(item.birthday);
            } catch (Exception e){
            }
        }
        labels.add(level);
        labels.add(sex);
        labels.add(shengri);

        if (labels.size() > 0) {
            // Cleared first because a reused row still holds the chips of the pet it showed
            // before. Without this, chips would pile up on every rebind.
            fl.removeAllViews();
            fl.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                fl.addView(addView(labels.get(i)));
            }
        } else {
            fl.setVisibility(View.GONE);
        }


        // The listener runs before the pet detail screen starts with "petId". A missing listener
        // only skips the callback.
        relContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickListener();
                }
                Intent intent = new Intent(mContext, PetDetailActivity.class);
                intent.putExtra("petId", item.id);
                mContext.startActivity(intent);
            }
        });

        // This does not call the outer listener. A tap does nothing unless both the merchant and
        // its id pass the checks; otherwise the merchant id goes out under "merchantId".
        llShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.merchant != null) {
                    if (MyUtil.checkIsNotNull(item.merchant.id)) {
                        Intent storeIntent = new Intent(mContext, StoreDetailActivity.class);
                        storeIntent.putExtra("merchantId", item.merchant.id);
                        mContext.startActivity(storeIntent);
                    }
                }
            }
        });
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener();
    }

    /**
     * 添加view
     */
    private View addView(String sex) {
        // Inflated with no parent, so the chip comes back detached for fl.addView to attach.
        // Whatever label text is passed is written into tv_sex.
        View itemView = View.inflate(mContext, R.layout.item_sub_collection, null);
        TextView tv_sex = (TextView) itemView.findViewById(R.id.tv_sex);
        tv_sex.setText(sex);
        return itemView;
    }
}
