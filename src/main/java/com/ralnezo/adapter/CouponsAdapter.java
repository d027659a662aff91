/*
 * Binds CouponsEntity rows into coupon cards. Each convert call first points the adapter's view
 * fields at the current row through ButterKnife, then fills the amount, threshold, title, range
 * and tip texts, the action button, the validity text and the card styling. The styling depends on
 * rangeRoot, the adapter-wide couponType and couponValidDate. Only when couponType is 0 does the
 * action button get a click handler, which reports the row position and entity to the listener
 * registered with setOnUserClickListener. The view fields are shared by all rows and are valid
 * only during the convert call that bound them.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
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

/**
 * 优惠券适配器
 */

public class CouponsAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {
    /**
     * May be null. Clicks are ignored until a listener is set.
     */
    public UserOnClickLister userOnClickLister;
    /**
     * Range text colors: the first is used for the common range, for comma-separated ranges and
     * for all used or expired cards, and the second for single ranges "1" to "3" on usable cards.
     */
    private int userRangColor1 = Color.parseColor("#666666");
    private int userRangColor2 = Color.parseColor("#FF0303");

    /**
     * Badge fill colors: red-tinted for the expiring badge and white for the used and expired
     * badges. Eight-digit strings are parsed by Color.parseColor with alpha first.
     */
    private int statusRedColor = Color.parseColor("#20FF0303");
    private int statusWhiteColor = Color.parseColor("#ffffff");

    /**
     * Badge text colors that match the fills above: red for expiring and gray for used or expired.
     */
    private int statusTvRedColor = Color.parseColor("#FF0303");
    private int statusTvGrayColor = Color.parseColor("#999999");

    /**
     * Action button fills for couponUseState "0" and "1".
     */
    private int userColor1 = Color.parseColor("#1BBBAF");
    private int userColor2 = Color.parseColor("#361BBBAF");
    /**
     * Fixed for the adapter's lifetime, and it chooses the card variant for every row. Values
     * outside 0 to 2 fall through to the default cases, so the button and badge keep whatever
     * state the reused view had.
     */
    private int couponType;

