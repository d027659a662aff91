/*
 * Renders each merchant return or after-sale order as one list row, built from a
 * ReturnOrderEntity. convert fills the order number and the price lines, then nests a
 * BaseReturnV2OrderSubAdapter for the order's items. It turns the after-sale type code and two
 * status codes into a status label and up to two action buttons. Taps on the buttons and on the
 * nested items are passed to one ButtonOnClickListener, which the host must register through
 * setOnButtonOnClick. Until it does, taps do nothing.
 */
package com.ralnezo.adapter;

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

/**
 * Description: 商家退货订单
 *
 */
public class MerchantReturnBaseV2OrderAdapter extends BaseQuickAdapter<ReturnOrderEntity, BaseViewHolder> {


    /**
     * Every row inflates the same item layout, and the given list becomes the adapter's backing
     * data.
     */
    public MerchantReturnBaseV2OrderAdapter(List<ReturnOrderEntity> list) {
        super(R.layout.item_merchant_return_base_order, list);
    }


    /**
     * Runs for each row that is bound or rebound. It reads the entity's codes and then sets every
     * view in the row, so what a recycled row shows comes from the entity bound last.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderEntity entity) {
        TextView tv_return_order = helper.getView(R.id.tv_return_order);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        RecyclerView rv_sub = helper.getView(R.id.rv_sub);
        TextView tv_all_price = helper.getView(R.id.tv_all_price);
        TextView tv_actual_price = helper.getView(R.id.tv_actual_price);
        TextView tv_return_type = helper.getView(R.id.tv_return_type);
        SuperTextView tv_click_1 = helper.getView(R.id.tv_click_1);
        SuperTextView tv_click_2 = helper.getView(R.id.tv_click_2);
        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        tv_return_order.setText("订单编号: " + entity.getAsOrderNo());
        String petOrService = entity.getOrderType();
        String status = entity.getStatus();
        String asType = entity.getAsType(); // 类型（ 1：退款，2：退货退款, 3 换货）
        String type;
        // The word chosen here is reused as a prefix of the status label and inside the accept
        // button's text. For example, asType "2" with status "0" gives a label of "退货退款申请中". Any
        // code other than 1 to 3 gives an empty word, so the label shows only its suffix.
        switch (asType) {
            case "1":
                type = "退款";
                break;
            case "2":
                type = "退货退款";
                break;
            case "3":
                type = "换货";
                break;
            default:
                type = "";
                break;
        }
        // This value picks the outer branch below. "0" means the order is still in progress and
        // the finer status decides the views. "1" and "2" are final states that only offer
        // contact.
        String r_order_status = entity.getOrderSuccess();

        // The discount text is appended only when MyUtil reports a coupon price. Otherwise the
        // line shows the total alone.
        if (MyUtil.checkIsNotNull(entity.getCouponPrice())) {
            tv_all_price.setText("总价¥" + entity.getTotalPrice() + "， 优惠¥" + entity.getCouponPrice());
        } else {
            tv_all_price.setText("总价¥" + entity.getTotalPrice());
        }
        tv_actual_price.setText("实付款¥" + entity.getPayPrice());

        // A fresh nested adapter is created on every bind. It receives the item list and the order
        // type, and the type is passed down so the sub rows can vary by it.
        BaseReturnV2OrderSubAdapter baseOrderSubAdapter = new BaseReturnV2OrderSubAdapter(entity.getItemList(), petOrService);
        rv_sub.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sub.setAdapter(baseOrderSubAdapter);
        baseOrderSubAdapter.setNewData(entity.getItemList());

        // A code that matches no case leaves the label and the buttons unchanged.
        switch (r_order_status) {
            case "0":
                // Each in-progress sub-state sets both the visibility and the text of both
                // buttons. It does this because the host later tells the actions apart only by the
                // button text.
                switch (status) {
                    case "0":
                        // The type line is cleared only in the pending-application state.
                        tv_return_type.setText("");
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.VISIBLE);
                        tv_click_1.setText("拒绝申请");
                        tv_click_2.setVisibility(View.VISIBLE);
                        tv_click_2.setText("同意" + type);
                        tv_order_status.setText(type + "申请中");
                        break;
                    case "1":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.GONE);
                        tv_click_2.setVisibility(View.VISIBLE);
                        tv_click_2.setText("查看详情");
                        tv_order_status.setText(type + "已同意");
                        break;
                    case "2":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.VISIBLE);
                        tv_click_1.setText("联系买家");
                        tv_click_2.setVisibility(View.GONE);
                        tv_order_status.setText(type + "已拒绝");
                        break;
                    case "3":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.GONE);
                        tv_click_2.setVisibility(View.VISIBLE);
                        tv_click_2.setText("确认收货");
                        tv_order_status.setText(type + "买家已发货");
                        break;
                    case "4":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.GONE);
                        tv_click_2.setVisibility(View.VISIBLE);
                        tv_click_2.setText("上传物流信息");
                        tv_order_status.setText(type + "您已确认收货");
                        break;
                    case "5":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.VISIBLE);
                        tv_click_1.setText("联系买家");
                        tv_click_2.setVisibility(View.GONE);
                        tv_order_status.setText(type + "您已发货");
                        break;
                    case "6":
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_click_1.setVisibility(View.VISIBLE);
                        tv_click_1.setText("联系买家");
                        tv_click_2.setVisibility(View.GONE);
                        tv_order_status.setText(type + "买家已确认收货");
                        break;
                }
                break;
            case "1":
                // In the completed and closed states, the only action offered is to contact the
                // buyer, through the first button.
                tv_order_status.setText(type + "已完成");
                tv_click_1.setVisibility(View.VISIBLE);
                tv_click_1.setText("联系买家");
                tv_click_2.setVisibility(View.GONE);
                break;
            case "2":
                tv_order_status.setText(type + "已关闭");
                tv_click_1.setVisibility(View.VISIBLE);
                tv_click_1.setText("联系买家");
                tv_click_2.setVisibility(View.GONE);
                break;
        }
        // A tap on any nested item reports the whole order. The tapped item's index i is not
        // forwarded.
        baseOrderSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                if (buttonOnClickListener != null){
                    // The position is read when the tap happens, not when the row was bound, so it
                    // matches the row's current place in the adapter.
                    buttonOnClickListener.subRvClick(helper.getAdapterPosition(), entity);
                }
            }
        });


        tv_click_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null){
                    // The button's current label is passed along. One callback therefore serves
                    // every state, and the receiver branches on text such as "联系买家" or "拒绝申请".
                    buttonOnClickListener.buttonClick1(helper.getAdapterPosition(), entity, tv_click_1.getText().toString());
                }
            }
        });
        tv_click_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null){
                    // The second button carries the state-dependent primary action, such as "确认收货"
                    // or "上传物流信息". Its label is forwarded for the same reason as the first
                    // button's.
                    buttonOnClickListener.buttonClick2(helper.getAdapterPosition(), entity, tv_click_2.getText().toString());
                }
            }
        });
    }


    /**
     * The single receiver shared by every row. It stays null until setOnButtonOnClick is called,
     * and each click path checks for that.
     */
    private ButtonOnClickListener buttonOnClickListener;

    /**
     * Every callback gets the row position and the order entity. The button callbacks also get the
     * visible label as c_name.
     */
    public interface ButtonOnClickListener {
        void subRvClick(int position, ReturnOrderEntity entity);

        void buttonClick1(int position, ReturnOrderEntity entity, String c_name);

        void buttonClick2(int position, ReturnOrderEntity entity, String c_name);
    }

    /**
     * Replaces any earlier listener. Passing null turns all callbacks off, because each handler
     * tests for null.
     */
    public void setOnButtonOnClick(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }
}
