/*
 * Checks the invite screens against the server store for two signed-in users. The first test opens
 * the QR code screen as user 1001 and compares the invitee count and list with the store's invites
 * records. It then visits the rules screen to clear the dot, checks the share dialog's link extra,
 * and binds an inviter by typed phone: an unknown number is refused, and the merchant's number is
 * bound and stored. The second test signs in as the merchant, opens the scanner from the mine tab,
 * and feeds it a decoded invite link, expecting a return to MainActivity and a stored binding to
 * 1001. The third checks that the scanner's back button returns no result.
 */
package com.ralnezo.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.my.qrcode.InviteXuzhiActivity;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.my.qrcode.MyQRCodeActivity;
import com.ralnezo.ui.share.ShareQRCodeDialogActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invites: my QR code and link, my invitees, binding an inviter (typed or scanned), the rules; the scanner
 * hands the scanned text back to the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvitesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    @Test
    public void qrCodeInviteesRulesShareAndBindAnInviter() {
        AppHost.login(Mine.USER, "123456");
        // Clears the readInvite flag kept in Hawk, so the dot's state depends on this test's visit
        // to the rules and not on an earlier test.
        Hawk.delete("readInvite");
        AppHost host = new AppHost();
        host.open(MyQRCodeActivity.class, new Intent());

        assertNotNull(((ImageView) host.find("iv_qr_code")).getDrawable());
        // The expected count comes from the store's invites whose inviterId is 1001, so it follows
        // the seeded data.
        int invitees = Mine.records("invites", "inviterId", "1001").size();
        assertEquals(String.valueOf(invitees), Mine.text(host, "tv_invite_num"));
        assertTrue(Mine.rows(host.find("rv_invite_record")).toString().contains("13800001601"));

        host.tap("ll_xuzhi");
        assertTrue(host.current() instanceof InviteXuzhiActivity);
        host.back();
        // After returning from the rules, the dot is INVISIBLE, not GONE, so the layout keeps its
        // space.
        assertEquals(View.INVISIBLE, host.find("iv_dot").getVisibility());

        host.tap("tv_share");
        assertTrue(host.current() instanceof ShareQRCodeDialogActivity);
        // The share dialog receives the invite link as the linkUrl extra, carrying the signed-in
        // user's phone as inviteCode.
        assertEquals("https://www.invite.example/h5/?inviteCode=13800000001", host.current().getIntent().getStringExtra("linkUrl"));
        host.tap("ll_wechat");
        // The test environment has no WeChat installed, so that share choice ends in this toast.
        assertEquals("您未安装微信", Mine.toast());
        host.back();

        // an unknown inviter is refused by the server; a known one is bound once
        assertEquals(View.VISIBLE, host.find("tv_share_input").getVisibility());
        // The first attempt uses a phone with no user, and the server's refusal is shown as a
        // toast.
        host.tap("tv_share_input");
        host.type("et_phone", "13911112222");
        host.tap("tv_yes");
        assertEquals("邀请人不存在", Mine.toast());
        host.tap("tv_share_input");
        // The second attempt uses the merchant's phone, which belongs to user 1002 in the store.
        host.type("et_phone", Mine.MERCHANT);
        host.tap("tv_yes");
        assertEquals("绑定邀请人成功", Mine.toast());
        // Once bound, the entry is gone, so this screen offers binding only until it succeeds.
        assertEquals(View.GONE, host.find("tv_share_input").getVisibility());
        // The binding is read back from the store: user 1001's invites record names 1002 as
        // inviter.
        JsonObject invite = AppHost.server().store().find("invites", "userId", "1001");
        assertEquals("1002", Mine.field(invite, "inviterId"));
    }

    @Test
    public void scannedInviteLinkBindsTheInviter() {
        AppHost.login(Mine.MERCHANT, "123456");
        // Grants CAMERA in the shadow application before the scan icon opens the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = new AppHost();
        Mine.mineTab(host);

        host.tap("img_scan");
        assertTrue(host.current() instanceof MyCaptureActivity);
        MyCaptureActivity scanner = (MyCaptureActivity) host.current();
        // the camera decodes an invite link
        scanner.onScanResultCallback(new Result("https://www.petapp.example/invite?phone=13800000001", null, null, BarcodeFormat.QR_CODE));
        // Lets the scanner finish and hand its text back to MainActivity, which leads to the
        // binding checked below.
        host.settle();
        assertTrue(host.current() instanceof MainActivity);

        assertEquals("绑定邀请人成功", Mine.toast());
        // The merchant, user 1002, now has 1001 as inviter.
        assertEquals("1001", Mine.field(AppHost.server().store().find("invites", "userId", "1002"), "inviterId"));
    }

    @Test
    public void scannerBackButtonReturnsNothing() {
        // No login is needed; only the scanner's own back button is exercised.
        AppHost host = new AppHost();
        host.open(MyCaptureActivity.class, new Intent());
        Activity scanner = host.current();
        scanner.findViewById(scanner.getResources().getIdentifier("iv_back", "id", scanner.getPackageName())).performClick();
        // Back finishes the scanner with RESULT_CANCELED, so no scanned text reaches the caller.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }
}
