/*
 * Opens my orders from the mine tab under Robolectric and checks that each state tab and the
 * category filter list only matching pet, goods and service orders from the server. Rows are read
 * as text through Orders.rows, so every check is a substring test on a row's visible words.
 */
package com.ralnezo.orders;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.myorder.MyOrderV2Activity;
import com.ralnezo.ui.myorder.PetOrderDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders by state tab and by category, pet, goods and service orders from the API. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @After
    public void quiet() {
        Orders.quiet();
    }

    @Test
    public void stateTabsAndTheCategoryFilterListOrders() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        // The mine tab's first order entry, 待付款: my orders on the unpaid tab.
        Orders.mineOrderEntry(host, 0);
        assertTrue(host.current() instanceof MyOrderV2Activity);

        List<String> rows = Orders.rows((RecyclerView) host.find("rv_order"));
        // Checks for at least three rows and not an exact count, because the unpaid pet, service
        // and goods orders checked below must all be present and other orders may be too.
        assertTrue(rows.toString(), rows.size() >= 3);
        for (String row : rows) {
            assertTrue(row, row.contains("等待买家付款") && row.contains("立即付款"));
        }
        assertTrue(rows.toString(), rows.toString().contains("纯种泰迪幼犬") && rows.toString().contains("宠物洗澡美容")
                && rows.toString().contains("宠物除臭猫砂"));

        host.tap("order_tab_3");
        rows = Orders.rows((RecyclerView) host.find("rv_order"));
        assertTrue(rows.toString(), rows.size() >= 2);
        for (String row : rows) {
            // The expected text holds U+FE0F between 已 and 发货, so a row matches only if its text
            // contains that same character.
            assertTrue(row, row.contains("卖家已\ufe0f发货") && row.contains("确认收货"));
        }

        host.tap("order_tab_1");
        // After order_tab_1, tapping the title opens the category menu, and tv_pet narrows the
        // list to pet orders, which the title then names.
        host.tap("tv_title");
        host.tap("tv_pet");
        assertEquals("宠物", ((android.widget.TextView) host.find("tv_title")).getText().toString());
        rows = Orders.rows((RecyclerView) host.find("rv_order"));
        assertTrue(rows.toString(), rows.toString().contains("纯种泰迪幼犬") && rows.toString().contains("需付款¥2840.00"));
        // The goods and service orders seen on the unpaid tab must be gone under the pet category.
        assertTrue(rows.toString(), !rows.toString().contains("宠物除臭猫砂") && !rows.toString().contains("宠物洗澡美容"));

        // A row opens the order's detail.
        for (int i = 0; i < rows.size(); i++) {
            // Taps the first pet-order row and stops. If no row matches, the detail check below
            // fails.
            if (rows.get(i).contains("纯种泰迪幼犬")) {
                host.tapItem("rv_order", i);
                break;
            }
        }
        assertTrue(host.current() instanceof PetOrderDetailActivity);
    }
}
