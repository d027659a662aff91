/*
 * Opens each kind of order detail by its number under Robolectric, taps an action and checks both
 * the screen and the order fields the server saved. Each test that changes an order works on its
 * own number from Orders.copy, so status changes stay out of other tests. open builds the intent
 * that carries the number as orderNo. Confirmation dialogs are answered with tv_yes; after a
 * confirmed action the same screen shows the new state, except delete, which closes the screen.
 */
package com.ralnezo.orders;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.myorder.LogisticsDetailActivity;
import com.ralnezo.ui.myorder.LookPetLogisticsImgActivity;
import com.ralnezo.ui.myorder.PetOrderDetailActivity;
import com.ralnezo.ui.myorder.PetOrderSuccessActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The order details with their actions (cancel, remind to ship, confirm receipt, delete), each
 * changing the order in the API stand-in; the logistics timeline; the paid pet order's page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private AppHost host;

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Before
    public void login() {
        AppHost.login("13800000001", "123456");
        host = new AppHost();
    }

    /**
     * Every detail screen here gets its order through the orderNo extra.
     */
    private void open(Class<? extends android.app.Activity> screen, String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("orderNo", orderNo);
        host.open(screen, intent);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void goodsOrderIsCancelledThenDeleted() {
        String no = Orders.copy("G202406010001", "TG-CANCEL-1");
        open(ProductOrderDetailActivity.class, no);
        assertEquals("等待买家付款", text("tv_order_status"));
        assertEquals("取消订单", text("tv_click_2"));

        host.tap("tv_click_2");
        host.tap("tv_yes");
        // Cancelling sets status 6, which the screen shows as closed, and the action slot then
        // offers deletion.
        assertEquals("6", Orders.field(no, "status"));
        assertEquals("已关闭", text("tv_order_status"));

        assertEquals("删除订单", text("tv_click_2"));
        host.tap("tv_click_2");
        host.tap("tv_yes");
        // Deleting sets userDeleted to 1 on the order and finishes the screen.
        assertEquals("1", Orders.field(no, "userDeleted"));
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void paidGoodsOrderRemindsTheSeller() {
        String no = Orders.copy("G202405280002", "TG-REMIND-1");
        open(ProductOrderDetailActivity.class, no);
        assertEquals("买家已付款", text("tv_order_status"));
        assertEquals("提醒卖家发货", text("tv_click_3"));

        host.tap("tv_click_3");
        assertEquals("提醒卖家发货成功", ShadowToast.getTextOfLatestToast());
        // remindCount counts the reminders sent, and one reminder leaves it at 1.
        assertEquals("1", Orders.field(no, "remindCount"));
    }

    @Test
    public void shippedGoodsShowTheTraceAndAreReceived() {
        String no = Orders.copy("G202405250003", "TG-RECEIVE-1");
        open(ProductOrderDetailActivity.class, no);
        assertEquals("卖家已发货", text("tv_order_status"));
        // A shipped order shows its logistics block, which holds the latest trace line.
        assertEquals(View.VISIBLE, host.find("ll_kuaid").getVisibility());
        assertTrue(text("tv_kuaidi_address"), text("tv_kuaidi_address").contains("正在派送途中"));

        host.tap("ll_kuaid");
        assertTrue(host.current() instanceof LogisticsDetailActivity);
        assertEquals("承运公司:顺丰快递", text("tv_company"));
        assertEquals("SF1234567890", text("tv_kuaidi_code"));
        java.util.List<String> steps = Orders.rows((RecyclerView) host.find("rv"));
        // The timeline has three steps, and its first step is the same line the detail showed.
        assertEquals(3, steps.size());
        assertTrue(steps.get(0), steps.get(0).contains("正在派送途中"));
        // Going back returns to the same detail screen, whose actions are used next.
        host.back();

        assertEquals("确认收货", text("tv_click_3"));
        host.tap("tv_click_3");
        host.tap("tv_yes");
        // Confirming receipt sets status 3, which the screen shows as completed, and the action
        // changes to writing a review.
        assertEquals("3", Orders.field(no, "status"));
        assertEquals("交易已完成", text("tv_order_status"));
        assertEquals("评价", text("tv_click_3"));
    }

    @Test
    public void shippedPetShowsItsVoucherAndIsReceived() {
        String no = Orders.copy("P202405260004", "TP-RECEIVE-1");
        open(PetOrderDetailActivity.class, no);
        assertEquals("卖家已发货", text("tv_order_status"));
        assertEquals("¥2840.00", text("tv_actual_price"));

        host.tap("ll_kuaid");
        // A pet order's logistics entry opens its shipping voucher picture instead of a courier
        // timeline.
        assertTrue(host.current() instanceof LookPetLogisticsImgActivity);
        assertEquals(View.VISIBLE, host.find("img").getVisibility());
        host.back();

        host.tap("tv_click_3");
        host.tap("tv_yes");
        assertEquals("3", Orders.field(no, "status"));
        assertEquals("交易已完成", text("tv_order_status"));
    }

    @Test
    public void unpaidServiceOrderIsCancelled() {
        String no = Orders.copy("S202406030001", "TS-CANCEL-1");
        open(ServiceOrderDetailActivity.class, no);
        assertEquals("等待买家付款", text("tv_order_status"));

        host.tap("tv_click_2");
        host.tap("tv_yes");
        // A service order keeps its state in its own serviceStatus field, and cancelling sets that
        // field to 2.
        assertEquals("2", Orders.field(no, "serviceStatus"));
        assertEquals("已取消", text("tv_order_status"));
    }

    @Test
    public void paidPickupPetShowsItsCodeAndOpensTheOrder() {
        // Uses the seeded order number directly, because this test only reads the order and opens
        // its detail.
        open(PetOrderSuccessActivity.class, "P202405300002");
        assertEquals("P202405300002", text("tv_order_no"));
        assertEquals("支付宝", text("tv_order_paid_type"));
        // ll_zt shows for a pick-up order, and its detail then shows the pick-up code and address.
        assertEquals(View.VISIBLE, host.find("ll_zt").getVisibility());

        host.tap("tv_order_detail");
        assertTrue(host.current() instanceof PetOrderDetailActivity);
        assertEquals("宠物待自提", text("tv_order_status"));
        assertEquals(View.VISIBLE, host.find("ll_qr_code").getVisibility());
        assertEquals("浙江省杭州市西湖区天目山路8号", text("tv_pick_address"));
    }
}
