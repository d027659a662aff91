/*
 * Binds each BaseV2OrderEntity into an order row of a RecyclerView. BaseQuickAdapter inflates
 * item_merchant_base_order and calls convert for each row, and convert uses ButterKnife to point
 * the adapter's view fields at that row. It then fills the order number and total, nests a
 * BaseV2OrderSubAdapter for the order's item list, and picks a status label and price line from
 * orderType plus status or serviceStatus. Clicks on a nested item go to the ButtonOnClickListener
 * given to setOnButtonOnClick, while the tvClick1 button shows a toast picked by the same codes.
 * Because the view fields belong to the adapter rather than the holder, they refer to whichever
 * row convert bound last.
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
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.List;

public class TodayMonthOrderAdapter extends BaseQuickAdapter<BaseV2OrderEntity, BaseViewHolder> {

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
    /**
     * convert hides this action button in some status branches and replaces its click listener on
     * every bind.
     */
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Stays null until setOnButtonOnClick is called, and while it is null, clicks on nested items
     * are ignored.
     */
    private ButtonOnClickListener buttonOnClickListener;

    /**
     * The list becomes the adapter's row data, and every row is inflated from the same layout.
     */
    public TodayMonthOrderAdapter(List<BaseV2OrderEntity> data) {
        super(R.layout.item_merchant_base_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseV2OrderEntity item) {
        // Binding again for each row points the adapter's view fields at this row's views before
        // any text is set; without it, the writes below would land in the previously bound row.
        // The Unbinder that ButterKnife returns is not kept.
        ButterKnife.bind(this, helper.itemView);

        tvOrderNo.setText("订单编号: " + item.getOrderNo());
        final String orderType = item.getOrderType();
        final String status = item.getStatus();
        final String serviceStatus = item.getServiceStatus();
        tvAllPrice.setText("总价¥" + item.getTotalPrice());
        // Only orderType "3" shows the platform block, and null or any other value hides it.
        // Visibility is set both ways because a recycled row keeps the visibility left by its
        // previous item.
        if (MyUtil.checkIsNotNull(orderType) && orderType.equals("3")) {
            llPlatform.setVisibility(View.VISIBLE);
        } else {
            llPlatform.setVisibility(View.GONE);
        }
        // The bottom block is hidden for every row, whatever the status.
        llBottom.setVisibility(View.GONE);
        // Every bind creates a new sub-adapter and layout manager for the nested list, so no
        // nested state carries over when a parent row is recycled. setNewData then receives the
        // same list that was passed to the constructor.
        BaseV2OrderSubAdapter adapter = new BaseV2OrderSubAdapter(item.getItemList(), orderType);
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setAdapter(adapter);
        adapter.setNewData(item.getItemList());
        // The position is read with helper.getAdapterPosition() at click time, so it follows moves
        // made after binding. The order passed along is the item captured when this row was bound.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.subRvClick(helper.getAdapterPosition(), item);
                }
            }
        });
        // A Java switch on a String throws NullPointerException when the value is null, so a
        // missing orderType is switched on as an empty string here. Values other than "1", "2" and "3" leave the
        // status and price views untouched.
        switch (orderType == null ? "" : orderType) {
            // For orderType "1", status "0" shows an amount-due line (需付款), and statuses "1" to
            // "6" show a paid line (实付款); both use item.getPrice(). An unknown status shows 0.00
            // and hides tvClick1. A null status only hides tvClick1 and leaves tvOrderStatus and
            // tvActualPrice unchanged.
            case "1":
                if (MyUtil.checkIsNotNull(status)) {
                    switch (status) {
                        case "0":
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());
                            break;
                        case "1":
                            tvOrderStatus.setText("等待卖家发货");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "2":
                            tvOrderStatus.setText("卖家已\ufe0f发货");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "3":
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "4":
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "5":
                            tvOrderStatus.setText("已追评");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "6":
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            tvClick1.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tvClick1.setVisibility(View.GONE);
                }
                break;
            // For orderType "2", serviceStatus decides the labels, and "4" is the only unpaid
            // case. A null serviceStatus skips every update in this branch, and no path here hides
            // tvClick1.
            case "2":
                if (MyUtil.checkIsNotNull(serviceStatus)) {
                    switch (serviceStatus) {
                        case "0":
                            // Example: serviceStatus "0" with reStatus "1" shows 售后进行中 and the
                            // paid price, while reStatus null or "7" falls through to 买家已付款 with
                            // the same price line.
                            if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("0")) {
                                tvOrderStatus.setText("退款申请中");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("1")) {
                                tvOrderStatus.setText("售后进行中");
                            } else if (MyUtil.checkIsNotNull(item.getReStatus()) && item.getReStatus().equals("2")) {
                                tvOrderStatus.setText("退款完成");
                            } else {
                                tvOrderStatus.setText("买家已付款");
                            }
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "1":
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "2":
                            tvOrderStatus.setText("已取消");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "3":
                            tvOrderStatus.setText("已过期");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "4":
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());
                            break;
                        case "5":
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            break;
                    }
                }
                break;
            // orderType "3" uses the same status codes, labels and price lines as orderType "1".
            // The difference is that an unknown status here leaves tvClick1's visibility alone;
            // only a null status hides it.
            case "3":
                if (MyUtil.checkIsNotNull(status)) {
                    switch (status) {
                        case "0":
                            tvOrderStatus.setText("等待买家付款");
                            tvActualPrice.setText("需付款¥" + item.getPrice());
                            break;
                        case "1":
                            tvOrderStatus.setText("等待卖家发货");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "2":
                            tvOrderStatus.setText("卖家已\ufe0f发货");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "3":
                            tvOrderStatus.setText("交易已完成");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "4":
                            tvOrderStatus.setText("已评价");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "5":
                            tvOrderStatus.setText("已追评");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        case "6":
                            tvOrderStatus.setText("已关闭");
                            tvActualPrice.setText("实付款¥" + item.getPrice());
                            break;
                        default:
                            tvActualPrice.setText("实付款¥0.00");
                            break;
                    }
                } else {
                    tvClick1.setVisibility(View.GONE);
                }
                break;
        }
        // A new listener is set on each bind so that it captures this row's orderType, status and
        // serviceStatus. A click only shows a toast naming the action for those codes, and codes
        // without a case, such as status "4" to "6", do nothing.
        tvClick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (orderType) {
                    case "1":
                        switch (status) {
                            case "0":
                                ToastUtils.showToast(mContext, "商品--立即付款");
                                break;
                            case "1":
                                ToastUtils.showToast(mContext, "商品--提醒卖家发货");
                                break;
                            case "2":
                                ToastUtils.showToast(mContext, "商品--确认收货");
                                break;
                            case "3":
                                ToastUtils.showToast(mContext, "商品--评价");
                                break;
                        }
                        break;
                    case "2":
                        // Service orders respond only to serviceStatus "0", "1" and "4", which are
                        // the view-code, review and pay-now actions.
                        switch (serviceStatus) {
                            case "0":
                                ToastUtils.showToast(mContext, "服务--查看券码");
                                break;
                            case "1":
                                ToastUtils.showToast(mContext, "服务--评价");
                                break;
                            case "4":
                                ToastUtils.showToast(mContext, "服务--立即付款");
                                break;
                        }
                        break;
                    case "3":
                        switch (status) {
                            case "0":
                                ToastUtils.showToast(mContext, "宠物--立即付款");
                                break;
                            case "1":
                                ToastUtils.showToast(mContext, "宠物--提醒卖家发货");
                                break;
                            case "2":
                                ToastUtils.showToast(mContext, "宠物--确认收货");
                                break;
                            case "3":
                                ToastUtils.showToast(mContext, "宠物--评价");
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops nested item clicks from being
     * forwarded.
     */
    public void setOnButtonOnClick(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * position is the parent row's adapter position at click time, which is
     * RecyclerView.NO_POSITION (-1) if the row is no longer bound. dateBean is the whole order,
     * not the nested item that was clicked.
     */
    public interface ButtonOnClickListener {
        public void subRvClick(int position, BaseV2OrderEntity dateBean);
    }
}
