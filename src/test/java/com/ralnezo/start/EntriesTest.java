package com.ralnezo.start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralnezo.chongdu.wxapi.WXEntryActivity;
import com.ralnezo.chongdu.wxapi.WXPayEntryActivity;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.push.MyJGReceiver;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A deep link (MainActivity, types 1-4) and a push notification tap (MyJGReceiver) open the screen they
 * name; WXEntryActivity and WXPayEntryActivity handle a response they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EntriesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    private static Intent deepLink(int type, String id) {
        // type picks the screen and typeid becomes its id extra; setClass aims the view intent at
        // MainActivity directly.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("chongdu://open?type=" + type + "&typeid=" + id))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static Intent opened(Intent link) {
        // setup runs creation through resume, so the link has been handled by then; null means
        // nothing was started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void deepLinksOpenThePetGoodsServiceOrPost() {
        // Types map in order: 1 pet, 2 goods, 3 service, 4 post, each with its own extra key.
        Intent pet = opened(deepLink(1, "11"));
        assertEquals(PetDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals("11", pet.getStringExtra("petId"));
        Intent goods = opened(deepLink(2, "12"));
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("goodsId"));
        Intent service = opened(deepLink(3, "13"));
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("13", service.getStringExtra("serviceId"));
        Intent post = opened(deepLink(4, "14"));
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("14", post.getStringExtra("id"));
        // a link without a usable type opens nothing
        Intent broken = new Intent(Intent.ACTION_VIEW, Uri.parse("chongdu://open?typeid=3"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertNull(opened(broken));
    }

    /**
     * Only the extras JSON varies between calls; the title is fixed.
     */
    private static List<Intent> tapNotification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "订单提醒";
        message.notificationExtras = extras;
        Context app = RuntimeEnvironment.getApplication();
        new MyJGReceiver().onNotifyMessageOpened(app, message);
        List<Intent> started = new ArrayList<>();
        // Drains the whole queue of started activities, so each call sees only what its own tap
        // started and nothing carries over to the next call.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            started.add(i);
        }
        return started;
    }

    @Test
    public void aNotificationTapOpensTheScreenItNamesOverTheMainScreen() {
        AppHost.login("13800000002", "123456");
        List<Intent> started = tapNotification("{\"type\":10,\"subjectId\":\"P2024001\"}");
        // the app was not running: the main screen opens first, the named screen over it (latest first here)
        assertEquals(2, started.size());
        Intent named = started.get(0);
        assertEquals(ProductOrderDetailActivity.class.getName(), named.getComponent().getClassName());
        assertEquals("P2024001", named.getStringExtra("orderNo"));
        // Type 10 opens the order detail in merchant mode and marks it as coming from a notice.
        assertTrue(named.getBooleanExtra("isMerchant", false));
        assertTrue(named.getBooleanExtra("isNotice", false));
        assertEquals(MainActivity.class.getName(), started.get(1).getComponent().getClassName());

        // Type 2 leads with MyAuthActivity even when subjectId is empty.
        List<Intent> auth = tapNotification("{\"type\":2,\"subjectId\":\"\"}");
        assertEquals(MyAuthActivity.class.getName(), auth.get(0).getComponent().getClassName());
        List<Intent> other = tapNotification("{\"type\":7}");
        // Type 7 names no screen, so only MainActivity opens.
        assertEquals(1, other.size());
        assertEquals(MainActivity.class.getName(), other.get(0).getComponent().getClassName());
    }

    @Test
    public void aNotificationTapOpensNothingWhenLoggedOutOrMalformed() {
        List<Intent> loggedOut = tapNotification("{\"type\":10,\"subjectId\":\"P1\"}");
        // checkLogin sends a logged-out user to the login screen instead
        assertEquals(1, loggedOut.size());
        assertEquals("com.ralnezo.ui.login.LoginActivity", loggedOut.get(0).getComponent().getClassName());
        AppHost.login("13800000001", "123456");
        // Extras that are not JSON start nothing, even when logged in.
        assertTrue(tapNotification("not json").isEmpty());
    }

    /**
     * Records every broadcast it receives, in arrival order, so tests can count and inspect them.
     */
    private static final class Catch extends BroadcastReceiver {
        final List<Intent> got = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            got.add(intent);
        }
    }

    private static Catch listen(String action) {
        Catch c = new Catch();
        // Registers with LocalBroadcastManager, whose sendBroadcast delivers through the main
        // looper; that is why the tests idle the looper before reading got.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(c, new IntentFilter(action));
        return c;
    }

    @Test
    public void weChatShareResultsAreBroadcastToTheSharingScreen() {
        Catch share = listen(WXEntryActivity.ACTION_SHAREWX);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(ok);
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        // Both responses are broadcast, so both arrive once the looper runs, in the order they
        // were sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(2, share.got.size());
        // 99 is the default for a missing extra, so an intent without errCode fails this check.
        assertEquals(BaseResp.ErrCode.ERR_OK, share.got.get(0).getIntExtra("errCode", 99));
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, share.got.get(1).getIntExtra("errCode", 99));
        // The entry finishes itself after passing the response on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWeChatMiniProgramLinkOpensTheScreenItNames() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        WXAppExtendObject ext = new WXAppExtendObject();
        // extInfo "2/21" follows the deep-link numbering: type 2 is goods, and 21 becomes its
        // goodsId.
        ext.extInfo = "2/21";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(ext);
        entry.onReq(req);
        List<Intent> started = new ArrayList<>();
        // Drains the activities started by the entry itself, not the application's queue.
        for (Intent i = shadowOf(entry).getNextStartedActivity(); i != null; i = shadowOf(entry).getNextStartedActivity()) {
            started.add(i);
        }
        // Only the first started activity is checked; any further ones are left unasserted.
        Intent named = started.get(0);
        assertEquals(GoodsDetailActivity.class.getName(), named.getComponent().getClassName());
        assertEquals("21", named.getStringExtra("goodsId"));
    }

    @Test
    public void weChatPayResultsAreBroadcastWithTheirMessage() {
        // Listens for ACTION_WXPAY before the entry exists, so no broadcast can be missed.
        Catch pay = listen(WXPayEntryActivity.ACTION_WXPAY);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        entry.onResp(failed);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(3, pay.got.size());
        // The defaults are the opposite of the expected values, false for success and true for
        // cancel, so a missing result extra fails.
        assertTrue(pay.got.get(0).getBooleanExtra("result", false));
        assertEquals("支付成功", pay.got.get(0).getStringExtra("msg"));
        assertFalse(pay.got.get(1).getBooleanExtra("result", true));
        assertEquals("支付取消", pay.got.get(1).getStringExtra("msg"));
        // For the ERR_COMM failure only the message is checked.
        assertEquals("支付失败", pay.got.get(2).getStringExtra("msg"));
        assertTrue(entry.isFinishing());
    }
}
