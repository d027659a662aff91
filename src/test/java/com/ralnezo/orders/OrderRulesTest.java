/*
 * Calls the order, after-sales and return presenters directly, with no screens, and checks what
 * the server lets each logged-in user do. All presenters share one OrderView, which records each
 * callback by name and each list as it arrives. A test calls a presenter, settles so the request
 * and its callback complete, then reads view.last() or view.lastToast(). Refusals come back as
 * toasts and successes as recorded callbacks, so every check must follow its own settle. Tests
 * that change orders work on numbers from Orders.copy, and the login decides whose orders the
 * server returns.
 */
package com.ralnezo.orders;

import android.app.Application;
import android.content.Intent;

import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.entity.ReturnReasonEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.IReturnReasonView;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.ralnezo.mvp.presenter.OrderReturnV2Presenter;
import com.ralnezo.mvp.iface.IOrderReturnV2View;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.ReturnPresenter;
import com.ralnezo.mvp.presenter.SalesOrderPresenter;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.testsupport.RecordingView;
import com.ralnezo.utils.UserHelpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the order screens rest on, through the presenters and biz to the API stand-in: which orders a
 * state tab holds, which actions an order's state allows, whose orders a user sees, and the after-sales steps.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /** Records every order, after-sales and reason callback by name, lists as they come. */
    static class OrderView extends RecordingView implements IOrderV2View, ISalesOrderView, IReturnReasonView, IOrderReturnV2View {
        // @formatter:off
        @Override public void cancelOrder() { results.add("cancelOrder"); }
        /**
         * Each action callback records its own name, so a test can compare last() with the name of
         * the call it expects.
         */
        @Override public void deleteOrder() { results.add("deleteOrder"); }
        @Override public void orderComfirm() { results.add("orderComfirm"); }
        @Override public void productRemind() { results.add("productRemind"); }
        @Override public void productExpress() { results.add("productExpress"); }
        @Override public void petExpress() { results.add("petExpress"); }
        @Override public void addComment() { results.add("addComment"); }
        @Override public void qrCodeValidate() { results.add("qrCodeValidate"); }
        /**
         * List and detail callbacks record the object itself, and callers cast it back to the type
         * they asked for.
         */
        @Override public void showOrderListResult(List<BaseV2OrderEntity> t) { results.add(t); }
        @Override public void showProductOrderDetail(ProductOrderDetailEntity t) { results.add(t); }
        @Override public void showServiceOrderDetail(ServiceOrderDetailEntity t) { results.add(t); }
        @Override public void showPetOrderDetail(PetOrderDetailEntity t) { results.add(t); }
        @Override public void showReturnOrderListResult(List<ReturnOrderEntity> list) { results.add(list); }
        @Override public void showSalesAudit() { results.add("showSalesAudit"); }
        @Override public void showMerchantConfirm() { results.add("showMerchantConfirm"); }
        @Override public void showMerchantExPress() { results.add("showMerchantExPress"); }
        @Override public void showUserConfirm() { results.add("showUserConfirm"); }
        @Override public void showUserExPress() { results.add("showUserExPress"); }
        @Override public void showSalesCancel() { results.add("showSalesCancel"); }
        @Override public void showSalesDeleteOrder() { results.add("showSalesDeleteOrder"); }
        @Override public void showReturnReasonResult(List<ReturnReasonEntity> list) { results.add(list); }
        @Override public void showAddSalesResult() { results.add("showAddSalesResult"); }
        @Override public void returnAmountResultSuccess() { results.add("returnAmountResultSuccess"); }
        @Override public void returnAmountResultError() { results.add("returnAmountResultError"); }
        // @formatter:on

        Object last() {
            // Returns the newest recorded result; when nothing has been recorded, get(-1) throws
            // IndexOutOfBoundsException.
            return results.get(results.size() - 1);
        }

        String lastToast() {
            // Returns the newest toast, or null when none has been shown, so a refusal check fails
            // through its assertion instead of throwing.
            return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for every test method, so each test starts with a fresh view and
     * fresh presenters bound to it. null is passed as each presenter's second argument.
     */
    private final OrderView view = new OrderView();
    private final OrderV2Presenter orders = new OrderV2Presenter(view, null);
    private final SalesOrderPresenter sales = new SalesOrderPresenter(view, null);
    private final ReturnPresenter returns = new ReturnPresenter(view, null);

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    private static TreeMap<String, Object> map(Object... kv) {
        TreeMap<String, Object> m = new TreeMap<>();
        // Reads kv as key and value pairs. Keys must be Strings, an odd count throws
        // ArrayIndexOutOfBoundsException, a repeated key keeps its last value, and TreeMap orders
        // the keys alphabetically.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void settle() {
        // Settles through a throwaway AppHost, so each presenter call's request and callback
        // finish before its result is read.
        new AppHost().settle();
    }

    @SuppressWarnings("unchecked")
    private List<BaseV2OrderEntity> list(Object... kv) {
        // The cast assumes the newest result is the list. If the call ended in a toast, last() is
        // whatever was recorded before it, and the cast or the caller's check fails.
        orders.getOrderList(app, map(kv));
        settle();
        return (List<BaseV2OrderEntity>) view.last();
    }

    private static boolean has(List<BaseV2OrderEntity> list, String orderNo) {
        for (BaseV2OrderEntity o : list) if (orderNo.equals(o.getOrderNo())) return true;
        return false;
    }

    @Test
    public void tabsHoldOrdersByStateKindAndSide() {
        AppHost.login("13800000001", "123456");
        // status 1 is the to-ship-or-use tab and status 3 the to-rate tab, -1 is passed where any
        // type or state is wanted, and queryType 0 lists orders as the buyer.
        List<BaseV2OrderEntity> toUse = list("limit", "10", "current", 1, "orderType", -1, "status", 1, "queryType", 0);
        assertTrue("a paid service waits under 待发货/使用", has(toUse, "S202405310002"));
        assertTrue(has(toUse, "P202405300002") && has(toUse, "G202405280002"));
        List<BaseV2OrderEntity> toRate = list("limit", "10", "current", 1, "orderType", -1, "status", 3, "queryType", 0);
        assertTrue("a used service waits under 待评价", has(toRate, "S202405220003"));
        assertTrue(!has(toRate, "S202405310002"));

        // orderType 2 keeps only service orders, and for the buyer getUserName gives the shop's
        // name.
        List<BaseV2OrderEntity> services = list("limit", "10", "current", 1, "orderType", 2, "status", -1, "queryType", 0);
        for (BaseV2OrderEntity o : services) assertEquals("2", o.getOrderType());
        assertEquals("萌宠之家", services.get(0).getUserName());

        // Two pages of size 2 each hold two orders and start with different ones, which shows that
        // current selects the page.
        List<BaseV2OrderEntity> page1 = list("limit", "2", "current", 1, "orderType", -1, "status", -1, "queryType", 0);
        List<BaseV2OrderEntity> page2 = list("limit", "2", "current", 2, "orderType", -1, "status", -1, "queryType", 0);
        assertEquals(2, page1.size());
        assertEquals(2, page2.size());
        assertTrue(!page1.get(0).getOrderNo().equals(page2.get(0).getOrderNo()));

        AppHost.login("13800000002", "123456");
        assertTrue("the merchant buys nothing", list("limit", "10", "current", 1, "orderType", -1, "status", -1, "queryType", 0).isEmpty());
        // queryType 1 lists what the merchant sold, and there each order names its buyer.
        List<BaseV2OrderEntity> sold = list("limit", "30", "current", 1, "orderType", 3, "status", -1, "queryType", 1);
        assertTrue(has(sold, "P202405300002"));
        assertEquals("the merchant sees the buyer", "小橘",
                sold.stream().filter(o -> "P202405300002".equals(o.getOrderNo())).findFirst().get().getUserName());

        // The merchant asks for the pet order as a buyer with queryType 0, and the server answers
        // with the order-not-found toast.
        orders.getPetOrderDetail(app, map("orderNo", "P202405300002", "queryType", 0));
        settle();
        assertEquals("another buyer's order stays hidden", "订单不存在", view.lastToast());
    }

    @Test
    public void actionsFollowTheOrderState() {
        AppHost.login("13800000001", "123456");
        String paid = Orders.copy("G202405280002", "TR-PAID-1");
        String shipped = Orders.copy("G202405250003", "TR-SHIPPED-1");

        // Each refusal below comes back as a toast naming the state that forbids the action. A
        // paid order cannot be cancelled, a shipped one cannot be deleted, an unshipped one cannot
        // be received, and a shipped one needs no reminder and cannot be reviewed yet.
        orders.cancelOrder(app, map("orderNo", paid, "orderType", "1"));
        settle();
        assertEquals("订单已支付,不能取消", view.lastToast());
        orders.deleteOrder(app, map("orderNo", shipped, "orderType", "1"));
        settle();
        assertEquals("订单进行中,不能删除", view.lastToast());
        orders.orderComfirm(app, map("orderNo", paid));
        settle();
        assertEquals("订单未发货,不能确认收货", view.lastToast());
        orders.productRemind(app, map("orderNo", shipped));
        settle();
        assertEquals("该订单无需提醒发货", view.lastToast());
        orders.addComment(app, map("listReq", java.util.Collections.singletonList(map("orderSn", shipped, "content", "好", "isAdd", "0", "starNum", "5"))));
        settle();
        assertEquals("该订单不能评价", view.lastToast());
        // None of the refused calls changed the shipped order, which keeps status 2.
        assertEquals("2", Orders.field(shipped, "status"));

        OrderReturnV2Presenter refund = new OrderReturnV2Presenter(view, null);
        // A refund request on a shipped order is sent on to after-sales, while on the paid order
        // it succeeds and sets reStatus 2.
        refund.returnAmount(app, map("merOrderNo", shipped));
        settle();
        assertEquals("订单已发货,请申请售后", view.lastToast());
        refund.returnAmount(app, map("merOrderNo", paid));
        settle();
        assertEquals("returnAmountResultSuccess", view.last());
        assertEquals("2", Orders.field(paid, "reStatus"));
        orders.productRemind(app, map("orderNo", paid));
        settle();
        // After that refund the paid order no longer needs shipping, so a reminder is refused, but
        // deleting the order is now allowed.
        assertEquals("a refunded order needs no shipping", "该订单无需提醒发货", view.lastToast());
        orders.deleteOrder(app, map("orderNo", paid, "orderType", "1"));
        settle();
        assertEquals("deleteOrder", view.last());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void afterSalesStepsKeepTheirOrder() {
        AppHost.login("13800000001", "123456");
        // getReturnReasonList posts its list through showReturnReasonResult, so after settling,
        // view.last() holds the reasons.
        returns.getReturnReasonList(app, map("reasonType", "6"));
        settle();
        List<ReturnReasonEntity> reasons = (List<ReturnReasonEntity>) view.last();
        assertEquals("宠物健康问题", reasons.get(0).getReason());

        String no = Orders.copy("G202405250003", "TR-SALES-1");
        returns.addSales(app, map("asType", 2, "description", "", "orderNo", no, "orderType", "1", "reasonId", 21));
        settle();
        assertEquals("showAddSalesResult", view.last());
        // Sending the same application a second time, while the first is still open, is refused as
        // a duplicate.
        returns.addSales(app, map("asType", 2, "description", "", "orderNo", no, "orderType", "1", "reasonId", 21));
        settle();
        assertEquals("售后处理中,请勿重复申请", view.lastToast());

        sales.getSalesOrderList(app, map("limit", "10", "current", 1, "type", 2, "orderType", -1, "queryType", 0));
        settle();
        ReturnOrderEntity mine = null;
        // Scans the after-sales list for this order. mine stays null if the order is missing, and
        // the next line then throws.
        for (ReturnOrderEntity s : (List<ReturnOrderEntity>) view.last()) if (no.equals(s.getOrderNo())) mine = s;
        assertEquals("0", mine.getStatus());
        // The new application starts at status 0 and carries the order's paid price as text with
        // two decimals.
        assertEquals("128.00", mine.getPayPrice());

        // Uploading a courier and deleting are both refused while the merchant has not agreed.
        sales.getUserExpress(app, map("id", mine.getId(), "expressCode", "SF", "expressNo", "SF1", "type", "2"));
        settle();
        assertEquals("the courier waits for the merchant's yes", "商家未同意退货,不能上传物流", view.lastToast());
        sales.deleteOrder(app, map("id", mine.getId()));
        settle();
        assertEquals("售后处理中,不能删除", view.lastToast());

        // Cancelling the application puts the order's reStatus back to 0. The record may then be
        // deleted, and a fresh application for the same order is accepted.
        sales.getSalesCancel(app, map("id", mine.getId()));
        settle();
        assertEquals("showSalesCancel", view.last());
        assertEquals("0", Orders.field(no, "reStatus"));
        sales.deleteOrder(app, map("id", mine.getId()));
        settle();
        assertEquals("showSalesDeleteOrder", view.last());

        returns.addSales(app, map("asType", 2, "description", "", "orderNo", no, "orderType", "1", "reasonId", 21));
        settle();
        assertEquals("a withdrawn application may be made again", "showAddSalesResult", view.last());
    }

    @Test
    public void withoutLoginTheListAsksToLogIn() {
        AppHost.login("13800000001", "123456");
        // Logging in first and then overwriting the saved token leaves a user in place whose token
        // the server does not accept.
        UserHelpUtils.getInstance().saveToken("no-such-token");
        orders.getOrderList(app, map("limit", "10", "current", 1, "orderType", -1, "status", -1, "queryType", 0));
        settle();
        assertEquals("登录已失效,请重新登录", view.lastToast());
        // The list call answers with a re-login toast and starts LoginActivity, which is read from
        // the app's queue of started activities.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ralnezo.ui.login.LoginActivity", next.getComponent().getClassName());
    }
}
