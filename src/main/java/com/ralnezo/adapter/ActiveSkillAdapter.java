/*
 * Binds each ActiveItemEntity row with an icon, a time range, a title, a price and a description,
 * using the same pet, product or neither branching as the flash-sale adapter but with the
 * item_skill_active2 layout. Each convert call first has ButterKnife rebind the fields declared at
 * the end of the class to the current row. Every branch then sets the title, the price and the
 * pet-type badge. When the item has neither a pet nor a product, the price shows "0.00".
 */
package com.ralnezo.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/**
 * 秒杀列表
 */
public class ActiveSkillAdapter extends BaseQuickAdapter<ActiveItemEntity, BaseViewHolder> {


    public ActiveSkillAdapter(List<ActiveItemEntity> jdEntityList) {
        super(R.layout.item_skill_active2, jdEntityList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActiveItemEntity item) {
        // This call must come first, since every later line uses the fields it assigns from
        // helper.itemView.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext).load(item.getItemIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);

        // The span string prefixes the title with three spaces. Only the first space is covered by
        // a badge image below, which leaves a gap before the text.
        String title = item.getItemTitle();
        //SpannableString用于给字符设置样式
        SpannableString spannableString = new SpannableString("   " + title);

        // Start and end times are each formatted by TimeUtils.formatTimeDifference2 and joined
        // with a dash.
        tvTime.setText("活动时间:" + TimeUtils.formatTimeDifference2(item.getStartTime()) + "-" + TimeUtils.formatTimeDifference2(item.getEndTime()));

        if (item.getPet() != null) {
            ActiveItemEntity.PetBean petBean = item.getPet();
            // The pet-type image is visible only for type "1".
            if (petBean.getType().equals("1")) {
                imgPetType.setVisibility(View.VISIBLE);
            } else {
                imgPetType.setVisibility(View.GONE);
            }
            Drawable drawable = null;
            // User type 2 selects the merchant icon and 3 selects icon_ss. Any other value leaves
            // drawable null, and the title is then shown without the leading spaces.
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
                // The span draws within these bounds, so the drawable is sized to its minimum
                // width and height.
                drawable.setBounds(0, 0, width, height);
                //设置指定区域
                int start = 0;
                int end = 1;
                // SPAN_EXCLUSIVE_EXCLUSIVE on [0,1) confines the image to the first space and does
                // not extend it over text inserted at either edge.
                spannableString.setSpan(new VerticalImageSpan(drawable), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
            } else {
                tvTitle.setText(title);
            }

            // Below 1 the price keeps two decimals, so 0.5 shows as "0.50". From 1 up it is
            // rounded to a whole number, so 12.6 shows as "13".
            if (petBean.getNewPrice() < 1) {
                tvPrice.setText("" + String.format("%.2f", petBean.getNewPrice()));
            } else {
                tvPrice.setText("" + String.format("%.0f", petBean.getNewPrice()));
            }

            // Level codes "0", "1" and "2" map to pet, breeding and show grade. Any other code, or
            // a value that MyUtil.checkIsNotNull rejects, keeps the pet-grade default.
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

            // Sex "1" shows as male and "0" as female; anything else keeps the unknown label.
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
            // If DateUtil.getTimeBetween throws on the birthday, the raw birthday string stands in
            // the middle part. Without a birthday, only level and sex are shown.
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
            // Product rows hide the badge and the description and format the product's show price
            // with the same below-1 rule.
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

                // With neither a pet nor a product, the title is plain, the description is
                // emptied, the badge is hidden and the price reads "0.00".
                tvTitle.setText(title);
                tvDes.setText("");
                tvPrice.setText("0.00");
                imgPetType.setVisibility(View.GONE);
            }

        }
    }


    /**
     * View fields filled by ActiveSkillAdapter_ViewBinding; they refer to whichever row convert
     * bound last.
     */
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
}
