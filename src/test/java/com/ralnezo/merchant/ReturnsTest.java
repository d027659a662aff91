/*
 * Drives the merchant after-sales list and detail screens through Robolectric, checking each
 * action twice: in the stored records read through Merchant.salesOf and Merchant.record, and in
 * the labels the screens show afterwards. Each case starts from an order number returned by
 * Merchant.copySales, opens the list with returns(), and finds its row by the order-number label
 * built in row(). When a child screen closes and the parent's label has not changed on its own,
 * Merchant.deliver is called as a fallback before the final label is asserted, so the check passes
 * whether or not the parent refreshed by itself.
 */
package com.ralnezo.merchant;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.ui.merchant.MerchantUploadProductLogisticsActivity;
import com.ralnezo.ui.merchant.sales.MerchantRefuseApplyActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The merchant's after-sales (MerchantReturnActivity → MerchantReturnOrderFragment → MerchantReturnOrderDetailActivity):
 * agreed, refused with a reason (MerchantRefuseApplyActivity), the buyer's return parcel followed and received, the
 * exchange shipped back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends SignedInMerchant {
    /**
     * Both tests pass 1 as the "orderType" extra; the activity is opened inside the shared host so
     * later taps and lookups go to it.
     */
    private MerchantReturnActivity returns(int orderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantReturnActivity.class).putExtra("orderType", orderType);
        return host.open(MerchantReturnActivity.class, intent);
    }

    /**
     * The label must match the row text exactly as shown, so order "X" is looked for as "订单编号:
     * AS-X" in the row's tv_return_order view.
     */
    private static int row(RecyclerView rows, String orderNo) {
        return Merchant.rowOf(rows, "tv_return_order", "订单编号: AS-" + orderNo);
    }

    @Test
    public void aRefundIsAgreedAndAReturnIsRefusedWithAReason() {
        String refund = Merchant.copySales("901", "TA9-AS-REFUND");
        String refuse = Merchant.copySales("902", "TA9-AS-REFUSE");
        MerchantReturnActivity screen = returns(1);
        assertEquals("商品售后", Merchant.text(host, "tv_title"));
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        int r = row(rows, refund);
        assertEquals("退款申请中", Merchant.textInRow(rows, r, "tv_order_status"));
        assertEquals("拒绝申请", Merchant.textInRow(rows, r, "tv_click_1"));
        assertEquals("同意退款", Merchant.textInRow(rows, r, "tv_click_2"));

        // Agreed: the refund is done and the order refunded.
        Merchant.tapInRow(host, rows, r, "tv_click_2");
        // Agreeing is checked in two records: the sales record's orderSuccess becomes "1" and the
        // order's reStatus becomes "2".
        assertEquals("1", Merchant.field(Merchant.salesOf(refund), "orderSuccess"));
        assertEquals("2", Merchant.field(Merchant.record("orders", "orderNo", refund), "reStatus"));
        // The list is looked up again instead of reusing rows, so the status is read from the list
        // as it stands after the action.
        rows = Merchant.tabList(host, "rv_order");
        assertEquals("退款已完成", Merchant.textInRow(rows, row(rows, refund), "tv_order_status"));

        // Refused: the reason is required, then sent.
        r = row(rows, refuse);
        Merchant.tapInRow(host, rows, r, "tv_click_1");
        // The refuse form is kept so it can be handed to Merchant.deliver later if the list does
        // not update by itself.
        Activity form = host.current();
        assertTrue(form instanceof MerchantRefuseApplyActivity);
        assertTrue(Merchant.text(host, "tv_apply_info").contains("退货退款"));
        // The first commit is made with an empty reason, so the latest toast must be the prompt
        // and nothing is stored yet.
        host.tap("tv_commit");
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        host.type("et_reason", "商品已拆封影响二次销售");
        host.tap("tv_commit");
        assertEquals("已拒绝申请", ShadowToast.getTextOfLatestToast());
        JsonObject s = Merchant.salesOf(refuse);
        assertEquals("2", Merchant.field(s, "status"));
        assertEquals("商品已拆封影响二次销售", Merchant.field(s, "refuseReason"));
        // Goes back only if the form did not finish itself after a successful commit; settle then
        // runs the pending main-thread work before the list is read.
        if (host.current() != screen) host.back();
        host.settle();
        rows = Merchant.tabList(host, "rv_order");
        // Fallback: the form's result is delivered to the list screen by hand only when the row
        // does not already show the refused status.
        if (!"退货退款已拒绝".equals(Merchant.textInRow(rows, row(rows, refuse), "tv_order_status"))) {
            Merchant.deliver(host, screen, form);
            rows = Merchant.tabList(host, "rv_order");
        }
        assertEquals("退货退款已拒绝", Merchant.textInRow(rows, row(rows, refuse), "tv_order_status"));
    }

    @Test
    public void theBuyersReturnParcelIsFollowedReceivedAndTheExchangeShipped() {
        String exchange = Merchant.copySales("903", "TA9-AS-EXCHANGE");
        returns(1);
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        // Tapping the row itself, not one of its buttons, opens the detail screen for that
        // after-sales order.
        Merchant.tapItemOf(host, rows, row(rows, exchange));
        Activity detail = host.current();
        assertTrue(detail instanceof MerchantReturnOrderDetailActivity);
        assertEquals("换货详情", Merchant.text(host, "tv_title"));
        assertEquals("买家已发货", Merchant.text(host, "tv_order_status"));
        // The buyer's parcel: its courier and number (no traces known for it).
        assertTrue(Merchant.shown(host, "ll_kuaid"));
        // The label text doubles as the failure message, so a mismatch shows what the courier line
        // actually said.
        assertTrue(Merchant.text(host, "tv_kuaidi_address"), Merchant.text(host, "tv_kuaidi_address").contains("SF2024A9R03"));
        assertEquals("确认收货", Merchant.text(host, "tv_click_2"));

        // Confirming receipt takes two taps, the button and then the confirm dialog's tv_yes;
        // afterwards the status is "4" and the same button offers the logistics upload.
        host.tap("tv_click_2");
        host.tap("tv_yes");
        assertEquals("4", Merchant.field(Merchant.salesOf(exchange), "status"));
        assertEquals("上传物流信息", Merchant.text(host, "tv_click_2"));
        assertTrue(Merchant.shown(host, "ll_address"));

        // The exchange goes back by courier.
        host.tap("tv_click_2");
        Activity upload = host.current();
        assertTrue(upload instanceof MerchantUploadProductLogisticsActivity);
        // A courier has to be picked before the commit, together with the typed number, which is
        // then stored as merExpressNo while status moves to "5".
        Merchant.pickCourier(host, upload);
        host.type("et_kuaidi_number", "SF0000A9X01");
        host.tap("tv_commit");
        JsonObject s = Merchant.salesOf(exchange);
        assertEquals("5", Merchant.field(s, "status"));
        assertEquals("SF0000A9X01", Merchant.field(s, "merExpressNo"));
        // Same fallback as the refuse case: return to the detail screen, then deliver the upload
        // screen's result only if the status label has not changed yet.
        if (host.current() != detail) host.back();
        if (!"您已发货".equals(Merchant.text(host, "tv_order_status"))) Merchant.deliver(host, detail, upload);
        assertEquals("您已发货", Merchant.text(host, "tv_order_status"));
    }
}
