/*
 * Drives ReleaseServiceActivity3 through AppHost as a logged-in merchant. The first test fills the
 * form: main image, service type, applicable pets chosen in RelevantPetsTypesActivity and returned
 * by PublishSteps.returnResult, title, price, description, intro image, a validity range from two
 * date pickers and the booking choice, then checks the saved "services" record. The second checks
 * the first three refusals and that nothing is stored. The third checks that deleting one chip in
 * the pet picker keeps the rest and only the rest reach the form.
 */
package com.ralnezo.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.pet.RelevantPetsTypesActivity;
import com.ralnezo.ui.service.ReleaseServiceActivity3;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a service with ReleaseServiceActivity3 (type, pets, price, validity, booking). */
@RunWith(RobolectricTestRunner.class)
public class PublishServiceTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void publishedServiceIsStoredForReview() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        Activity form = host.open(ReleaseServiceActivity3.class, new Intent());

        PublishSteps.pickMedia(host, "rv_gg", AppHost.image("svc_main.png"));
        host.tap("ll_type");
        // Row 2 shows 训练 and is saved as typeId "3" with that name.
        host.tapItem("rv_type", 2);
        assertEquals("训练", PublishSteps.text(host, "tv_type"));

        host.tap("ll_pet");
        assertTrue(host.current() instanceof RelevantPetsTypesActivity);
        // tapInRow ticks the row's check box, not the row itself.
        PublishSteps.tapInRow(host, "狗狗", "checkbox");
        PublishSteps.returnResult(host, form, () -> host.tap("tv_right"));
        assertEquals("狗狗", PublishSteps.text(host, "tv_pet"));

        host.type("et_title", "幼犬定点如厕训练");
        host.type("et_price", "300");
        host.type("et_describe", "上门训练三次，教会定点如厕");
        PublishSteps.pickMedia(host, "rv_js", AppHost.image("svc_intro.png"));

        // validity: the start date picker, then (after a moment) the end date picker
        host.tap("ll_time");
        // The first tv_finish confirms the start date; the end date picker is posted with a delay,
        // so idleFor lets it open before the second tv_finish.
        host.tap("tv_finish");
        PublishSteps.idleFor(host, 600);
        host.tap("tv_finish");
        // Both dates are set only when tv_time shows them joined by 至.
        assertTrue(PublishSteps.text(host, "tv_time").contains("至"));

        host.tap("ll_yuyue");
        // Row 1 is saved as isReservation "1".
        host.tapItem("rv_yuyue", 1);
        assertEquals("是", PublishSteps.text(host, "tv_yuyue"));

        host.tap("tv_release");
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());

        List<JsonObject> saved = PublishSteps.records("services", "title", "幼犬定点如厕训练");
        assertEquals(1, saved.size());
        JsonObject s = saved.get(0);
        assertEquals("1002", s.get("userId").getAsString());
        assertEquals("3", s.get("typeId").getAsString());
        assertEquals("训练", s.get("serviceTypeName").getAsString());
        assertEquals(300.0, s.get("price").getAsDouble(), 0.001);
        assertEquals("1", s.get("isReservation").getAsString());
        assertEquals("狗狗", s.getAsJsonArray("servicePetTypes").get(0).getAsJsonObject().get("petTypeName").getAsString());
        // A new service is saved with status "0", matching the awaiting review toast.
        assertEquals("0", s.get("status").getAsString());
        // Two images: the main one from rv_gg and the intro one from rv_js.
        assertEquals(2, s.getAsJsonArray("serviceImgs").size());
        // Both times are stored as number strings; the start may equal the end, since both pickers
        // were confirmed unchanged.
        assertTrue(Long.parseLong(s.get("effectiveStartTime").getAsString()) <= Long.parseLong(s.get("effectiveEndTime").getAsString()));
    }

    @Test
    public void requiredFieldsAreRefusedWithTheFormsMessages() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        host.open(ReleaseServiceActivity3.class, new Intent());
        int before = AppHost.server().store().all("services").size();

        host.tap("tv_release");
        assertEquals("请添加主图", ShadowToast.getTextOfLatestToast());
        PublishSteps.pickMedia(host, "rv_gg", AppHost.image("svc_main2.png"));
        host.tap("tv_release");
        assertEquals("请选择服务类目", ShadowToast.getTextOfLatestToast());
        host.tap("ll_type");
        host.tapItem("rv_type", 0);
        host.tap("tv_release");
        assertEquals("请选择适用宠物", ShadowToast.getTextOfLatestToast());
        // The refused releases added no service.
        assertEquals(before, AppHost.server().store().all("services").size());
    }

    @Test
    public void removingOneChosenPetKeepsTheOthers() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        Activity form = host.open(ReleaseServiceActivity3.class, new Intent());
        host.tap("ll_pet");
        // Each category tap is followed by a breed tap; each chosen breed becomes a chip in
        // fl_select.
        PublishSteps.tapText(host, "小型犬");
        PublishSteps.tapText(host, "泰迪");
        PublishSteps.tapText(host, "中型犬");
        PublishSteps.tapText(host, "柯基");

        // the chip of 泰迪 is removed; 柯基 stays chosen
        ViewGroup chips = (ViewGroup) host.find("fl_select");
        int name = host.current().getResources().getIdentifier("tv_name", "id", host.current().getPackageName());
        int del = host.current().getResources().getIdentifier("iv_del", "id", host.current().getPackageName());
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("泰迪".equals(((TextView) chips.getChildAt(i).findViewById(name)).getText().toString())) {
                chips.getChildAt(i).findViewById(del).performClick();
                host.settle();
                break;
            }
        }
        // Only 柯基 is left, and it alone comes back to tv_pet.
        assertEquals(1, chips.getChildCount());
        assertEquals("柯基", ((TextView) chips.getChildAt(0).findViewById(name)).getText().toString());
        PublishSteps.returnResult(host, form, () -> host.tap("tv_right"));
        assertEquals("柯基", PublishSteps.text(host, "tv_pet"));
    }
}
