/*
 * Renders each order from a list as one row: seller name, price lines, an optional platform
 * guarantee period, a nested list of order items, a status label and up to three action buttons.
 * The row's type, status, refund status, service status and delivery mode together choose the
 * status label and the text and visibility of each button. Views are bound afresh into shared
 * adapter fields on every convert call, so those fields only point at the row being drawn during
 * that call. Button taps, item taps in the nested list and seller-name taps are either sent to one
 * registered ButtonOnClickListener or open the store page.
 */
package com.ralnezo.adapter;

import android.content.Intent;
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
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * Each row uses the item_my_base_order layout. One convert call fills every view in that row from
 * a single BaseV2OrderEntity.
 */
public class MyBaseV2OrderAdapter extends BaseQuickAdapter<BaseV2OrderEntity, BaseViewHolder> {

    /**
     * The single receiver for button and nested-item taps. It may be null, and every click handler
     * checks for that before calling it.
     */
    private ButtonOnClickListener buttonOnClickListener;

    /**
     * These ButterKnife targets are plain adapter fields, not holder fields. Each bind overwrites
     * them with the views of the current row, so they must not be used outside convert.
     */
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.rv_sub)
    RecyclerView rvSub;

    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;

    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;
    @BindView(R.id.tv_db_amount)
    TextView tvDbAmount;
    @BindView(R.id.tv_db_time)
    TextView tvDbTime;

    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;
    @BindView(R.id.tv_click_2)
    SuperTextView tvClick2;
    @BindView(R.id.tv_click_3)
    SuperTextView tvClick3;


    /**
     * The data list is handed to BaseQuickAdapter, which holds it and calls convert once for each
     * visible row.
     */
    public MyBaseV2OrderAdapter(List<BaseV2OrderEntity> data) {
        super(R.layout.item_my_base_order, data);
    }

    /**
     * Because row views are recycled, any text or visibility not set here stays as it was when the
     * view last showed another order. Each branch below therefore sets the status, the price and
     * all three buttons itself.
     */
    @Override
    protected void convert(final BaseViewHolder helper, BaseV2OrderEntity item) {
        // Binds again on every call so the fields point at this holder's views and not at the row
        // drawn before it.
        ButterKnife.bind(this, helper.itemView);
        tvMerchantName.setText(item.getUserName());

        // These are read once and reused in the branches. The type "1" branch reads the refund
        // status through item.getReStatus() instead, which gives the same value.
        String orderType = item.getOrderType();
        String status = item.getStatus();
        String reStatus = item.getReStatus();
        String postageType = item.getPostageType();

        String serviceStatus = item.getServiceStatus();

        // When MyUtil.checkIsNotNull accepts the coupon price, the discount is added after the
        // total. Otherwise only the total is shown.
        if (MyUtil.checkIsNotNull(item.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + item.getTotalPrice() + "， 优惠¥" + item.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + item.getTotalPrice());
        }


        // The guarantee row is shown only for type "3" orders that have a send time. Every other
        // case hides it, so a recycled row never keeps an old period.
        if (MyUtil.checkIsNotNull(orderType) && orderType.equals("3")) {
            if (MyUtil.checkIsNotNull(item.getSendTime())) {
                llPlatform.setVisibility(View.VISIBLE);
                // The send time is parsed as epoch milliseconds. The seven-day span,
                // 7*24*60*60*1000 = 604,800,000, still fits in an int before it is widened and
                // added. For example, a send time of 1000 gives an end of 604,801000 ms. A
                // non-numeric send time makes Long.parseLong throw NumberFormatException.
                Long time1 = Long.parseLong(item.getSendTime());
                // guarantee period lasts seven days from the send time
                Long time2 = Long.parseLong(item.getSendTime()) + (7 * 24 * 60 * 60 * 1000);
                // Both ends are formatted by DateUtil.formatTimeDifference5 and joined with a
                // dash, followed by the label for the guarantee period.
                tvDbTime.setText(DateUtil.formatTimeDifference5(time1) + "-" + DateUtil.formatTimeDifference5(time2) + "为平台担保期");
            } else {
                llPlatform.setVisibility(View.GONE);
            }
        } else {
            llPlatform.setVisibility(View.GONE);
        }

        // A new nested adapter is made on every bind. It gets the order type as well as the item
        // list, so the nested rows can differ by type.
        BaseV2OrderSubAdapter subAdapter = new BaseV2OrderSubAdapter(item.getItemList(), orderType);

        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setAdapter(subAdapter);
        // The same item list passed to the constructor is set again here through setNewData.
        subAdapter.setNewData(item.getItemList());
        // A tap on any nested item reports the parent row's position and order, not the position
        // of the nested item.
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (buttonOnClickListener != null) {
                    // The position is read when the tap happens, so it reflects any moves since
                    // binding. For a row already removed it can be RecyclerView.NO_POSITION (-1).
                    buttonOnClickListener.subRvClick(helper.getAdapterPosition(), item);
                }
            }
        });

        //状态 0 待付款 1 待发货 2 待收货 3 已完成 6 已关闭
        //退款状态 0 未申请 1 待退款 2 已退款(完成)

        switch (orderType != null ? orderType : "") {
            // The enclosing switch turns a null order type into an empty string, because switching
            // on a null String throws NullPointerException. The empty string then falls through to
            // the final default. Type "1" picks its status label and buttons by the order status.
            case "1":
                if (MyUtil.checkIsNotNull(status)) {
                    // Within type "1", a status of "1" (awaiting shipment) is split further by
                    // refund status.
                    switch (status) { //状态 0 待付款 1 待发货 2 已发货 3 已完成 4 已评价 5 已追评 6 已关闭

                        case "1": //待发货
                            // Refund status "2" (refunded) is checked first, then "1" (refund
                            // pending). Any other value, including null, shows the normal
                            // awaiting-shipment state with refund and reminder buttons.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {//退款状态 0 未申请 1 待退款 2 已退款(完成)
                                tvOrderStatus.setText("退款完成");
                                tvActualPrice.setText("实付款¥" + item.getPrice());

                                tvClick1.setVisibility(View.GONE);

                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("删除订单");
                                tvClick3.setVisibility(View.GONE);
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("1")) {//退款状态 0 未申请 1 待退款 2 已退款(完成)
                                tvOrderStatus.setText("退款进行中");
                                tvActualPrice.setText("实付款¥" + item.getPrice());

                                tvClick1.setVisibility(View.GONE);

                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("联系卖家");
                                tvClick3.setVisibility(View.GONE);
                            } else {
                                tvOrderStatus.setText("等待卖家发货");
                                tvActualPrice.setText("实付款¥" + item.getPrice());

                                tvClick1.setVisibility(View.GONE);

                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("立即退款");
                                tvClick3.setVisibility(View.VISIBLE);
                                tvClick3.setText("提醒卖家发货");
                            }
                            break;
                        case "2": //已发货
                            // The shipped state always shows the contact and confirm-receipt
                            // buttons. Only the first button changes with refund status.
                            tvOrderStatus.setText("卖家已\ufe0f发货");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            // Refund status "0", "1" and "2" each give the first button an
                            // after-sale label. A null or unknown refund status hides that button.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("0")) {
                                tvClick1.setVisibility(View.VISIBLE);
                                tvClick1.setText("退换/售后");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("1")) {
                                tvClick1.setVisibility(View.VISIBLE);
                                tvClick1.setText("售后中");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                tvClick1.setVisibility(View.VISIBLE);
                                tvClick1.setText("售后完成");
                            } else {
                                tvClick1.setVisibility(View.GONE);
                            }

                            tvClick2.setVisibility(View.VISIBLE);

                            tvClick3.setVisibility(View.VISIBLE);

                            tvClick2.setText("联系卖家");
                            tvClick3.setText("确认收货");
                            break;
                        // An unpaid order shows the amount due (需付款) instead of the amount paid
                        // (实付款). The buttons become cancel and pay.
                        case "0": //待付款
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("取消订单");

                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("立即付款");
                            break;

                        case "3": //已完成
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setText("评价");
                            break;
                        case "4": //已评价
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                            break;

                        case "5": //已追评
                            tvOrderStatus.setText("已追评");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                            break;

                        case "6":
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                            break;

                        // An unknown status shows a zero paid amount and hides all three buttons.
                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // A missing status hides all three buttons.
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                }
                break;

            // Type "2" is driven by the service status instead of the order status. Its numbered
            // states are listed in the comment below the switch.
            case "2": //券码
                if (MyUtil.checkIsNotNull(serviceStatus)) {
                    switch (serviceStatus) {
                        //状态 0 待使用 1 服务已完成 2已取消 3 过期 4 待付款 5 已评价

                        case "0": //待使用
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            tvClick1.setVisibility(View.GONE);
                            // For service status "0" (to be used), the refund status decides the
                            // label and the second button. The view-code button stays visible in
                            // every sub-case.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("0")) {
                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("申请退款");
                                tvOrderStatus.setText("待使用");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("1")) {
                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("售后中");
                                tvOrderStatus.setText("售后进行中");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("售后完成");
                                tvOrderStatus.setText("退款完成");
                            } else {
                                tvClick2.setVisibility(View.GONE);
                                tvOrderStatus.setText("买家已付款");
                            }
                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("查看券码");
                            break;
                        case "3": //已过期
                            // An expired order shows "已过期" only when refund status is "0". Status
                            // "1" and any other value, including null, both show "售后中", and "2"
                            // shows "售后完成". The buttons are the same in all four sub-cases.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("0")) {
                                tvOrderStatus.setText("已过期");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("1")) {
                                tvOrderStatus.setText("售后中");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                tvOrderStatus.setText("售后完成");
                            } else {
                                tvOrderStatus.setText("售后中");
                            }

                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                            break;
                        case "2": //已取消
                            tvOrderStatus.setText("已取消");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                            break;
                        case "1": //已服务完成
                            tvOrderStatus.setText("服务已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("评价");
                            break;
                        // In type "2", service status "4" is the unpaid state. Its layout matches
                        // the unpaid case of the other types.
                        case "4": //待付款
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("取消订单");

                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("立即付款");
                            break;

                        case "5": //已评价
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                            break;

                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // With no service status, the status and price texts are cleared as well as
                    // the buttons hidden, so nothing from a recycled row stays on screen.
                    tvOrderStatus.setText("");
                    tvActualPrice.setText("");
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                }
                break;

            // Type "3" uses the order status, like type "1". For status "1" it also splits on the
            // delivery mode in postageType.
            case "3":
                if (MyUtil.checkIsNotNull(status)) {
                    switch (status) {
                        case "1": //待取货
                            // Postage type "0" is self-pickup, which offers the view-code button.
                            // Any other value, including null, is treated as home delivery, which
                            // offers the reminder button. In both, refund status "2" alone
                            // switches to the refunded state with only a delete button.
                            if (MyUtil.checkIsNotNull(postageType) && postageType.equals("0")) { //自提
                                if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("2")) { //退款状态 0 未申请 1 待退款 2 已退款(完成)
                                    tvOrderStatus.setText("退款完成");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());
                                    tvClick1.setVisibility(View.GONE);

                                    tvClick2.setVisibility(View.VISIBLE);
                                    tvClick2.setText("删除订单");
                                    tvClick3.setVisibility(View.GONE);
                                } else {
                                    tvOrderStatus.setText("待上门自提");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());
                                    tvClick1.setVisibility(View.GONE);
                                    tvClick2.setVisibility(View.VISIBLE);
                                    tvClick2.setText("立即退款");
                                    tvClick3.setVisibility(View.VISIBLE);
                                    tvClick3.setText("查看券码");
                                }

                            } else { //否 送货上门
                                if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("2")) {
                                    tvOrderStatus.setText("退款完成");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());


                                    tvClick1.setVisibility(View.GONE);
                                    tvClick2.setVisibility(View.VISIBLE);
                                    tvClick2.setText("删除订单");
                                    tvClick3.setVisibility(View.GONE);
                                } else {
                                    tvOrderStatus.setText("买家已付款");
                                    tvActualPrice.setText("实付款¥" + item.getPrice());

                                    tvClick1.setVisibility(View.GONE);

                                    tvClick2.setVisibility(View.VISIBLE);
                                    tvClick2.setText("立即退款");
                                    tvClick3.setVisibility(View.VISIBLE);
                                    tvClick3.setText("提醒卖家发货");
                                }
                            }
                            break;
                        case "2": //待收货
                            tvOrderStatus.setText("卖家已\ufe0f发货");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            // In type "3" the first button is hidden in every refund sub-case,
                            // even though a label is still set for it.
                            if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("0")) {
                                tvClick1.setVisibility(View.GONE);
                                tvClick1.setText("换货/售后");
                            } else if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("1")) {
                                tvClick1.setVisibility(View.GONE);
                                tvClick1.setText("售后中");
                            } else if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("2")) {
                                tvClick1.setVisibility(View.GONE);
                                tvClick1.setText("售后完成");
                            } else {
                                tvClick1.setVisibility(View.GONE);
                            }

                            tvClick2.setVisibility(View.VISIBLE);

                            tvClick3.setVisibility(View.VISIBLE);

                            tvClick2.setText("联系卖家");
                            tvClick3.setText("确认收货");
                            break;
                        case "0": //待付款
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("取消订单");

                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("立即付款");
                            break;

                        case "3": //已完成
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setText("评价");
                            break;

                        case "4": //已评价
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick3.setVisibility(View.GONE);
                            tvClick2.setText("删除订单");
                            break;
                        case "5": //已追评
                            tvOrderStatus.setText("已追评");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick3.setVisibility(View.GONE);
                            tvClick2.setText("删除订单");
                            break;
                        case "6":
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥" + item.getPrice());

                            tvClick1.setVisibility(View.GONE);

                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick3.setVisibility(View.GONE);
                            tvClick2.setText("删除订单");
                            break;

                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                }
                break;
            // An order type other than "1", "2" or "3", or a null one, clears the status and price
            // texts and hides every button.
            default:
                tvOrderStatus.setText("");
                tvActualPrice.setText("");
                tvClick1.setVisibility(View.GONE);
                tvClick2.setVisibility(View.GONE);
                tvClick3.setVisibility(View.GONE);
                break;
        }



        // A tap on the seller name opens StoreDetailActivity with the merchant id as the
        // "merchantId" extra. If MyUtil.checkIsNotNull rejects the id, nothing happens.
        tvMerchantName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String merchantId = item.getMerchantId();
                if (MyUtil.checkIsNotNull(merchantId)) {
                    Intent intent = new Intent(mContext, StoreDetailActivity.class);
                    intent.putExtra("merchantId", merchantId);
                    mContext.startActivity(intent);
                }
            }
        });

        // The three button handlers send only the button's slot and the order, not its label. The
        // listener must read the order's state to know which action the label stood for.
        tvClick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.buttonClick1(helper.getAdapterPosition(), item);
                }
            }
        });


        tvClick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.buttonClick2(helper.getAdapterPosition(), item);
                }
            }
        });


        tvClick3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.buttonClick3(helper.getAdapterPosition(), item);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener. Passing null turns off button and nested-item callbacks,
     * because every handler checks for null.
     */
    public void setOnButtonOnClick(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }


    /**
     * buttonClick1, buttonClick2 and buttonClick3 match tvClick1, tvClick2 and tvClick3. The same
     * slot can mean different actions, such as cancel or delete, depending on the order's status.
     */
    public interface ButtonOnClickListener {
        void buttonClick1(int position, BaseV2OrderEntity entity);

        void buttonClick2(int position, BaseV2OrderEntity entity);

        void buttonClick3(int position, BaseV2OrderEntity entity);

        /**
         * Called for a tap on any nested item, with the parent row's position and order.
         */
        void subRvClick(int position, BaseV2OrderEntity entity);
    }
}
