/*
 * Walks one adoption from the applicant's side under Robolectric, signed in as USER, reading and
 * editing records directly in the API server's store. The first test collects, shares and applies,
 * then moves the order to the reviewed state by hand, signs, and fails to pay. The second cancels
 * a waiting application and confirms arrival on one that was sent out. text and record are helpers
 * shared with the other adoption tests.
 */
package com.ralnezo.adoption;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.adoptapp.mine.user.AdoptAgreeActivity;
import com.ralnezo.ui.adoptapp.mine.user.AdoptPaidActivity;
import com.ralnezo.ui.adoptapp.mine.user.AdoptRecordDetailActivity;
import com.ralnezo.ui.adoptapp.mine.user.AdoptSignActivity;
import com.ralnezo.ui.adoptapp.mine.user.ApplyPetAdoptActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * An adoption listing (AdoptPetDetailActivity2): collect and un-collect, share, apply
 * (ApplyPetAdoptActivity) -> agreement (AdoptAgreeActivity) -> sign (AdoptSignActivity) -> deposit
 * (AdoptPaidActivity, unpaid) -> my application's record (AdoptRecordDetailActivity: progress, cancel, confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class AdoptApplyTest {

    /**
     * The account the adoption tests sign in with.
     */
    static final String USER = "13800000001";

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Looks up the record whose id field equals id in the named collection of the server's store.
     */
    static JsonObject record(String collection, String id) {
        return AppHost.server().store().find(collection, "id", id);
    }

    @Test
    public void collectShareApplySignAndPayTheDeposit() {
        AppHost.login(USER, "123456");
        Store store = AppHost.server().store();
        AppHost host = new AppHost();
        host.open(AdoptPetDetailActivity2.class, new Intent().putExtra("id", "8701"));
        assertTrue(text(host, "tv_pet_name").startsWith("橘猫小橙"));
        assertEquals("申请领养", text(host, "tv_adopt"));
        assertTrue(text(host, "tv_num").contains("待送养数"));

        // collect, then un-collect
        host.tap("img_collection");
        // Each tap on img_collection toggles a row in adoptCollections for this listing; the row
        // is checked through collected.
        assertTrue(collected(store, "8701"));
        host.tap("img_collection");
        assertFalse(collected(store, "8701"));

        // share: handed to WeChat (not installed here); the listing stays
        host.tap("img_right");
        assertTrue(host.current() instanceof AdoptPetDetailActivity2);

        // apply
        host.tap("tv_adopt");
        assertTrue(host.current() instanceof ApplyPetAdoptActivity);
        host.tap("rb_sex_man");
        host.tap("rb_age_90");
        host.tap("rb_exp_yes");
        host.type("et_address", "杭州市西湖区");
        host.tap("rb_house_own");
        host.tap("rb_marital_single");
        host.type("et_job", "教师");
        host.type("et_remark", "家里有院子，想给它一个家。");
        // Counted just before the submit, so the new order sits at index before, the end of the
        // collection.
        int before = store.all("adoptOrders").size();
        host.tap("tv_submit");
        assertEquals(before + 1, store.all("adoptOrders").size());
        JsonObject order = store.all("adoptOrders").get(before);
        assertEquals("8701", Store.text(order.get("adoptId")));
        // A new application is stored with status 0, and the form's fields are copied into it; for
        // example, et_job becomes myJob.
        assertEquals("0", Store.text(order.get("status")));
        assertEquals("教师", Store.text(order.get("myJob")));
        // a sent application closes the form and the listing
        assertTrue(host.current() instanceof AdoptPetDetailActivity2);
        assertTrue(host.current().isFinishing());

        // the giver passes the first review (their side, ReleaseAdoptRecordDetailActivity)
        order.addProperty("status", "1");
        order.addProperty("csTime", System.currentTimeMillis());
        String id = Store.text(order.get("id"));

        AppHost mine = new AppHost();
        mine.open(AdoptRecordDetailActivity.class, new Intent().putExtra("id", id));
        assertEquals("签署领养协议", text(mine, "tv_adopt"));
        // Four progress steps are shown for a reviewed order, as they are for the waiting one in
        // the next test.
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) mine.find("rv_progress")).getAdapter().getItemCount());
        mine.tap("tv_adopt");
        assertTrue(mine.current() instanceof AdoptAgreeActivity);
        mine.tap("tv_agree");
        assertTrue(mine.current() instanceof AdoptSignActivity);

        // nothing drawn yet
        mine.tap("tv_sign");
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        assertTrue(mine.current() instanceof AdoptSignActivity);

        // One stroke makes the pad non-empty. Signing then adds exactly one upload whose name
        // carries the order id, and the order stores that image with a sign time.
        mine.stroke("line_path_view");
        int uploads = store.all("uploads").size();
        mine.tap("tv_sign");
        assertEquals(uploads + 1, store.all("uploads").size());
        assertTrue(Store.text(order.get("qmImage")).contains("cd_adopt_sign_" + id));
        assertFalse(Store.text(order.get("qyTime")).isEmpty());

        // the deposit: the listing's price; WeChat is not installed, so nothing is paid
        assertTrue(mine.current() instanceof AdoptPaidActivity);
        assertEquals("200.00", text(mine, "tv_paid_money"));
        mine.tap("tv_paid");
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(mine.current() instanceof AdoptPaidActivity);
        // Alipay gets the deposit's order string; its stand-in answers that the user cancelled
        mine.tap("ll_zfb");
        mine.tap("tv_paid");
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(mine.current() instanceof AdoptPaidActivity);
        // No payment time is written, so the cancelled payment leaves the order unpaid.
        assertTrue(Store.text(order.get("payTime")).isEmpty());

        // back from the unpaid deposit: signing and the agreement close, the record reloads still to pay
        mine.back();
        assertTrue(mine.current() instanceof AdoptRecordDetailActivity);
        // Signing alone leaves the status at 1.
        assertEquals("1", Store.text(order.get("status")));
        assertEquals("签署领养协议", text(mine, "tv_adopt"));
    }

    @Test
    public void myRecordShowsProgressAndCancelsAndConfirmsArrival() {
        AppHost.login(USER, "123456");
        AppHost host = new AppHost();

        // waiting for review: four steps, the first one reached; cancel it
        host.open(AdoptRecordDetailActivity.class, new Intent().putExtra("id", "8711"));
        assertNotNull(host.find("rv_progress"));
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) host.find("rv_progress")).getAdapter().getItemCount());
        assertEquals("取消申请", text(host, "tv_adopt"));
        assertTrue(text(host, "tv_user_name").length() > 0);
        // Sex and age are formatted into one line with a fixed run of spaces between them.
        assertEquals("性别: 男       年龄: 90后", text(host, "tv_sex_age"));
        host.tap("tv_adopt");
        // Both cancelling and confirming ask first, and tv_yes answers the dialog.
        host.tap("tv_yes");
        JsonObject cancelled = record("adoptOrders", "8711");
        // Cancelling sets status 6 and hides the bottom action bar.
        assertEquals("6", Store.text(cancelled.get("status")));
        assertEquals(View.GONE, host.find("ll_bottom").getVisibility());

        // sent out: confirm the pet is home; the application is done and the listing adopted
        AppHost second = new AppHost();
        second.open(AdoptRecordDetailActivity.class, new Intent().putExtra("id", "8713"));
        assertEquals("确认萌宠到家", text(second, "tv_adopt"));
        second.tap("tv_adopt");
        second.tap("tv_yes");
        // Confirming arrival sets the order to status 4 and its listing, 8706, to status 1, and
        // the button then changes to its final label.
        assertEquals("4", Store.text(record("adoptOrders", "8713").get("status")));
        assertEquals("1", Store.text(record("adopts", "8706").get("status")));
        assertEquals("查看动态", text(second, "tv_adopt"));
    }

    /**
     * A row counts only when its userId is "1001" and its adoptId matches; rows of any other user
     * are ignored.
     */
    private static boolean collected(Store store, String adoptId) {
        List<JsonObject> all = store.all("adoptCollections");
        for (JsonObject r : all) {
            if (Store.text(r.get("userId")).equals("1001") && Store.text(r.get("adoptId")).equals(adoptId)) {
                return true;
            }
        }
        return false;
    }
}
