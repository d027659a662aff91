/*
 * Drives NewReleasePetActivity under Robolectric through AppHost, which opens screens, follows the
 * activities they start and answers the app's API calls from the server store that
 * AppHost.server() exposes. The first test fills every field, goes through the breed and city
 * pickers and back by PublishSteps.returnResult, then checks the toast, the move to
 * MyReleaseActivity and the newest matching "pets" record field by field. The second taps release
 * after each missing field and checks the refusal message for it, so its order follows the order
 * the form checks fields in, and it ends with no pet saved. Both log in as the merchant and call
 * PublishSteps.loadCities first, because the city picker reads the application's lists.
 */
package com.ralnezo.publish;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.ui.pet.ChoosePetActivity;
import com.ralnezo.ui.pet.NewReleasePetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a pet for sale with NewReleasePetActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishPetTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void publishedPetAppearsInMyReleases() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        // Counted before publishing so the last check can require exactly two new uploads, one for
        // each picked image, whatever earlier tests uploaded.
        int uploads = AppHost.server().store().all("uploads").size();
        PublishSteps.loadCities();
        // where the app last located the phone
        Hawk.put("latitude", "30.2775");
        // The form takes its position from these Hawk keys: the saved pet must carry exactly these
        // two strings.
        Hawk.put("longitude", "120.1655");
        AppHost host = new AppHost();
        // Kept so returnResult can check that each picker comes back to this same form.
        Activity form = host.open(NewReleasePetActivity.class, new Intent());

        PublishSteps.pickMedia(host, "rv_ad", AppHost.image("pet_ad.png"));
        host.type("et_des", "两个月的柯基，已打一针疫苗，亲人不咬人");
        PublishSteps.pickMedia(host, "rv_des", AppHost.image("pet_intro.png"));

        // 汪汪 is the preselected category; its breeds come from the pet types
        host.tap("ll_breed");
        assertTrue(host.current() instanceof ChoosePetActivity);
        assertEquals("汪汪", PublishSteps.text(host, "tv_title"));
        PublishSteps.tapText(host, "柯基");
        // returnResult runs the confirm tap and fails, printing the view tree, unless the picker
        // is finishing and the form is on top again.
        PublishSteps.returnResult(host, form, () -> host.tap("tv_right"));
        assertEquals("柯基", PublishSteps.text(host, "tv_breed"));

        host.tap("ll_age");
        // Confirming without scrolling keeps the age picker's preselected value.
        host.tap("tv_confirm");
        host.tap("ll_city");
        // Index 0 of each list from loadCities gives the province and city whose names are joined
        // in tv_city below.
        host.tapItem("rv_province", 0);
        host.tapItem("rv_city", 0);
        assertEquals("浙江省杭州市", PublishSteps.text(host, "tv_city"));

        // 第二针 of vaccine, 一次 of deworming
        host.tapItem("rv_zhen", 1);
        host.tapItem("rv_chong", 0);
        host.type("et_price", "2600");
        // ll_cb0 is the delivery that needs et_kd_price (the second test gets the express price
        // message right after tapping it); with ll_cb3 also on, the record holds postageType "3,0"
        // and postage "50,0".
        host.tap("ll_cb0");
        host.type("et_kd_price", "50");
        host.tap("ll_cb3");
        // Without tv_agree the release is refused with the last message of the second test.
        host.tap("tv_agree");
        host.tap("tv_release");

        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MyReleaseActivity);
        // host.tree() is the failure message, so a missing row shows the whole screen.
        assertTrue(host.tree(), PublishSteps.screen(host).contains("宠物级柯基"));

        List<JsonObject> saved = PublishSteps.records("pets", "petTypeName", "柯基");
        // The newest match is taken as the last one, since other pets of this breed may be in the
        // store.
        JsonObject pet = saved.get(saved.size() - 1);
        assertEquals("1002", pet.get("userId").getAsString());
        assertEquals(2600.0, pet.get("price").getAsDouble(), 0.001);
        assertEquals("3,0", pet.get("postageType").getAsString());
        assertEquals("50,0", pet.get("postage").getAsString());
        assertEquals("330100", pet.get("citycode").getAsString());
        assertEquals("30.2775", pet.get("latitude").getAsString());
        assertEquals("120.1655", pet.get("longitude").getAsString());
        assertEquals("2", pet.get("vaccineCount").getAsString());
        assertEquals("1", pet.get("killWormCount").getAsString());
        assertEquals(2, pet.getAsJsonArray("petImgs").size());
        // both images went through Qiniu's upload client to the stand-in's image host, and the form
        // posted them under that host
        assertEquals(uploads + 2, AppHost.server().store().all("uploads").size());
        // The icon is a URL under QINIU_BASE, so the form posted the uploaded address, not a local
        // file path.
        assertTrue(pet.get("icon").getAsString().startsWith(com.ralnezo.base.BaseInterface.QINIU_BASE));
    }

    @Test
    public void requiredFieldsAreRefusedWithTheFormsMessages() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        PublishSteps.loadCities();
        AppHost host = new AppHost();
        Activity form = host.open(NewReleasePetActivity.class, new Intent());
        // Baseline so the final check proves the refusals wrote nothing.
        int before = AppHost.server().store().all("pets").size();

        // Each release tap shows only the first missing field's message; filling that field
        // exposes the next one.
        host.tap("tv_release");
        assertEquals("请输入宠物介绍", ShadowToast.getTextOfLatestToast());
        host.type("et_des", "一只乖巧的小猫");
        host.tap("tv_release");
        assertEquals("请上传宠物广告图", ShadowToast.getTextOfLatestToast());
        PublishSteps.pickMedia(host, "rv_ad", AppHost.image("pet_ad2.png"));
        host.tap("tv_release");
        assertEquals("请上传宠物介绍图", ShadowToast.getTextOfLatestToast());
        PublishSteps.pickMedia(host, "rv_des", AppHost.image("pet_intro2.png"));
        host.tap("tv_release");
        assertEquals("请选择宠物品种", ShadowToast.getTextOfLatestToast());

        // 喵喵: its breeds, and a new category clears the breed chosen before
        host.tapItem("rv_type", 1);
        host.tap("ll_breed");
        assertEquals("喵喵", PublishSteps.text(host, "tv_title"));
        PublishSteps.tapText(host, "布偶猫");
        PublishSteps.returnResult(host, form, () -> host.tap("tv_right"));
        assertEquals("布偶猫", PublishSteps.text(host, "tv_breed"));
        // Going back to row 0 empties tv_breed, so the breed chosen for the other category can't
        // be released with it.
        host.tapItem("rv_type", 0);
        assertEquals("", PublishSteps.text(host, "tv_breed"));
        host.tap("tv_release");
        assertEquals("请选择宠物品种", ShadowToast.getTextOfLatestToast());
        // the breed by search: a result goes straight back to the form
        host.tap("ll_breed");
        // setQuery with submit false only filters; settle lets the result list fill before the
        // tap, and a result tap closes the picker without tv_right.
        host.tap("rl_search");
        ((androidx.appcompat.widget.SearchView) host.find("searchview")).setQuery("泰", false);
        host.settle();
        PublishSteps.returnResult(host, form, () -> PublishSteps.tapTextIn(host, host.find("rv_search"), "泰迪"));
        assertEquals("泰迪", PublishSteps.text(host, "tv_breed"));

        host.tap("tv_release");
        assertEquals("请选择发货城市", ShadowToast.getTextOfLatestToast());
        host.tap("ll_city");
        // Row 1 is the second province of loadCities, which has a single city, so row 0 is the
        // only choice.
        host.tapItem("rv_province", 1);
        host.tapItem("rv_city", 0);
        host.tap("tv_release");
        assertEquals("请输入宠物价格", ShadowToast.getTextOfLatestToast());
        host.type("et_price", "1800");
        host.tap("ll_cb0");
        host.tap("tv_release");
        assertEquals("请输入快递价格", ShadowToast.getTextOfLatestToast());
        // A second tap turns ll_cb0 off again, leaving no delivery option at all.
        host.tap("ll_cb0");
        host.tap("tv_release");
        assertEquals("请最少选择一种配送方式", ShadowToast.getTextOfLatestToast());
        host.tap("ll_cb3");
        host.tap("tv_release");
        assertEquals("请承诺同意宠都发布协议", ShadowToast.getTextOfLatestToast());

        // Every refusal kept the form open and no pet was added.
        assertTrue(host.current() == form);
        assertEquals(before, AppHost.server().store().all("pets").size());
    }
}
