/*
 * Three tests of the market's edge rules: being logged out, a sold pet, buying one's own pet, the
 * seller's delivery methods, empty lists and a pet under review. They share one server per class,
 * so records added here stay in its store. Each part logs in as the needed user and then makes a
 * new AppHost, since a host is made after login. Counts of store records taken before and after an
 * action prove that a refused action added nothing.
 */
package com.ralnezo.petmarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.pet.PetCommitOrderActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.pet.RecommendPetPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules buying and browsing rest on: login, sold and own pets, the seller's delivery methods, empty and missing pets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PetMarketRulesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static Intent detail(String petId) {
        // The detail screen learns its pet only from the "petId" extra.
        return new Intent(RuntimeEnvironment.getApplication(), PetDetailActivity.class).putExtra("petId", petId);
    }

    @Test
    public void buyingAndFavouritesNeedLoginAnUnsoldPetAndSomeoneElses() {
        // Logged out: buying and the favourite button send to the login screen and change nothing.
        AppHost host = new AppHost();
        // The host is made with no login.
        Activity pet = host.open(PetDetailActivity.class, detail("2"));
        // The count before the taps proves below that nothing was added.
        int favourites = Screens.records("favourites").size();
        // Clicked directly, so the screen the click starts is read from the shadow's queue and not
        // followed.
        host.find("img_like").performClick();
        // Reading the started screen consumes it, so the later check sees the buy click's own
        // intent.
        assertEquals("com.ralnezo.ui.login.LoginActivity", shadowOf(pet).getNextStartedActivity().getComponent().getClassName());
        // Clicks are debounced until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
        host.find("tv_buy").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.ralnezo.ui.login.LoginActivity", shadowOf(pet).getNextStartedActivity().getComponent().getClassName());
        assertEquals(favourites, Screens.records("favourites").size());

        // A sold pet (none left) cannot be bought.
        AppHost.login("13800000001", "123456");
        // A new host after login, since the first one was made logged out.
        host = new AppHost();
        pet = host.open(PetDetailActivity.class, detail("6"));
        assertEquals("已出售", Screens.text(host, "tv_buy"));
        host.tap("tv_buy");
        assertEquals("已出售", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the same detail screen on top.
        assertTrue(host.current() == pet);

        // The seller cannot buy their own pet: the API stand-in refuses the order.
        AppHost.login("13800000002", "123456");
        host = new AppHost();
        host.open(PetDetailActivity.class, detail("2"));
        host.tap("tv_buy");
        assertTrue(host.current() instanceof PetCommitOrderActivity);
        int orders = Screens.records("orders").size();
        // The agreement is checked first, so the only refusal left is the server's.
        host.tap("ll_xy");
        host.tap("tv_paid");
        assertEquals("不能购买自己发布的宠物", ShadowToast.getTextOfLatestToast());
        // The order count is unchanged and the page stays open.
        assertEquals(orders, Screens.records("orders").size());
        assertTrue(host.current() instanceof PetCommitOrderActivity);
    }

    @Test
    public void orderPageFollowsTheSellersDeliveryMethods() {
        // A buyer without any address.
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13800009902");
        user.addProperty("password", "123456");
        user.addProperty("username", "13800009902");
        user.addProperty("nickname", "新买家");
        user.addProperty("type", "1");
        // The new buyer has no address record at all.
        AppHost.server().store().add("users", user);
        AppHost.login("13800009902", "123456");

        // Delivery only (汽运, 空运, 快递): no pickup choice; without an address it cannot be sent.
        AppHost host = new AppHost();
        // The order page is opened directly with the pet id, without going through the detail.
        host.open(PetCommitOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetCommitOrderActivity.class).putExtra("petId", "4"));
        assertEquals(View.GONE, host.find("ll_rb").getVisibility());
        assertEquals(View.VISIBLE, host.find("ll_ps").getVisibility());
        assertEquals(View.GONE, host.find("ll_zt").getVisibility());
        assertEquals(View.VISIBLE, host.find("ll_no_address").getVisibility());
        host.tap("ll_yf");
        // Three delivery rows, matching the three methods this seller offers.
        assertEquals(3, Screens.rows((RecyclerView) host.find("rv_filter")));
        // The popup is closed so the agreement and submit buttons can be reached.
        host.tap("img_close");
        host.tap("ll_xy");
        host.tap("tv_paid");
        // With delivery only and no address, submit is refused for the missing address.
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());

        // Self pickup only: the pickup panel without the choice, and the freight cannot be changed.
        host = new AppHost();
        host.open(PetCommitOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetCommitOrderActivity.class).putExtra("petId", "3"));
        assertEquals(View.GONE, host.find("ll_rb").getVisibility());
        assertEquals(View.VISIBLE, host.find("ll_zt").getVisibility());
        assertEquals(View.VISIBLE, host.find("tv_zt_tip").getVisibility());
        // ll_yf is disabled, so the freight cannot be changed for a pickup-only pet.
        assertFalse(host.find("ll_yf").isEnabled());
        assertEquals("自提", Screens.text(host, "tv_ps"));
        // Pickup adds no freight, so the total is the pet price alone.
        assertEquals("1800.00", Screens.text(host, "tv_paid_money"));
    }

    @Test
    public void emptyListsAndMissingPets() {
        // No login is needed for browsing.
        AppHost host = new AppHost();
        // No boutique birds: the list gives way to the empty view.
        host.open(RecommendPetPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecommendPetPageActivity.class).putExtra("cityCode", "00000"));
        host.tap("ll_all");
        // Row 3 of the category filter is the bird category, as the tab text then shows.
        host.tapItem("rv_filter", 3);
        assertEquals("鸟儿", Screens.text(host, "tv_tab1"));
        assertEquals(View.VISIBLE, host.find("rel_empty").getVisibility());
        // The empty view is shown and the refresh list is hidden, not left empty.
        assertEquals(View.GONE, host.find("refresh_layout").getVisibility());

        // A pet still under review is not shown.
        host = new AppHost();
        // Pet 13 is refused by the server, so the screen shows a toast and leaves the price blank.
        host.open(PetDetailActivity.class, detail("13"));
        assertEquals("宠物不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(host, "tv_price"));
    }
}
