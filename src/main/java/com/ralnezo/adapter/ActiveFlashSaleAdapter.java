/*
 * Fills each flash-sale row from an ActiveItemEntity with a time range, icon, title, price and a
 * description line. convert takes one of three paths: the item has a pet, a product, or neither.
 * Every path sets the title, the price and the pet-type badge, so a recycled row keeps none of
 * these from its previous item. Pet rows also get a leading badge image chosen by user type and a
 * "level | age | sex" description.
 */
package com.ralnezo.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.widget.VerticalImageSpan;

import java.util.List;

public class ActiveFlashSaleAdapter extends BaseQuickAdapter<ActiveItemEntity, BaseViewHolder> {


    public ActiveFlashSaleAdapter(List<ActiveItemEntity> jdEntityList) {
        super(R.layout.item_flash_sale_active2, jdEntityList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActiveItemEntity item) {
        ImageView img = helper.getView(R.id.iv_pet);
        ImageView imgPetType = helper.getView(R.id.img_pet_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDes = helper.getView(R.id.tv_des);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        // Start and end times each pass through TimeUtils.formatTimeDifference2 and are joined
        // with a dash after the activity-time label.
        String time="活动时间:" + TimeUtils.formatTimeDifference2(item.getStartTime()) + "-" + TimeUtils.formatTimeDifference2(item.getEndTime());
        tvTime.setText(time);
        Glide.with(mContext).load(item.getItemIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);

        String title = item.getItemTitle();
        //SpannableString用于给字符设置样式
        SpannableString spannableString = new SpannableString("   " + title);

        if (item.getPet() != null) {
            ActiveItemEntity.PetBean petBean = item.getPet();
            // The pet-type image is shown only when type equals "1" and hidden for any other
            // value.
            if (petBean.getType().equals("1")) {
                imgPetType.setVisibility(View.VISIBLE);
            } else {
                imgPetType.setVisibility(View.GONE);
            }
            Drawable drawable = null;
            // User type 2 gets the merchant icon and 3 gets icon_ss. Type 1 and any other value
            // leave drawable null, so the title is shown plain, without the three leading spaces.
            switch (petBean.getUserType()) {
                case 1:
                    break;
                case 2:
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_merchant);
                    break;
                case 3:
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_ss);
                    break;
                default:
                    break;
            }
            if (drawable != null) {
                //得到Drawable资源的宽
                int width = drawable.getMinimumWidth();
                int height = drawable.getMinimumHeight();
                // An image span draws its drawable within the drawable's bounds, so they are set
                // from the origin to its minimum width and height.
                drawable.setBounds(0, 0, width, height);
                //设置指定区域
                int start = 0;
                int end = 1;
                // The span covers the range [0,1), which is the first space only.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                spannableString.setSpan(new VerticalImageSpan(drawable), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
            } else {
                tvTitle.setText(title);
            }

            // Prices below 1 keep two decimals and others are rounded to whole units. For example,
            // 0.5 shows as "0.50" and 12.6 as "13".
            if (petBean.getNewPrice() < 1) {
                tvPrice.setText("" + String.format("%.2f", petBean.getNewPrice()));
            } else {
                tvPrice.setText("" + String.format("%.0f", petBean.getNewPrice()));
            }
            // The level label defaults to pet grade. Codes "0", "1" and "2" map to pet, breeding
            // and show grade. Any other code, or a value that MyUtil.checkIsNotNull rejects, keeps
            // the default.
            String level = "宠物级";
            if (MyUtil.checkIsNotNull(petBean.getLevel())) {
                switch (petBean.getLevel()) {
                    case "0":
                        level = "宠物级";
                        break;
                    case "1":
                        level = "繁育级";
                        break;
                    case "2":
                        level = "赛级";
                        break;
                }
            }

            // Sex "1" maps to male and "0" to female; any other value stays as the unknown label.
            String sex = "未知";
            if (MyUtil.checkIsNotNull(petBean.getSex())) {
                switch (petBean.getSex()) {
                    case "1":
                        sex = "公";
                        break;

                    case "0":
                        sex = "母";
                        break;
                }
            }
            String birthday = petBean.getBirthday();
            String str;
            // With a birthday, the middle part is the span DateUtil.getTimeBetween computes from
            // it. If that call throws, the raw birthday string takes its place. Without a
            // birthday, the line has only two parts, level and sex.
            if (MyUtil.checkIsNotNull(birthday)) {
                try {
                    str = level + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex;
                } catch (Exception e) {
                    str = level + " | " + birthday + " | " + sex;
                }

            } else {
                str = level + " | " + sex;
            }

            tvDes.setText(str);
            tvDes.setVisibility(View.VISIBLE);
        } else {
            // Product rows hide the badge and the description and show the product's price under
            // the same rule: two decimals below 1, whole units otherwise.
            if (item.getProduct() != null) {
                imgPetType.setVisibility(View.GONE);

                tvTitle.setText(title);
                tvDes.setText("");
                tvDes.setVisibility(View.GONE);

                if (item.getProduct().getShowPrice() < 1) {
                    tvPrice.setText("" + String.format("%.2f", item.getProduct().getShowPrice()));
                } else {
                    tvPrice.setText("" + String.format("%.0f", item.getProduct().getShowPrice()));
                }
            } else {
                // With neither a pet nor a product, the title is shown plain, the description and
                // price are emptied and the badge is hidden.
                tvTitle.setText(title);
                tvDes.setText("");
                tvPrice.setText("");
                imgPetType.setVisibility(View.GONE);
            }

        }
    }


}
