/*
 * Renders search result rows. Each convert call binds the row's views into this adapter's fields
 * and loads the item icon with Glide. It then builds the title, with a leading icon span chosen by
 * ptype, and sets the price. For items of type "3" only, it composes a description from level, age
 * derived from the birthday, and sex. The bound fields are shared by all rows, so they point at
 * the current row's views only while convert runs for that row.
 */
package com.ralnezo.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchResultEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.VerticalImageSpan;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_flash_sale)
    TextView tvFlashSale;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_flash_sale)
    LinearLayout llFlashSale;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Every row uses the item_recommend_pet_new_v22 layout, and data becomes BaseQuickAdapter's
     * backing list.
     */
    public SearchResultAdapter(List<SearchResultEntity> data) {
        super(R.layout.item_recommend_pet_new_v22, data);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("all")
    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity item) {
        // This must run before any field is touched below. It re-points every annotated field at
        // views inside this row, and throws if the layout lacks one of them.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext)
                .load(item.getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(ivPet);
        String title = item.getTitle();
        // Leading spaces leave room for the merchant type icon span
        SpannableString spannableString = new SpannableString("   " + title);
        // The span covers only index 0, so the icon replaces the first of the three spaces and the
        // other two remain as a gap before the title.
        String ptype = item.getPtype();
        if (MyUtil.checkIsNotNull(ptype)) {
            Drawable drawable = null;
            // ptype "3" picks icon_ss and "2" picks icon_merchant. Any other value leaves drawable
            // null and falls through to the plain title.
            if (ptype.equals("3")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_ss);
            } else if (ptype.equals("2")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_merchant);
            }
            if (drawable != null) {
                // An ImageSpan draws within the drawable's bounds, so they are set here to the
                // drawable's minimum width and height before the span is built.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
            } else {
                // With no icon the unpadded title is used, so the row shows no leading gap.
                tvTitle.setText(title);
            }
        } else {
            tvTitle.setText(title);
        }

        tvPrice.setText(item.getPrice());

        // Only type "3" gets a description. Every other type clears tvDes, so a recycled row does
        // not keep an earlier item's text.
        if (item.getType().equals("3")) {
            // Level codes "1", "2" and "0" each map to a label. When checkIsNotNull rejects the
            // level or the code matches no case, the default stays, and it is the same label as
            // "0".
            String petLevel = "宠物级";
            if (MyUtil.checkIsNotNull(item.getLevel())) {
                switch (item.getLevel()) {
                    case "1":
                        petLevel = "繁育级";
                        break;
                    case "2":
                        petLevel = "赛级";
                        break;
                    case "0":
                        petLevel = "宠物级";
                        break;
                }
            }

            // Sex codes "-1", "1" and "0" map to labels. A rejected or unmatched code keeps the
            // default, which equals the "-1" label.
            String sex = "未知";
            if (MyUtil.checkIsNotNull(item.getSex())) {
                switch (item.getSex()) {
                    case "-1":
                        sex = "未知";
                        break;
                    case "1":
                        sex = "公";
                        break;
                    case "0":
                        sex = "母";
                        break;
                }
            }

            String birthday = item.getBirthday();
            if (MyUtil.checkIsNotNull(birthday)) {
                // The text reads level | age | sex. If DateUtil.getTimeBetween throws, the raw
                // birthday string takes the age's place.
                try {
                    tvDes.setText(petLevel + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex);
                } catch (Exception e) {
                    tvDes.setText(petLevel + " | " + birthday + " | " + sex);
                }
            } else {
                // Without a birthday the middle part is dropped, leaving just level | sex.
                tvDes.setText(petLevel + " | " + sex);
            }
        } else {
            tvDes.setText("");
        }
    }
}
