/*
 * Checks the refusals around adoption applications against the test API server. An empty form is
 * walked field by field, and then three submissions that must fail are made. Each time the test
 * asserts the latest toast and that the adoptOrders collection did not grow. The tests sign in as
 * AdoptApplyTest's USER and count records straight from the server's store.
 */
package com.ralnezo.adoption;

import android.content.Intent;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.adoptapp.mine.user.ApplyPetAdoptActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ralnezo.adoption.AdoptApplyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules applying rests on: the form names its first gap and sends nothing; an adopted pet cannot be applied
 * for; the server refuses a second live application for one pet and an application for one's own listing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdoptApplyRulesTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /**
     * Fills every field the form requires with valid choices, so the only thing left to refuse a
     * submit is the server rule under test.
     */
    private static void fillForm(AppHost host) {
        host.tap("rb_sex_woman");
        host.tap("rb_age_80");
        host.tap("rb_exp_no");
        host.type("et_address", "杭州市");
        host.tap("rb_house_whole");
        host.tap("rb_marital_married");
        host.type("et_job", "工程师");
    }

    @Test
    public void formNamesItsFirstGap() {
        AppHost.login(AdoptApplyTest.USER, "123456");
        AppHost host = new AppHost();
        // Counting orders before and after proves that the refused submits never became new
        // records on the server.
        int before = AppHost.server().store().all("adoptOrders").size();
        host.open(ApplyPetAdoptActivity.class, new Intent().putExtra("id", "8702"));
        host.tap("tv_submit");
        // Each submit names only the first empty field in form order, and filling that field moves
        // the message on to the next one. Experience, housing and marital status are filled along
        // the way, and no toast for them is checked.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        host.tap("rb_sex_man");
        host.tap("tv_submit");
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        host.tap("rb_age_00");
        host.tap("rb_exp_yes");
        host.tap("tv_submit");
        assertEquals("请填写所在地区", ShadowToast.getTextOfLatestToast());
        host.type("et_address", "杭州市");
        host.tap("rb_house_share");
        host.tap("rb_marital_love");
        host.tap("tv_submit");
        assertEquals("请填写职业状况", ShadowToast.getTextOfLatestToast());
        // After four refusals the form is still the current screen, so none of them closed it.
        assertTrue(host.current() instanceof ApplyPetAdoptActivity);
        assertEquals(before, AppHost.server().store().all("adoptOrders").size());
    }

    @Test
    public void adoptedPetOwnListingAndSecondApplicationAreRefused() {
        AppHost.login(AdoptApplyTest.USER, "123456");
        AppHost host = new AppHost();
        int before = AppHost.server().store().all("adoptOrders").size();

        // already adopted: the button says so and opens nothing
        host.open(AdoptPetDetailActivity2.class, new Intent().putExtra("id", "8703"));
        assertEquals("已领养", text(host, "tv_adopt"));
        host.tap("tv_adopt");
        assertEquals("宠物已被领养", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof AdoptPetDetailActivity2);

        // one live application per pet (8712 waits for signing on 8705)
        AppHost second = new AppHost();
        second.open(ApplyPetAdoptActivity.class, new Intent().putExtra("id", "8705"));
        fillForm(second);
        second.tap("tv_submit");
        assertEquals("您已申请过该宠物", ShadowToast.getTextOfLatestToast());
        assertTrue(second.current() instanceof ApplyPetAdoptActivity);

        // one's own listing
        AppHost third = new AppHost();
        third.open(ApplyPetAdoptActivity.class, new Intent().putExtra("id", "8704"));
        fillForm(third);
        third.tap("tv_submit");
        assertEquals("不能申请领养自己发布的宠物", ShadowToast.getTextOfLatestToast());
        // Neither refused application added an order, even though the form was completely filled.
        assertEquals(before, AppHost.server().store().all("adoptOrders").size());
    }
}
