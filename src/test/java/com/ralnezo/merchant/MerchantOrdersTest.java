/*
 * Each test copies a seeded order under a TA9 number, so only that copy is changed. It opens
 * MerchantOrderActivity with an order kind and tab, or the today list. It finds the copy's row by
 * its "订单编号: " text, taps the row's action, and then checks both the screen and the record the
 * server stored. host comes from SignedInMerchant, and order() re-reads the store after each
 * action, so asserts see the server's changes.
 */
package com.ralnezo.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.ui.merchant.MerchantOrderActivity;
import com.ralnezo.ui.merchant.MerchantTodayMonthOrderActivity;
import com.ralnezo.ui.merchant.MerchantUploadPetLogisticsActivity;
import com.ralnezo.ui.merchant.MerchantUploadPetLogisticsActivity2;
import com.ralnezo.ui.merchant.MerchantUploadProductLogisticsActivity;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The merchant's orders by kind and state: goods shipped with a courier and number, a pet shipped with its
 * voucher or a courier, a service order's code verified; the orders of today.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrdersTest extends SignedInMerchant {
    /**
     * The tests use orderType 1 for goods (title 商品订单), 2 for services (服务订单) and 3 for pets, each
     * with tab index 2, where these copies show as paid and await the merchant.
     */
    private MerchantOrderActivity orders(int orderType, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderActivity.class)
                .putExtra("mOrderType", orderType).putExtra("index", index);
        return host.open(MerchantOrderActivity.class, intent);
    }

    private static JsonObject order(String no) {
        // Looks the order up again on every call, so a value read after an action reflects what
        // the server wrote.
        return Merchant.record("orders", "orderNo", no);
    }

    @Test
    public void paidGoodsAreShippedWithACourierAndNumber() {
        // A copy of a seeded goods order, which lists as 买家已付款 with the 上传物流信息 action.
        String no = Merchant.copyOrder("G2024A9001", "TA9-SHIP-G1");
        MerchantOrderActivity list = orders(1, 2);
        assertEquals("商品订单", Merchant.text(host, "tv_title"));
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        int row = Merchant.rowOf(rows, "tv_order_no", "订单编号: " + no);
        assertEquals("买家已付款", Merchant.textInRow(rows, row, "tv_order_status"));
        assertEquals("上传物流信息", Merchant.textInRow(rows, row, "tv_click_1"));

        Merchant.tapInRow(host, rows, row, "tv_click_1");
        Activity upload = host.current();
        assertTrue(upload instanceof MerchantUploadProductLogisticsActivity);
        assertEquals("订单编号: " + no, Merchant.text(host, "tv_order_no"));
        // Without a courier the form says so and sends nothing.
        host.tap("tv_commit");
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // The form must be back on top after pickCourier, because et_kuaidi_number and tv_commit
        // are looked up on the current screen.
        Merchant.pickCourier(host, upload);
        host.type("et_kuaidi_number", "SF0000A9001");
        host.tap("tv_commit");
        assertEquals("上传物流信息成功", ShadowToast.getTextOfLatestToast());
        // Shipping sets status "2" and stores the courier code SF and the typed number.
        assertEquals("2", Merchant.field(order(no), "status"));
        assertEquals("SF", Merchant.field(order(no), "expressCode"));
        assertEquals("SF0000A9001", Merchant.field(order(no), "expressNo"));

        // Back on the list, the 配送中 tab has it.
        if (host.current() != list) {
            host.back();
        }
        // setCurrentItem runs on the UI thread; settle lets tab 3's fragment load before tabList
        // looks for the shown tab.
        list.runOnUiThread(() -> ((androidx.viewpager.widget.ViewPager) host.find("view_page")).setCurrentItem(3));
        host.settle();
        rows = Merchant.tabList(host, "rv_order");
        row = Merchant.rowOf(rows, "tv_order_no", "订单编号: " + no);
        assertEquals("商品配送中", Merchant.textInRow(rows, row, "tv_order_status"));
    }

    @Test
    public void paidPetsAreShippedWithAVoucherOrACourier() throws Exception {
        // Delivered by the seller (postageType 1): the send time and a voucher photo.
        String voucher = Merchant.copyOrder("P2024A9001", "TA9-SHIP-P1");
        // Sent by courier (postageType 3): courier and number.
        String courier = Merchant.copyOrder("P2024A9002", "TA9-SHIP-P2");
        // Both copies are found on tab 2 of the pet list, and each opens its own upload screen
        // from the same tv_click_1 action.
        orders(3, 2);
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        Merchant.tapInRow(host, rows, Merchant.rowOf(rows, "tv_order_no", "订单编号: " + voucher), "tv_click_1");
        Activity upload = host.current();
        assertTrue(upload instanceof MerchantUploadPetLogisticsActivity);
        // ll_time opens a time picker, and tv_finish accepts its default, which must fill tv_time.
        host.tap("ll_time");
        host.tap("tv_finish");
        assertTrue(Merchant.text(host, "tv_time").length() > 0);
        // A real 40×30 JPEG is written so the upload has a readable file; it goes into the grid's
        // list directly, not through the media picker.
        File f = File.createTempFile("ship-voucher", ".jpg");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(f.getAbsolutePath());
        photo.setRealPath(f.getAbsolutePath());
        photo.setMimeType("image/jpeg");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        GridImageAdapter grid = (GridImageAdapter) ((RecyclerView) host.find("rv_img")).getAdapter();
        grid.setList(picked);
        host.tap("tv_commit");
        assertEquals("2", Merchant.field(order(voucher), "status"));
        assertTrue(Merchant.field(order(voucher), "image").contains("wuliu"));
        // Commit may already have closed the upload screen; back is pressed only if it is still on
        // top, so the list is current for the second order.
        if (host.current() == upload) {
            host.back();
        }

        rows = Merchant.tabList(host, "rv_order");
        Merchant.tapInRow(host, rows, Merchant.rowOf(rows, "tv_order_no", "订单编号: " + courier), "tv_click_1");
        Activity upload2 = host.current();
        assertTrue(upload2 instanceof MerchantUploadPetLogisticsActivity2);
        Merchant.pickCourier(host, upload2);
        host.type("et_kuaidi_number", "SF0000A9002");
        host.tap("tv_commit");
        assertEquals("2", Merchant.field(order(courier), "status"));
        assertEquals("SF0000A9002", Merchant.field(order(courier), "expressNo"));
    }

    @Test
    public void aServiceOrdersCodeIsVerified() {
        String no = Merchant.copyOrder("S2024A9001", "TA9-SCAN-S1");
        // Camera permission is granted first so MyCaptureActivity opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        orders(2, 2);
        assertEquals("服务订单", Merchant.text(host, "tv_title"));
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        int row = Merchant.rowOf(rows, "tv_order_no", "订单编号: " + no);
        assertEquals("扫码核销", Merchant.textInRow(rows, row, "tv_click_1"));
        Merchant.tapInRow(host, rows, row, "tv_click_1");
        assertTrue(host.current() instanceof MyCaptureActivity);
        ((MyCaptureActivity) host.current()).onScanResultCallback(
                new Result("{\"orderSn\":\"" + no + "\",\"userId\":\"1001\"}", null, null, BarcodeFormat.QR_CODE));
        host.settle();
        // serviceStatus "1" marks the code as used. The success text is looked for anywhere in the
        // view tree, and the tree is the failure message.
        assertEquals("1", Merchant.field(order(no), "serviceStatus"));
        assertTrue(host.tree(), host.tree().contains("核销成功"));
    }

    @Test
    public void todaysOrdersAreListed() {
        String no = Merchant.copyOrder("G2024A9001", "TA9-TODAY-G1");
        // type 1 opens the list titled 今日订单.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantTodayMonthOrderActivity.class).putExtra("type", 1);
        host.open(MerchantTodayMonthOrderActivity.class, intent);
        assertEquals("今日订单", Merchant.text(host, "tv_title"));
        RecyclerView rows = Merchant.list(host, "rv_order");
        assertTrue(Merchant.rowTexts(rows, "tv_order_no").contains("订单编号: " + no));
        // The seeded service order must be absent while the copy made moments ago is present.
        assertFalse(Merchant.rowTexts(rows, "tv_order_no").contains("订单编号: S2024A9001"));
    }

    @Test
    public void aTodaysOrderWithoutAnOrderTypeIsListed() {
        String no = Merchant.copyOrder("G2024A9001", "TA9-TODAY-NOTYPE");
        // The edit is made on the object record returns, which this test relies on being the
        // stored one, so the list sees the order without orderType.
        Merchant.record("orders", "orderNo", no).remove("orderType");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantTodayMonthOrderActivity.class).putExtra("type", 1);
        host.open(MerchantTodayMonthOrderActivity.class, intent);
        RecyclerView rows = Merchant.list(host, "rv_order");
        assertTrue(Merchant.rowTexts(rows, "tv_order_no").contains("订单编号: " + no));
    }
}
