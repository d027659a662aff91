/*
 * Builds one row for each after-sales order. The row shows the order number, total and paid
 * prices, and a nested RecyclerView of the order's items. Its status line combines a kind prefix,
 * taken from asType, with a state suffix taken from orderSuccess and, while the order is in
 * progress, from status. The same three values set the labels and visibility of two action
 * buttons. A click on either button passes the row position, the entity and the button's current
 * label to the ButtonOnClickListener. A click on an item in the nested list passes the outer row
 * position and the entity.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

//售后订单列表adapter
public class MyReturnProductOrderAdapter extends BaseQuickAdapter<ReturnOrderEntity, BaseViewHolder> {

    /**
     * Blue is used for every state except a rejected request ("已驳回"), which is shown in red.
     */
    int blueColor = Color.parseColor("#1BBBAF");
    int redColor = Color.parseColor("#FF0303");
    /**
     * May be null; while it is, button and sub-list clicks are ignored.
     */
    private ButtonOnClickListener buttonOnClickListener;

    public MyReturnProductOrderAdapter(List<ReturnOrderEntity> data) {
        super(R.layout.item_my_return_base_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderEntity item) {

        TextView tvOrderNo = helper.getView(R.id.tv_return_order);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RecyclerView rvSub = helper.getView(R.id.rv_sub);
        TextView tvAllPrice = helper.getView(R.id.tv_all_price);
        TextView tvActualPrice = helper.getView(R.id.tv_actual_price);
        SuperTextView tvClick1 = helper.getView(R.id.tv_click_1);
        SuperTextView tvClick2 = helper.getView(R.id.tv_click_2);
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);

        String asOrderNo = "订单编号: " + item.getAsOrderNo();
        tvOrderNo.setText(asOrderNo);
        String orderType = item.getOrderType();
        String status = item.getStatus();
        String type = item.getAsType();
        String orderSuccess = item.getOrderSuccess();

        // Stays empty if asType is not "1", "2" or "3", so the status text is then only the state
        // suffix.
        String orderStatus = "";

        // With a coupon, a total of 100 and a coupon of 10 display as "总价¥100， 优惠¥10". Without
        // one, only the total is shown.
        if (MyUtil.checkIsNotNull(item.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + item.getTotalPrice() + "，" + " 优惠¥" + item.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + item.getTotalPrice());
        }

        tvActualPrice.setText("实付款¥" + item.getPayPrice());

        //子Rv
        BaseReturnV2OrderSubAdapter baseReturnV2OrderSubAdapter = new BaseReturnV2OrderSubAdapter(item.getItemList(), orderType);
        // Every bind creates a new layout manager and a new sub-adapter for the nested list, so no
        // state carries over from a recycled row.
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setAdapter(baseReturnV2OrderSubAdapter);
        baseReturnV2OrderSubAdapter.setNewData(item.getItemList());
        // Switching on a String throws NullPointerException when the value is null; this applies
        // to asType here and to orderSuccess and status below.
        switch (type) {
            case "1":
                orderStatus = "退款";
                break;
            case "2":
                orderStatus = "退货退款";
                break;
            case "3":
                orderStatus = "换货";
                break;
        }

        // "0" means in progress, and status then picks the label and buttons. "1" (completed) and
        // "2" (closed) both show only a "删除订单" button. For example, asType "2" with orderSuccess
        // "0" and status "1" gives "退货退款商家已同意" and an "上传物流信息" button.
        switch (orderSuccess) {
            case "0":
                //进行中
                switch (status) {
                    case "0":
                        tvOrderStatus.setText(orderStatus + "申请中");
                        tvOrderStatus.setTextColor(blueColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick2.setText("取消售后");
                        tvClick2.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        //商家已同意
                        tvOrderStatus.setText(orderStatus + "商家已同意");
                        tvOrderStatus.setTextColor(blueColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        // When the merchant has agreed, a plain refund ("1") needs no second
                        // action, while return ("2") and exchange ("3") ask the buyer to upload
                        // shipping details.
                        switch (type) {
                            case "1":
                                tvClick2.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("上传物流信息");
                                break;
                        }
                        break;
                    case "2":
                        tvOrderStatus.setText(orderStatus + "已驳回");
                        tvOrderStatus.setTextColor(redColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setText("查看详情");
                        break;
                    case "3":
                        tvOrderStatus.setText(orderStatus + "已发货");
                        tvOrderStatus.setTextColor(blueColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setText("查看物流详情");
                        break;
                    case "4":
                        //已收货
                        tvOrderStatus.setText(orderStatus + "商家确认收货");
                        tvOrderStatus.setTextColor(blueColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick1.setText("联系卖家");
                        break;
                    case "5":
                        tvOrderStatus.setText(orderStatus + "商家已发货");
                        tvOrderStatus.setTextColor(blueColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setText("确认收货");
                        break;
                    case "6":
                        //已收货
                        tvOrderStatus.setText(orderStatus + "确认收货");
                        tvOrderStatus.setTextColor(blueColor);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setText("查看详情");
                        break;
                }
                break;
            case "1":
                //已完成
                tvOrderStatus.setText(orderStatus + "已完成");
                tvOrderStatus.setTextColor(blueColor);
                llBottom.setVisibility(View.VISIBLE);
                tvClick1.setVisibility(View.GONE);
                tvClick2.setVisibility(View.VISIBLE);
                tvClick2.setText("删除订单");
                break;
            case "2":
                //已关闭
                tvOrderStatus.setText(orderStatus + "已关闭");
                tvOrderStatus.setTextColor(blueColor);
                llBottom.setVisibility(View.VISIBLE);
                tvClick1.setVisibility(View.GONE);
                tvClick2.setVisibility(View.VISIBLE);
                tvClick2.setText("删除订单");
                break;
        }

        //item点击
        baseReturnV2OrderSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != buttonOnClickListener) {
                    buttonOnClickListener.subRvClick(helper.getAdapterPosition(), item);
                }
            }
        });
        //点击按钮1
        tvClick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != buttonOnClickListener) {
                    // The label is passed so that the listener can tell actions apart by text,
                    // because the same button is reused for different actions, for example "联系卖家"
                    // or "删除订单".
                    buttonOnClickListener.buttonClick1(helper.getAdapterPosition(), item, tvClick1.getText().toString());
                }
            }
        });
        //点击按钮2
        tvClick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != buttonOnClickListener) {
                    buttonOnClickListener.buttonClick2(helper.getAdapterPosition(), item, tvClick2.getText().toString());
                }
            }
        });

    }

    /**
     * Sets or replaces the single listener; it is read when a click happens, so rows already bound
     * use the new listener too.
     */
    public void setOnButtonOnClick(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    public interface ButtonOnClickListener {
        /**
         * 区分 item 的点击按钮
         *
         * @param position   pos
         * @param entity     实体类
         * @param buttonName buttonName
         */
        void buttonClick1(int position, ReturnOrderEntity entity, String buttonName);

        /**
         * The second button's callback; as with buttonClick1, buttonName is the text the button
         * shows at the moment of the click.
         */
        void buttonClick2(int position, ReturnOrderEntity entity, String buttonName);

        /**
         * Called for clicks in the nested item list, with the outer row position.
         */
        void subRvClick(int position, ReturnOrderEntity entity);
    }
}
