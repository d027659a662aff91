/*
 * Follows the deposit page opened from the wallet through its records, its frozen list, a record's
 * detail and a withdrawal of the unfrozen amount. rows counts adapter data, so an empty view never
 * counts as a row. After the withdrawal the test checks the store row for the user and then the
 * totals the page shows on return. Each step goes back before opening the next, so the back
 * presses must match the pages opened.
 */
package com.ralnezo.adoption;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.bond.BondActivity;
import com.ralnezo.ui.adoptapp.mine.bond.BondDetailActivity;
import com.ralnezo.ui.adoptapp.mine.bond.BondDjListActivity;
import com.ralnezo.ui.adoptapp.mine.bond.BondRecordListActivity;
import com.ralnezo.ui.adoptapp.mine.bond.TiXianSuccessActivity;
import com.ralnezo.ui.my.wallet.WalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralnezo.adoption.AdoptApplyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The adoption deposit (BondActivity, from the wallet): records (BondRecordListActivity),
 * frozen amounts (BondDjListActivity), a record's detail (BondDetailActivity), withdraw (TiXianSuccessActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BondTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    static int rows(AppHost host, String id) {
        // the adapter's rows, without the empty view
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find(id)).getAdapter()).getData().size();
    }

    @Test
    public void depositFromTheWalletRecordsFrozenDetailAndWithdraw() {
        AppHost.login(AdoptApplyTest.USER, "123456");
        AppHost host = new AppHost();
        host.open(WalletActivity.class, new Intent());
        host.tap("ll_bond");
        assertTrue(host.current() instanceof BondActivity);
        // The total 400.00 is the frozen 200.00 plus the releasable 200.00, with nothing in
        // transit yet.
        assertEquals("400.00", text(host, "tv_money"));
        assertEquals("200.00", text(host, "tv_dj"));
        assertEquals("200.00", text(host, "tv_kjd"));
        assertEquals("0.00", text(host, "tv_drz"));
        assertEquals("现有2只宠物正在守护中", text(host, "tv_pet_num"));

        // records: only this user's, newest first; the newest is a deduction
        host.tap("tv_right");
        assertTrue(host.current() instanceof BondRecordListActivity);
        assertEquals(3, rows(host, "rv_order"));
        // Row 0 is the newest record, the deduction whose detail is checked next.
        host.tapItem("rv_order", 0);
        assertTrue(host.current() instanceof BondDetailActivity);
        assertEquals("保证金扣款成功", text(host, "tv_bond_title"));
        assertTrue(text(host, "tv_koukuan_reason").contains("未及时更新宠物动态"));
        assertTrue(text(host, "tv_pet_name").startsWith("布偶团子"));
        // Two backs leave the detail and then the records list, returning to BondActivity.
        host.back();
        host.back();

        // frozen amounts
        host.tap("ll_dj");
        assertTrue(host.current() instanceof BondDjListActivity);
        assertEquals(1, rows(host, "rv_order"));
        host.back();

        // release what is unfrozen: it goes on its way to the wallet
        host.tap("ll_apply_jd");
        assertTrue(host.current() instanceof TiXianSuccessActivity);
        // The store row for userId "1001" holds this user's deposit; the release moved all 200.00
        // from unfreezePrice to transferPrice.
        JsonObject bond = AppHost.server().store().find("adoptEarnestMoneys", "userId", "1001");
        assertEquals("0.00", Store.text(bond.get("unfreezePrice")));
        assertEquals("200.00", Store.text(bond.get("transferPrice")));
        host.tap("tv_finish");
        assertTrue(host.current() instanceof BondActivity);
        // the totals reload on return; a busy machine may answer slowly
        for (int i = 0; i < 30 && !"0.00".equals(text(host, "tv_kjd")); i++) {
            host.settle();
        }
        assertEquals("0.00", text(host, "tv_kjd"));
        // The 200.00 now shows as in transit, and the total drops from 400.00 to 200.00.
        assertEquals("200.00", text(host, "tv_drz"));
        assertEquals("200.00", text(host, "tv_money"));
    }
}
