/*
 * Checks the seckill and flash-sale screens and the flow a merchant uses to sign goods up for the
 * seckill. Each screen is opened with an ActiveEntity parsed from one of the two JSON constants
 * and itemType 0. This happens after a login and after the activityItems records are restored, so
 * the expected lists start from a known state. The sign-up path crosses three activities:
 * SkillActivity opens ActiveSignUpActivity, which opens ActiveSelectProductActivity. The pick goes
 * back by feeding the selection screen's result code and intent to the sign-up screen. The
 * sign-up's success is fed to SkillActivity, which then shows the new goods.
 */
package com.ralnezo.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.active.ActiveSelectProductActivity;
import com.ralnezo.ui.active.ActiveSignUpActivity;
import com.ralnezo.ui.active.FlashSaleActivity;
import com.ralnezo.ui.active.SkillActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flash sale and seckill lists; a merchant signs one of their goods up for the seckill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActiveSignUpTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * The activity is parsed by Gson into ActiveEntity, so the screen reads its title and type
     * from the same JSON the test asserts on.
     */
    private static Intent open(Class<? extends Activity> type, String activity) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("activeEntity", new Gson().fromJson(activity, ActiveEntity.class)).putExtra("itemType", 0);
    }

    /**
     * The two activities differ in id, title, type and timeType, and share the same endTime.
     */
    private static final String SECKILL = "{\"id\":\"32\",\"title\":\"技能秒杀\",\"type\":\"0\",\"timeType\":\"0\",\"endTime\":4102444800000}";
    private static final String FLASH = "{\"id\":\"31\",\"title\":\"每日闪购\",\"type\":\"1\",\"timeType\":\"1\",\"endTime\":4102444800000}";

    @Test
    public void merchantSignsGoodsUpForTheSeckill() {
        AppHost.login("13800000002", "123456");
        Shop.restore("activityItems");
        AppHost host = new AppHost();
        SkillActivity skill = host.open(SkillActivity.class, open(SkillActivity.class, SECKILL));
        assertEquals("技能秒杀", Shop.text(host, "tv_title"));
        assertEquals(Arrays.asList("皇家成犬粮 全价犬粮", "羽毛逗猫棒", "麦富迪牛骨磨牙棒", "渴望六种鱼猫粮"),
                Shop.rowTexts(Shop.list(host, "rv_order"), "tv_title"));
        // The sign-up entry is expected for this merchant login; the flash-sale test checks that a
        // plain user sees it hidden.
        assertTrue(Shop.shown(host.find("ll_sign_up")));

        host.tap("ll_sign_up");
        ActiveSignUpActivity signUp = (ActiveSignUpActivity) host.current();
        assertEquals("技能秒杀", Shop.text(host, "tv_active_type"));
        assertEquals("匹配商品", Shop.text(host, "tv_item_type"));
        // Stock and goods are asked for first.
        host.tap("tv_sure");
        assertEquals("请选择输入库存", ShadowToast.getTextOfLatestToast());
        host.type("et_stock", "10");
        host.tap("tv_sure");
        assertEquals("请选择匹配商品", ShadowToast.getTextOfLatestToast());

        // The merchant's goods on the shelf; the cat sticks are picked.
        host.tap("ll_item_type");
        Activity select = host.current();
        assertTrue(select instanceof ActiveSelectProductActivity);
        List<String> mine = Shop.rowTexts(Shop.list(host, "rv_order"), "tv_title");
        assertTrue(mine.toString(), mine.contains("网易严选猫条 15支装") && !mine.contains("比瑞吉柔软猫窝"));
        host.tapItem("rv_order", mine.indexOf("网易严选猫条 15支装"));
        // The selection screen's result code and intent are handed to the sign-up screen
        // explicitly with receiveResult before its fields are read.
        shadowOf(signUp).receiveResult(new Intent(signUp, ActiveSelectProductActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.settle();
        assertEquals("网易严选猫条 15支装", Shop.text(host, "tv_select_pet"));
        assertEquals("28.40元", Shop.text(host, "tv_price"));
        // 9 折: the price follows the discount.
        ViewGroup counter = (ViewGroup) host.find("tv_num");
        Shop.tap(host, counter.findViewById(Shop.id("rl_sub")));
        assertEquals("26.91元", Shop.text(host, "tv_price"));

        host.tap("tv_sure");
        assertEquals("参加活动成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof SkillActivity);
        // get(1) takes the second activityItems record for item 3004, the one this sign-up adds,
        // and checks the discount it was saved with.
        assertEquals("0.9", Shop.field(Shop.records("activityItems", "itemId", "3004").get(1), "discount"));
        // The sign-up screen has closed, so SkillActivity is given RESULT_OK by hand before its
        // list is read again.
        shadowOf(skill).receiveResult(new Intent(skill, ActiveSignUpActivity.class), Activity.RESULT_OK, null);
        host.settle();
        assertTrue(Shop.rowTexts(Shop.list(host, "rv_order"), "tv_title").contains("网易严选猫条 15支装"));

        // Signing the same goods up again is refused.
        host.tap("ll_sign_up");
        host.type("et_stock", "5");
        host.tap("ll_item_type");
        select = host.current();
        List<String> again = Shop.rowTexts(Shop.list(host, "rv_order"), "tv_title");
        host.tapItem("rv_order", again.indexOf("网易严选猫条 15支装"));
        // The selection screen has finished, so the current activity is the second sign-up screen,
        // and it receives the pick.
        ActiveSignUpActivity second = (ActiveSignUpActivity) host.current();
        shadowOf(second).receiveResult(new Intent(second, ActiveSelectProductActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.settle();
        host.tap("tv_sure");
        assertEquals("该商品已报名此活动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlainUserSeesTheFlashSaleWithoutSignUp() {
        AppHost.login("13800000001", "123456");
        Shop.restore("activityItems");
        AppHost host = new AppHost();
        host.open(FlashSaleActivity.class, open(FlashSaleActivity.class, FLASH));
        assertEquals("每日闪购", Shop.text(host, "tv_title"));
        assertEquals(Arrays.asList("麦富迪鸡肉干 100g", "网易严选猫条 15支装", "耐咬发声球", "麦富迪牛骨磨牙棒"),
                Shop.rowTexts(Shop.list(host, "rv_order"), "tv_title"));
        // For a plain user the sign-up entry is GONE, not just invisible.
        assertEquals(android.view.View.GONE, host.find("ll_sign_up").getVisibility());
    }
}
