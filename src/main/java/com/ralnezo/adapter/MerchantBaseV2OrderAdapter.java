/*
 * Fills one merchant order row in a RecyclerView. Each row shows the order number, the total and
 * coupon prices, a nested list of the order's items, a platform guarantee window for some orders,
 * and a status label with an action button chosen from the order type and its status codes.
 * convert re-binds the adapter's view fields to the current row on every call, so those fields
 * only describe the row being filled while convert runs. Taps on the nested list and on the second
 * button go to one ButtonOnClickListener set through setOnButtonOnClick, together with the row
 * position and the order entity.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;

import java.util.List;

/**
 * Holds one set of view fields for the whole adapter rather than one per view holder, so every
 * bind overwrites them with the views of the row being bound.
 */
public class MerchantBaseV2OrderAdapter extends BaseQuickAdapter<BaseV2OrderEntity, BaseViewHolder> {

    /**
     * Filled by ButterKnife.bind in convert; the value left here is whichever row was bound last.
     */
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.rv_sub)
    RecyclerView rvSub;

    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;

    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;

    @BindView(R.id.tv_click_0)
    SuperTextView tvClick0;

    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;

    @BindView(R.id.tv_db_time)
    TextView tvDbTime;
    @BindView(R.id.tv_db_amount)
    TextView tvDbAmount;
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;

    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;

    /**
     * Uses item_merchant_base_order for every row. The list becomes the adapter's data.
     */
    public MerchantBaseV2OrderAdapter(List<BaseV2OrderEntity> list) {
        super(R.layout.item_merchant_base_order, list);
    }

    /**
     * Stays null until setOnButtonOnClick is called; while it is null, taps on sub items and on
     * the second button do nothing.
     */
    private MerchantBaseV2OrderAdapter.ButtonOnClickListener buttonOnClickListener;

    @Override
    protected void convert(BaseViewHolder helper, BaseV2OrderEntity item) {
        // Must run before any field is used below. It points every annotated field at this row's
        // views, replacing the previous row's references.
        ButterKnife.bind(this, helper.itemView);

        tvOrderNo.setText("订单编号: " + item.getOrderNo());
        String orderType = item.getOrderType();
        String status = item.getStatus();
        String serviceStatus = item.getServiceStatus();

        // The discount part is added only when checkIsNotNull accepts the coupon price. For
        // example, total "100" with coupon "10" gives "总价¥100， 优惠¥10", and with no coupon it gives
        // "总价¥100".
        if (MyUtil.checkIsNotNull(item.getCouponPrice())){
            tvAllPrice.setText("总价¥" + item.getTotalPrice() + "， 优惠¥" + item.getCouponPrice());
        }else{
            tvAllPrice.setText("总价¥" + item.getTotalPrice());
        }

        // Only orders of type "3" that have a send time show the guarantee block. Every other row
        // sets it to GONE so a reused row does not keep it visible.
        if (MyUtil.checkIsNotNull(orderType) && orderType.equals("3") && MyUtil.checkIsNotNull(item.getSendTime())) {
            llPlatform.setVisibility(View.VISIBLE);
            // The send time is read as a millisecond count; Long.parseLong throws
            // NumberFormatException if the string is not a plain integer.
            Long time0 = Long.parseLong(item.getSendTime());
            // guarantee period ends seven days after sending
            Long time1 = Long.parseLong(item.getSendTime()) + 7 * 24 * 60 * 60 * 1000;
            // For example, a send time of "1000" gives time1 = 1000 + 604800000 = 604801000. Both
            // ends are formatted by DateUtil.formatTimeDifference5 and joined with "-".
            tvDbTime.setText(DateUtil.formatTimeDifference5(time0) + "-" + DateUtil.formatTimeDifference5(time1) + "为平台担保期");
        } else {
            llPlatform.setVisibility(View.GONE);
        }

        // A new sub-adapter is created on every bind and given the order type along with the item
        // list. setNewData then hands it the same list again.
        BaseV2OrderSubAdapter adapter = new BaseV2OrderSubAdapter(item.getItemList(), orderType);
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setAdapter(adapter);
        adapter.setNewData(item.getItemList());

        // The sub-item index i is not passed on, so a tap anywhere in the nested list reports the
        // whole order.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (buttonOnClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound. That
                    // way it follows moves in the list.
                    buttonOnClickListener.subRvClick(helper.getAdapterPosition(), item);
                }
            }
        });

        tvClick0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button does the same thing for every row: it calls UserHelpUtils.callPhone
                // with the context and uses no order data.
                UserHelpUtils.callPhone(mContext);
            }
        });

        // A null orderType is switched as an empty string and falls to the default branch.
        // Branches set tvClick1 visibility explicitly because row views are reused.
        switch (orderType == null ? "" : orderType) {
            // Order type "1" is decided by status: "0" means awaiting payment and shows the amount
            // due; "1" to "6" show the paid amount with different labels.
            case "1":
                if (MyUtil.checkIsNotNull(status)) {
                    switch (status) {
                        case "0":
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "1":
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            // A refund status of "2" takes precedence over the paid state and
                            // hides the logistics-upload button.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                tvOrderStatus.setText("用户已退款");
                                tvClick1.setVisibility(View.GONE);
                            } else {
                                tvOrderStatus.setText("买家已付款");
                                tvClick1.setText("上传物流信息");
                                tvClick1.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "2":
                            tvOrderStatus.setText("商品配送中");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "3":
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "4":
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "5":
                            tvOrderStatus.setText("已追评");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "6":
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        // An unrecognised status shows a zero paid amount and no action button.
                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tvClick1.setVisibility(View.GONE);
                }
                break;

            // Order type "2" is decided by serviceStatus instead of status, and its codes mean
            // different things: here "4" is awaiting payment, not "0".
            case "2":
                if (MyUtil.checkIsNotNull(serviceStatus)) {
                    switch (serviceStatus) {
                        case "0":
                            // For service "0", the refund status is checked first: "2" means
                            // refunded and "1" means after-sales in progress. Only when neither
                            // applies is the scan-to-verify button shown.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                tvOrderStatus.setText("用户已退款");
                                tvActualPrice.setText("实付款¥" + item.getPrice());
                                tvClick1.setVisibility(View.GONE);
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("1")) {
                                tvOrderStatus.setText("售后进行中");
                                tvActualPrice.setText("实付款¥" + item.getPrice());
                                tvClick1.setVisibility(View.GONE);
                            } else {
                                tvOrderStatus.setText("买家已付款");
                                tvActualPrice.setText("实付款¥" + item.getPrice());
                                tvClick1.setText("扫码核销");
                                tvClick1.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "1":
                            tvOrderStatus.setText("服务已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvOrderStatus.setText("已取消");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "3":
                            tvOrderStatus.setText("已过期");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "4":
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "5":
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        default:
                            // As in the other types, an unknown service status shows a zero paid
                            // amount.
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            break;
                    }
                }

                break;
            // Order type "3" uses the same status codes as type "1". For a paid order, postageType
            // "0" selects the self-pickup path instead of the shipping path.
            case "3":
                if (MyUtil.checkIsNotNull(status)) {
                    switch (status) {
                        case "0":
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "1":
                            // When postageType is "0", the button offers scan verification. Any
                            // other or empty postageType offers the logistics upload. In both
                            // cases a refund status of "2" hides the button.
                            if (MyUtil.checkIsNotNull(item.getPostageType()) && item.getPostageType().equals("0")) {
                                if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                    tvOrderStatus.setText("用户已退款");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());
                                    tvClick1.setVisibility(View.GONE);
                                } else {
                                    tvOrderStatus.setText("等待买家自提");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());
                                    tvClick1.setText("扫码核销");
                                    tvClick1.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                    tvOrderStatus.setText("用户已退款");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());
                                    tvClick1.setVisibility(View.GONE);
                                } else {
                                    tvOrderStatus.setText("买家已付款");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());
                                    tvClick1.setText("上传物流信息");
                                    tvClick1.setVisibility(View.VISIBLE);
                                }

                            }
                            break;
                        // Both postage branches currently set the same label, price and hidden
                        // button.
                        case "2":
                            if (MyUtil.checkIsNotNull(item.getPostageType()) && item.getPostageType().equals("0")) {
                                tvOrderStatus.setText("宠物配送中");
                                //自提
                                tvActualPrice.setText("实付款¥" + item.getPrice());
                                tvClick1.setVisibility(View.GONE);
                            } else {
                                tvOrderStatus.setText("宠物配送中");
                                tvActualPrice.setText("实付款¥" + item.getPrice());
                                tvClick1.setVisibility(View.GONE);
                            }
                            break;
                        case "3":
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "4":
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "5":
                            tvOrderStatus.setText("已追评");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        case "6":
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            break;
                        // Unlike type "1", an unknown status here also sets the closed label.
                        default:
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tvClick1.setVisibility(View.GONE);
                }
                break;
            // Any other order type, including a null one, clears both texts and hides the action
            // button.
            default:
                tvOrderStatus.setText("");
                tvActualPrice.setText("");
                tvClick1.setVisibility(View.GONE);
                break;
        }

        // The listener is attached on every bind, whatever the button's visibility. The item
        // captured here is this bind's entity, and the position is read at tap time.
        tvClick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.buttonClick1(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Replaces any listener set earlier; passing null stops all forwarding.
     */
    public void setOnButtonOnClick(MerchantBaseV2OrderAdapter.ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * Receives row-level events with the adapter position and that row's order entity.
     */
    public interface ButtonOnClickListener {
        /**
         * Called when the second action button is tapped, whatever its current label ("上传物流信息" or
         * "扫码核销").
         */
        void buttonClick1(int position, BaseV2OrderEntity item);

        /**
         * Called for a tap on any item of the nested list; it carries no sub-item index.
         */
        void subRvClick(int position, BaseV2OrderEntity item);

    }

}
