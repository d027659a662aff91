/*
 * Walks a buyer through the after-sales screens under Robolectric and checks both the screens and
 * the records saved in the server's store. Each test starts from its own order number returned by
 * Orders.copy, and where a test needs an existing application it takes an id from
 * Orders.copySales. When a screen opened for a result is done, Orders.deliver passes that result
 * back to the screen that opened it, and that screen refreshes. salesOf and Orders.sales read
 * after-sales records from the store, so a screen action can be compared with the state the server
 * kept.
 */
package com.ralnezo.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.myorder.ExpressCompanyActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.myorder.salse.ApplyReturnProductActivity;
import com.ralnezo.ui.myorder.salse.ApplyReturnProductResultActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.ui.myorder.salse.UploadPetLogisticsActivity;
import com.ralnezo.ui.myorder.salse.UploadProductLogisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Applying for a return with a reason from PopReturnReasonFilter; my after-sales orders, their
 * detail, and sending the return's courier and number back.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    /**
     * A new AppHost is made for every test, after the login in login(), so no screen stack carries
     * over between tests.
     */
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

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Scans all after-sales records and returns the first whose orderNo matches, or null when none
     * does. The caller asserts non-null before it reads any field.
     */
    private static JsonObject salesOf(String orderNo) {
        for (JsonObject s : AppHost.server().store().all("aftersales")) {
            if (orderNo.equals(Store.text(s.get("orderNo")))) return s;
        }
        return null;
    }

    @After
    public void quiet() {
        Orders.quiet();
    }

    @Test
    public void shippedGoodsAreReturnedWithAReason() {
        // Orders.copy returns the order number the test works on, and each test passes its own
        // second argument, so changes made here never reach another test's order.
        String no = Orders.copy("G202405250003", "TG-RETURN-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductOrderDetailActivity.class);
        intent.putExtra("orderNo", no);
        Activity detail = host.open(ProductOrderDetailActivity.class, intent);
        // A shipped goods order offers after-sales as its first action.
        assertEquals("退换/售后", text("tv_click_1"));

        host.tap("tv_click_1");
        Activity choose = host.current();
        assertTrue(choose instanceof ApplyReturnProductActivity);
        // Choosing return with refund leads to the form titled for that choice.
        host.tap("ll_return_money_product");
        Activity form = host.current();
        assertTrue(form instanceof ApplyReturnProductResultActivity);
        assertEquals("申请退货退款", text("tv_title"));

        host.tap("tv_commit");
        // Committing before a reason is chosen is refused with a toast.
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());

        host.tap("ll_reason");
        // Rows are read as text; the first reason row is tapped and its text then fills tv_reason.
        List<String> reasons = Orders.rows((RecyclerView) host.find("rv_filter"));
        assertTrue(reasons.toString(), reasons.get(0).contains("商品与描述不符"));
        host.tapItem("rv_filter", 0);
        assertEquals("商品与描述不符", text("tv_reason"));
        host.type("et_des", "猫粮包装破了");
        host.tap("tv_commit");
        assertEquals("申请成功,等待审核", ShadowToast.getTextOfLatestToast());

        JsonObject s = salesOf(no);
        assertNotNull(s);
        // The form sends asType 2 for return with refund, the new application is saved with status
        // 0, and the order's reStatus moves to 1.
        assertEquals("2", Store.text(s.get("asType")));
        assertEquals("0", Store.text(s.get("status")));
        assertEquals("商品与描述不符", Store.text(s.get("reasonName")));
        assertEquals("猫粮包装破了", Store.text(s.get("description")));
        assertEquals("1", Orders.field(no, "reStatus"));

        // The form, then the chooser, report back; the order's detail hands over to the after-sales detail.
        Orders.deliver(host, choose, form);
        // Delivering to the order's detail makes it hand over to the after-sales detail, which
        // shows the pending state and the cancel action.
        Orders.deliver(host, detail, choose);
        assertTrue(host.current() instanceof MyReturnOrderDetailActivity);
        assertEquals("退货退款申请中", text("tv_order_status"));
        assertEquals("取消售后", text("tv_click_2"));
    }

    @Test
    public void agreedReturnGetsItsCourierAndNumber() {
        String no = Orders.copy("G202404280008", "TG-RETURN-2");
        String id = Orders.copySales("1", no);

        // The mine tab's after-sales entry.
        Orders.mineOrderEntry(host, 4);
        assertTrue(host.current() instanceof MyReturnOrderActivity);
        List<String> rows = Orders.rows((RecyclerView) host.find("rv_order"));
        // The loop keeps the last row whose text holds AS- plus the order number. row stays -1
        // when nothing matches, and the assert below then fails.
        int row = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains("AS-" + no)) row = i;
        }
        assertTrue(rows.toString(), row >= 0);
        // An agreed return lists the upload-courier action on its own row.
        assertTrue(rows.get(row), rows.get(row).contains("退货退款商家已同意") && rows.get(row).contains("上传物流信息"));

        host.tapItem("rv_order", row);
        assertTrue(host.current() instanceof MyReturnOrderDetailActivity);
        Activity detail = host.current();
        assertEquals("请退货并填写物流信息", text("tv_order_status"));

        host.tap("tv_click_2");
        Activity upload = host.current();
        assertTrue(upload instanceof UploadProductLogisticsActivity);
        host.tap("ll_kuaidi");
        Activity companies = host.current();
        assertTrue(companies instanceof ExpressCompanyActivity);
        // The first courier listed is 顺丰快递; choosing it and confirming with tv_right returns the
        // choice to the upload screen through deliver.
        assertTrue(Orders.rows((RecyclerView) host.find("rv")).get(0).contains("顺丰快递"));
        host.tapItem("rv", 0);
        host.tap("tv_right");
        Orders.deliver(host, upload, companies);
        assertEquals("顺丰快递", text("tv_kuaidi_name"));

        host.type("et_kuaidi_number", "SF7788990011");
        host.tap("tv_commit");
        assertEquals("上传物流信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject s = Orders.sales(id);
        // The chosen courier is saved as code SF together with the typed number, and the
        // application's status moves to 3.
        assertEquals("SF", Store.text(s.get("userExpressCode")));
        assertEquals("SF7788990011", Store.text(s.get("userExpressNo")));
        assertEquals("3", Store.text(s.get("status")));

        // Delivering from the upload screen makes the detail reload and show that the user has
        // shipped.
        Orders.deliver(host, detail, upload);
        assertEquals("退货退款您已发货", text("tv_order_status"));
    }

    @Test
    public void agreedPetExchangeGetsItsShippingVoucher() throws Exception {
        String no = Orders.copy("P202405080006", "TP-RETURN-1");
        String id = Orders.copySales("2", no);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReturnOrderDetailActivity.class);
        intent.putExtra("orderNo", no);
        // orderType 3 opens the detail as a pet order, whose upload screen asks for a shipping
        // time and a voucher picture instead of a courier.
        intent.putExtra("orderType", "3");
        Activity detail = host.open(MyReturnOrderDetailActivity.class, intent);
        assertEquals("请换货并填写物流信息", text("tv_order_status"));

        host.tap("tv_click_2");
        Activity upload = host.current();
        assertTrue(upload instanceof UploadPetLogisticsActivity);
        host.tap("tv_commit");
        assertEquals("请选择发货时间", ShadowToast.getTextOfLatestToast());

        host.tap("ll_time");
        // Confirming the time picker without turning it keeps its default time, written as
        // yyyy-MM-dd HH:mm:ss.
        host.tap("tv_finish");
        assertTrue(text("tv_time"), text("tv_time").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        host.tap("tv_commit");
        assertEquals("请上传发货凭证", ShadowToast.getTextOfLatestToast());

        // The picture is put straight into the grid adapter's list instead of going through the
        // picker, so commit finds one image to send.
        GridImageAdapter images = (GridImageAdapter) ((RecyclerView) host.find("rv_img")).getAdapter();
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(Orders.photo());
        images.setList(picked);
        host.tap("tv_commit");
        // settle lets the upload and the save finish before the toast is read.
        host.settle();
        assertEquals("上传物流信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject s = Orders.sales(id);
        assertEquals("3", Store.text(s.get("status")));
        // The stored voucher is a URL beginning with http, so the record refers to an uploaded
        // picture and not to the local file.
        assertTrue(Store.text(s.get("userASImage")), Store.text(s.get("userASImage")).startsWith("http"));

        Orders.deliver(host, detail, upload);
        assertEquals("换货您已发货", text("tv_order_status"));
    }
}
