/*
 * Binds one row per CouponsEntity in a coupon picker list. For each row, convert first points the
 * adapter's view fields at that row. It then fills in the amount, threshold, title, scope, rule
 * and validity text. Next it picks a background from the scope category and shows or hides a "near
 * expiry" badge based on the validity kind, and finally ticks the checkbox if the row's position
 * equals the stored selection. The constructor's type flag chooses between two looks, and when it
 * is 0 a final block overrides the badge, tip row, dot and text colors, so that block must run
 * after everything else.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;

import java.util.List;

public class CouponsSelectAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {
    @BindView(R.id.tv_face_money)
    TextView tvFaceMoney;
    @BindView(R.id.tv_full_money)
    TextView tvFullMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_use_rang)
    TextView tvUseRang;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    SuperTextView tvStatus;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_type_bg)
    LinearLayout llTypeBg;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Scope text colors: gray for multi-category and all-category coupons, red for a single pet,
     * goods or service category.
     */
    private int userRangColor1 = Color.parseColor("#666666");
    private int userRangColor2 = Color.parseColor("#FF0303");
    /**
     * Badge fill is the badge text red with a low alpha byte, giving a tinted background behind
     * red text.
     */
    private int statusRedColor = Color.parseColor("#20FF0303");
    private int statusTvRedColor = Color.parseColor("#FF0303");
    /**
     * Used only when type is 0; all three share the same low alpha, so the title, scope and time
     * all look faded.
     */
    private int tv0Color = Color.parseColor("#24000000");
    private int tv6Color = Color.parseColor("#24666666");
    private int tv9Color = Color.parseColor("#24999999");
    /**
     * Adapter position of the chosen coupon; -1 matches no row, so every checkbox starts
     * unchecked.
     */
    private int selectPosition = -1;
    private int type;//0 使用浅色背景并隐藏提示

    /**
     * type is fixed for the adapter's life; 0 selects the 24bg background drawables and the faded
     * look, and any other value selects the normal ones.
     */
    public CouponsSelectAdapter(List<CouponsEntity> data, int type) {
        super(R.layout.item_select_coupons, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponsEntity item) {
        // Reassigns every view field to this row's views; each later field access in this call
        // depends on it.
        ButterKnife.bind(this, holder.itemView);

        String discountTypeV = item.getDiscountType();
        String rangeRootV = item.getRangeRoot();
        String useValidDateV = item.getCouponValidDate();

        tvFaceMoney.setText(item.getPrice());//面值

        // discountType "0" shows the no-threshold label and "1" shows the minimum spend, so a
        // full-reduce price of 205 gives 满¥205可用; other or empty values leave the text unchanged.
        if (MyUtil.checkIsNotNull(discountTypeV)) {
            switch (discountTypeV) {
                case "0":
                    tvFullMoney.setText("无门槛");
                    break;
                case "1":
                    tvFullMoney.setText("满¥" + item.getFullReducePrice() + "可用");//满¥205可用

                    break;
                default:

                    break;
            }
        }

        tvTitle.setText(item.getName());
        tvUseRang.setText(item.getUseTypeName());
        tvTip.setText(item.getUseRuleName());

        // couponValidDate "0" shows a start-end range and "1" shows only an end date; both times
        // go through Long.parseLong, which throws NumberFormatException on a non-numeric string.
        if (MyUtil.checkIsNotNull(useValidDateV)) {
            switch (useValidDateV) {
                case "0":
                    if (MyUtil.checkIsNotNull(item.getStartTime()) && MyUtil.checkIsNotNull(item.getEndTime())) {
                        tvTime.setText(TimeUtils.formatTimeDifference3(Long.parseLong(item.getStartTime()))
                                + "-" + TimeUtils.formatTimeDifference3(Long.parseLong(item.getEndTime())));
                    }
                    break;
                case "1":
                    if (MyUtil.checkIsNotNull(item.getEndTime())) {
                        tvTime.setText("有限期至" + TimeUtils.formatTimeDifference3(Long.parseLong(item.getEndTime())));
                    }
                    break;
            }
        }


        // A rangeRoot containing a comma, such as "1,2", lists several categories and gets the
        // same gray text and common background as "0". A single "1", "2" or "3" picks the pet,
        // goods or service background with red scope text. Any other single value leaves colors
        // and background as they are.
        if (MyUtil.checkIsNotNull(rangeRootV)) {
            if (rangeRootV.contains(",")) {
                tvUseRang.setTextColor(userRangColor1);
                if (type == 0) {
                    llTypeBg.setBackgroundResource(R.drawable.coupons_common_24bg);
                } else {
                    llTypeBg.setBackgroundResource(R.drawable.coupons_common_bg);
                }

                // The same badge rule repeats in every branch: validity "0" hides the badge, "1"
                // shows the red near-expiry label, and other values leave the badge as it is.
                if (MyUtil.checkIsNotNull(useValidDateV)) {
                    switch (useValidDateV) {
                        case "0":
                            tvStatus.setVisibility(View.GONE);
                            break;
                        case "1":
                            tvStatus.setText("快过期");
                            tvStatus.setSolid(statusRedColor);
                            tvStatus.setTextColor(statusTvRedColor);
                            tvStatus.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } else {
                switch (rangeRootV) {
                    case "0"://适用于全部分类
                        tvUseRang.setTextColor(userRangColor1);
                        if (type == 0) {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_common_24bg);
                        } else {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_common_bg);
                        }

                        if (MyUtil.checkIsNotNull(useValidDateV)) {
                            switch (useValidDateV) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case "1"://适用于宠物分类
                        tvUseRang.setTextColor(userRangColor2);
                        if (type == 0) {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_pet_24bg);
                        } else {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_pet_bg);
                        }

                        if (MyUtil.checkIsNotNull(useValidDateV)) {
                            switch (useValidDateV) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case "2"://适用于商品分类
                        tvUseRang.setTextColor(userRangColor2);
                        if (type == 0) {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_shop_24bg);
                        } else {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_shop_bg);
                        }
                        if (MyUtil.checkIsNotNull(useValidDateV)) {
                            switch (useValidDateV) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case "3"://适用于服务分类
                        tvUseRang.setTextColor(userRangColor2);
                        if (type == 0) {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_service_24bg);
                        } else {
                            llTypeBg.setBackgroundResource(R.drawable.coupons_service_bg);
                        }

                        if (MyUtil.checkIsNotNull(useValidDateV)) {
                            switch (useValidDateV) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        llTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // getLayoutPosition is the row's current position, so when items are inserted or removed
        // above the selection, the caller must update the stored index to keep it on the same
        // coupon.
        if (getSelectPosition() == holder.getLayoutPosition()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        // Placed after the scope and validity blocks so its hidden badge and faded colors replace
        // what they set; moved earlier, the category text colors and badge would show through.
        if (type == 0) {
            llTip.setVisibility(View.GONE);
            viewDot.setVisibility(View.INVISIBLE);
            tvStatus.setVisibility(View.GONE);
            tvTitle.setTextColor(tv0Color);
            tvUseRang.setTextColor(tv6Color);
            tvTime.setTextColor(tv9Color);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index; a row's checkbox changes on its next convert, so the caller must
     * refresh the list (for example with notifyDataSetChanged) to move the tick.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