    /**
     * ButterKnife fills these fields through CouponsAdapter_ViewBinding, which assigns them
     * directly. They are package-visible so that class can reach them, and they always refer to
     * the row bound most recently.
     */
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
    @BindView(R.id.tv_user)
    SuperTextView tvUser;
    @BindView(R.id.tv_status)
    SuperTextView tvStatus;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_type_bg)
    LinearLayout llTypeBg;


    /**
     * couponType is stored and used for every row, while datas goes to BaseQuickAdapter as the
     * list being shown.
     */
    public CouponsAdapter(List<CouponsEntity> datas, int couponType) {

        super(R.layout.item_coupons, datas);

        this.couponType = couponType;

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity item) {
        // Captured by the click listener below, which reads its layout position only when a click
        // happens.
        BaseViewHolder finalHelper = helper;
        // Must run before any field is used. Without it the fields would still point at the
        // previously bound row's views, or be null on the first call.
        ButterKnife.bind(this, finalHelper.itemView);


        String discountType = item.getDiscountType();
        String rangeRoot = item.getRangeRoot();
        String couponUseState = item.getCouponUseState();
        String couponValidDate = item.getCouponValidDate();


        tvFaceMoney.setText(item.getPrice());

        // A null or empty type, or a value other than "0" or "1", leaves the threshold text as it
        // was last set on this view.
        if (MyUtil.checkIsNotNull(discountType)) {
            //优惠券折扣类型（0：无门槛。1：满减）
            switch (discountType) {
                case "0":
                    tvFullMoney.setText("无门槛");
                    break;
                case "1":
                    //满多少钱
                    tvFullMoney.setText("满¥" + item.getFullReducePrice() + "可用");
                    break;
                default:
                    break;

            }
        }

        tvTitle.setText(item.getName());
        tvUseRang.setText(item.getUseTypeName());
        tvTip.setText(item.getUseRuleName());

        // Sets the button's label and fill by use state. Any other state leaves the label and fill
        // from the view's previous row.
        if (MyUtil.checkIsNotNull(couponUseState)) {
            switch (couponUseState) {
                case "0":
                    tvUser.setText("立即使用");
                    tvUser.setSolid(userColor1);
                    break;
                case "1":
                    tvUser.setText("待使用");
                    tvUser.setSolid(userColor2);
                    break;
                default:
                    break;

            }
        }

        // A new listener object replaces any earlier one on this view at each bind. For couponType
        // 1 or 2 no listener is set here, and the button is hidden further down.
        if (couponType == 0) {
            tvUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener registered after
                    // binding still receives clicks.
                    if (userOnClickLister != null) {

                        // getLayoutPosition is read at click time, so the reported position
                        // follows later inserts or removals. The item is the entity captured when
                        // the row was bound.
                        userOnClickLister
                                .userOnClickListener(finalHelper.getLayoutPosition(), item);
                    }
                }
            });
        }


        // Usable cards format the date by validity type. Used and expired cards always show a
        // start-to-end range once both times are present.
        if (couponType == 0) {

        //有效时间
        if (MyUtil.checkIsNotNull(couponValidDate)) {
            //优惠券有效日期类型（0：时间范围内有效。1：领取时间内有效）
            switch (couponValidDate) {
                // Both times must parse as longs: a non-numeric string makes Long.parseLong throw
                // NumberFormatException. With start "1000" and end "2000", the text is the
                // formatted 1000, a hyphen, then the formatted 2000.
                case "0":
                    if (MyUtil.checkIsNotNull(item.getStartTime())
                            && MyUtil.checkIsNotNull(item.getEndTime())) {
                        tvTime.setText(TimeUtils.formatTimeDifference3(Long.parseLong(item.getStartTime())) + "-"
                                + TimeUtils.formatTimeDifference3(Long.parseLong(item.getEndTime())));
                    }
                    break;
                // Shows only the end time, after the "有限期至" prefix. A missing end time leaves the
                // previous text.
                case "1":
                    if (MyUtil.checkIsNotNull(item.getEndTime())) {
                    tvTime.setText("有限期至" + TimeUtils.formatTimeDifference3(Long.parseLong(item.getEndTime())));
                    }
                    break;
                default:
                    break;
            }
        }
        }else {
            //有效时间
            if (MyUtil.checkIsNotNull(item.getStartTime())
                    && MyUtil.checkIsNotNull(item.getEndTime())) {
                // Same parsing rule as above. If either time is missing, the date text is not set.
                tvTime.setText(TimeUtils.formatTimeDifference3(Long.parseLong(item.getStartTime())) + "-"
                        + TimeUtils.formatTimeDifference3(Long.parseLong(item.getEndTime())));
        }
        }


        //优惠范围（可能返回多个以逗号分隔）
        if (MyUtil.checkIsNotNull(rangeRoot)) {
            // Any comma-separated range, such as "1,2", is styled exactly like the single common
            // range "0", with the first range color and the common background.
            if (rangeRoot.contains(",")) {
                //包含逗号
                switch (couponType) {
                    case 0: //可使用
                        // Usable cards show the action button and then pick the badge from the
                        // validity type.
                        tvUser.setVisibility(View.VISIBLE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_common_bg);

                        if (MyUtil.checkIsNotNull(couponValidDate)) {
                            switch (couponValidDate) {
                                case "0":
                                    // Range validity hides the badge, while validity type "1"
                                    // shows the red expiring badge. Other validity values leave
                                    // the badge as it was.
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);

                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    case 1: //已使用
                        // The used and expired cases differ only in the badge text. Both hide the
                        // button and use the invalid background with a white, gray-text badge.
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已使用");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2: //已过期
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已过期");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }

            } else {


        //单一优惠范围
        switch (rangeRoot) {
            case "0":
                switch (couponType) {
                    case 0: //可使用
                        tvUser.setVisibility(View.VISIBLE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_common_bg);

                        if (MyUtil.checkIsNotNull(couponValidDate)) {
                            switch (couponValidDate) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);

                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    case 1: //已使用
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已使用");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2: //已过期
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已过期");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                break;
            case "1":
                switch (couponType) {
                    case 0: //可使用
                        tvUser.setVisibility(View.VISIBLE);
                        // Ranges "1" to "3" use the second range color on usable cards, while used
                        // and expired cards fall back to the first.
                        tvUseRang.setTextColor(userRangColor2);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_pet_bg);
                        if (MyUtil.checkIsNotNull(couponValidDate)) {
                            switch (couponValidDate) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);

                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    case 1: //已使用
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已使用");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2: //已过期
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已过期");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                break;

            case "2":
                switch (couponType) {
                    case 0: //可使用
                        tvUser.setVisibility(View.VISIBLE);
                        tvUseRang.setTextColor(userRangColor2);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_shop_bg);

                        if (MyUtil.checkIsNotNull(couponValidDate)) {
                            switch (couponValidDate) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);

                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    case 1: //已使用
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已使用");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2: //已过期
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已过期");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }


                break;
            case "3":
                switch (couponType) {
                    case 0: //可使用
                        tvUser.setVisibility(View.VISIBLE);
                        tvUseRang.setTextColor(userRangColor2);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_service_bg);

                        if (MyUtil.checkIsNotNull(couponValidDate)) {
                            switch (couponValidDate) {
                                case "0":
                                    tvStatus.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    tvStatus.setText("快过期");
                                    tvStatus.setSolid(statusRedColor);
                                    tvStatus.setTextColor(statusTvRedColor);
                                    tvStatus.setVisibility(View.VISIBLE);

                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    case 1: //已使用
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已使用");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2: //已过期
                        tvUser.setVisibility(View.GONE);
                        tvUseRang.setTextColor(userRangColor1);
                        llTypeBg.setBackgroundResource(R.drawable.coupons_invalid_bg);
                        tvStatus.setSolid(statusWhiteColor);
                        tvStatus.setTextColor(statusTvGrayColor);
                        tvStatus.setText("已过期");
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                break;

            default:
                break;


        }
        }}

    }


    /**
     * Can be called before or after binding, because click handlers read the field only when
     * clicked. Passing null turns clicks into no-ops.
     */
    public void setOnUserClickListener(UserOnClickLister userOnClickLister) {
        this.userOnClickLister = userOnClickLister;

    }

    /**
     * Called with the row's layout position at click time and the entity bound to that row.
     */
    public interface UserOnClickLister {
        void userOnClickListener(int position, CouponsEntity data);
    }
}
