/*
 * Checks two deposit rules for a user whose whole deposit is frozen: releasing does nothing but
 * show a toast, and the records list holds only that user's one record.
 */
package com.ralnezo.adoption;

import android.content.Intent;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.bond.BondActivity;
import com.ralnezo.ui.adoptapp.mine.bond.BondRecordListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ralnezo.adoption.AdoptApplyTest.text;
import static com.ralnezo.adoption.BondTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The deposit's rules: a user whose deposit is all frozen cannot release anything, and sees only their own records. */
@RunWith(RobolectricTestRunner.class)
public class BondRulesTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void nothingUnfrozenCannotBeReleasedAndRecordsAreOwn() {
        AppHost.login("13800000002", "123456");
        AppHost host = new AppHost();
        host.open(BondActivity.class, new Intent());
        // 100.00 in total with 0.00 releasable means everything is frozen.
        assertEquals("100.00", text(host, "tv_money"));
        assertEquals("0.00", text(host, "tv_kjd"));

        // The release tap gives a toast and stays on BondActivity instead of going to the withdraw
        // page.
        host.tap("ll_apply_jd");
        assertEquals("暂无可解冻的保证金", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof BondActivity);

        host.tap("tv_right");
        assertTrue(host.current() instanceof BondRecordListActivity);
        // One row means only this user's record is listed, though the store holds other users'
        // deposit records.
        assertEquals(1, rows(host, "rv_order"));
    }
}
