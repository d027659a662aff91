/*
 * Opens the web screens with intents, finds their WebView and reads the URL it loaded through
 * Robolectric's WebView shadow. Link taps are simulated by calling the installed WebViewClient's
 * shouldOverrideUrlLoading and then taking the activity the page started. Native links on the ad
 * page open detail screens, while ordinary links stay in the page. The share buttons open dialog
 * activities that close back onto the page.
 */
package com.ralnezo.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralnezo.base.BaseInterface;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.share.ShareActivityDialogActivity;
import com.ralnezo.ui.share.ShareActivityDialogActivity2;
import com.ralnezo.ui.webview.AdvertisementActivity;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement pages, the generic web page and the ad page whose native links open detail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    /**
     * Calls AppHost.server() once before this class's tests, so the screens' requests have a
     * server to answer them.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * if there is none.
     */
    private static WebView webViewIn(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Follows a link of the page as the WebView would, and returns the screen it started (or null). */
    private static Intent follow(Activity page, String url) {
        WebView web = webViewIn(page.getWindow().getDecorView());
        // Uses the client the page installed on its WebView, so the link is judged exactly as a
        // real tap would be.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        Intent started = shadowOf(page).getNextStartedActivity();
        // A page may start a screen only for a URL it reports as handled; a screen started for an
        // unhandled URL fails, with the URL as the message.
        assertTrue(url, handled || started == null);
        return started;
    }

    @Test
    public void theAgreementPagesLoadTheirDocuments() {
        AppHost host = new AppHost();
        // The "agreement" extra selects the document: 1 loads BaseInterface.YSQKXY and 2 loads
        // BaseInterface.FWXY, each under its own title.
        AgreementActivity privacy = host.open(AgreementActivity.class, new Intent().putExtra("agreement", 1));
        assertEquals("示例网隐私权条款", Steps.text(host, "tv_title"));
        assertEquals(BaseInterface.YSQKXY, shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
        // The close button finishes the agreement page.
        host.tap("rl_close");
        assertTrue(privacy.isFinishing());

        AppHost other = new AppHost();
        other.open(AgreementActivity.class, new Intent().putExtra("agreement", 2));
        assertEquals("示例网平台服务协议", Steps.text(other, "tv_title"));
        assertEquals(BaseInterface.FWXY, shadowOf((WebView) other.find("webView")).getLastLoadedUrl());
    }

    @Test
    public void theWebPageShowsItsUrlAndSharesIt() {
        AppHost host = new AppHost();
        WebViewActivity page = host.open(WebViewActivity.class, new Intent()
                .putExtra("url", "https://www.pets.example/activity/spring").putExtra("title", "春季萌宠节"));
        assertEquals("春季萌宠节", Steps.text(host, "tv_title"));
        WebView web = webViewIn(page.getWindow().getDecorView());
        assertEquals("https://www.pets.example/activity/spring", shadowOf(web).getLastLoadedUrl());
        // an ordinary link stays in the page
        assertNull(follow(page, "https://www.pets.example/activity/rules"));

        host.tap("iv_share");
        assertTrue(host.current() instanceof ShareActivityDialogActivity2);
        // Each share target answers with a toast instead of sharing, because the test environment
        // has no such app installed.
        host.tap("ll_qq");
        assertEquals("您未安装QQ", Steps.toast());
        host.tap("ll_wechat");
        assertEquals("您未安装微信", Steps.toast());
        // Closing the share dialog returns to the web page underneath.
        host.tap("img_close");
        assertTrue(host.current() instanceof WebViewActivity);
    }

    @Test
    public void theAdsNativeLinksOpenTheDetailScreens() {
        AdvertisementBean ad = new AdvertisementBean();
        ad.id = 1L;
        ad.title = "春季萌宠节";
        ad.url = "https://www.pets.example/activity/spring";
        ad.relateType = 7;
        AppHost host = new AppHost();
        AdvertisementActivity page = host.open(AdvertisementActivity.class, new Intent().putExtra("ad", ad).putExtra("isAdType", 1));
        assertEquals("春季萌宠节", Steps.text(host, "tv_title"));

        // Links carrying shareType=-1 with a type and an id are native: types 1 to 4 open the pet,
        // goods, service and adoption detail screens. The id travels in each screen's own extra.
        String base = "https://www.pets.example/activity/spring?shareType=-1&";
        Intent pet = follow(page, base + "type=1&id=5");
        assertEquals(PetDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals("5", pet.getStringExtra("petId"));
        Intent goods = follow(page, base + "type=2&id=6");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("6", goods.getStringExtra("goodsId"));
        Intent service = follow(page, base + "type=3&id=7");
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("7", service.getStringExtra("serviceId"));
        Intent adopt = follow(page, base + "type=4&id=8");
        assertEquals(AdoptPetDetailActivity2.class.getName(), adopt.getComponent().getClassName());
        assertEquals("8", adopt.getStringExtra("id"));
        // a native link without an id loads as a page
        assertNull(follow(page, "https://www.pets.example/a?shareType=-1&type=1"));

        host.tap("iv_share");
        assertTrue(host.current() instanceof ShareActivityDialogActivity);
        // Tapping the dialog's background closes the ad's share dialog.
        host.tap("rl_share_bg");
        assertTrue(host.current() instanceof AdvertisementActivity);
    }

    @Test
    public void anAgreementPageKeepsItsDocumentAfterAnotherScreen() {
        AppHost host = new AppHost();
        AgreementActivity privacy = host.open(AgreementActivity.class, new Intent().putExtra("agreement", 1));
        WebView web = (WebView) host.find("webView");
        // Puts a second agreement page on top and closes it, which tests that the first page
        // survives being covered.
        host.open(AgreementActivity.class, new Intent().putExtra("agreement", 2));
        host.tap("rl_close");
        // Checks identity, so the same instance must return rather than a recreated page; its
        // WebView must still be alive and still hold its own document.
        assertTrue(host.current() == privacy);
        assertFalse("page destroyed", shadowOf(web).wasDestroyCalled());
        assertEquals(BaseInterface.YSQKXY, shadowOf(web).getLastLoadedUrl());
    }
}
