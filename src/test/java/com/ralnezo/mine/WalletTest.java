/*
 * Drives the wallet screens of the user logged in as Mine.MERCHANT end to end under Robolectric
 * and checks each screen against the wallet record of user 1002 in the server's store. The helpers
 * wallet and money read that record fresh on every call, so a figure taken before an action can be
 * compared with one read after it. Each test logs in, opens its screen through a new AppHost and
 * acts by tapping or typing view ids. Two tests change seeded data in the store and put it back in
 * a finally block so that later tests see the seeded values.
 */
package com.ralnezo.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.apiserver.ApiServer;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.my.wallet.BindAlipayAccountActivity2;
import com.ralnezo.ui.my.wallet.InComeDetailActivity;
import com.ralnezo.ui.my.wallet.TiXianSuccessActivity;
import com.ralnezo.ui.my.wallet.WalletActivity;
import com.ralnezo.ui.my.wallet.WithDrawMoneyActivity2;
import com.ralnezo.ui.wallet.BillCommonActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The wallet: balance, income details with type and year filters, a record's detail, and a withdrawal to a bound
 * Alipay account after an SMS check, with its result (success screen, or the failure popup).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    /**
     * Runs AppHost.server() once before any test of the class, so the server exists before the
     * first login.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    private static JsonObject wallet() {
        // Looks the wallet up by userId 1002 on every call instead of keeping it, so values read
        // after an action show what the server stored.
        return AppHost.server().store().find("wallets", "userId", "1002");
    }

    private static double money(String field) {
        // A non-numeric value makes Double.parseDouble throw NumberFormatException, which fails
        // the test.
        return Double.parseDouble(Mine.field(wallet(), field));
    }

    @Test
    public void balanceDetailsFilterAndRecord() {
        AppHost.login(Mine.MERCHANT, "123456");
        AppHost host = new AppHost();
        host.open(WalletActivity.class, new Intent());
        // The total shown is withdrawable plus frozen, formatted with the same %.2f pattern the
        // assertion uses; for example 150.5 and 20 give "170.50". String.format follows the
        // default locale, so a comma decimal separator would change the expected text as well.
        assertEquals(String.format("%.2f", money("canWithdraw") + money("frozenPrice")), Mine.text(host, "tv_money"));
        assertEquals(String.format("%.2f", money("canWithdraw")), Mine.text(host, "tv_withdraw_money"));

        host.tap("ll_record");
        assertTrue(host.current() instanceof InComeDetailActivity);
        List<String> rows = Mine.rows(host.find("rv_order"));
        // Both names show before any filter is applied, so the unfiltered list holds more than one
        // kind of record.
        assertTrue(rows.toString(), rows.toString().contains("皇家成犬粮"));
        assertTrue(rows.toString(), rows.toString().contains("纯种泰迪幼犬"));

        // year filter: 2023 holds only the shop promotion
        pickYear(host, 2023);
        // The year label is the picked year followed by 年, and the list reloads to the single
        // record of that year.
        assertEquals("2023年", Mine.text(host, "tv_time"));
        rows = Mine.rows(host.find("rv_order"));
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("店铺推广"));
        // Moves the year off 2023, whose only record is not goods, so the goods filter below has a
        // goods record to show.
        pickYear(host, 2022);

        // type filter: goods only
        host.tap("tv_sx");
        // Position 2 of the filter list is the goods entry, as the label asserted next confirms,
        // and tapping tv_sure applies the choice.
        host.tapItem("rv_filter", 2);
        host.tap("tv_sure");
        assertEquals("商品", Mine.text(host, "tv_sx"));
        rows = Mine.rows(host.find("rv_order"));
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("皇家成犬粮"));

        // Tapping the first row, now the only one, opens its detail in BillCommonActivity.
        host.tapItem("rv_order", 0);
        assertTrue(host.current() instanceof BillCommonActivity);
        assertEquals("皇家成犬粮 全价犬粮", Mine.text(host, "tv_title2"));
        // Income is shown with a leading plus and two decimals; the debit in the last test shows a
        // minus instead, as "-30.00".
        assertEquals("+89.00", Mine.text(host, "tv_money"));
        assertEquals("微信", Mine.text(host, "tv_pay_type"));
        assertEquals("订单号:G202406010001", Mine.text(host, "tv_product_des"));
    }

    /** Turns the year wheel of the date picker and confirms. */
    private static void pickYear(AppHost host, int year) {
        host.tap("tv_time");
        // The picker opens as a dialog, so its wheels are searched in the latest dialog's window
        // rather than in the activity's views. The first NumberPicker found is taken as the year
        // wheel.
        NumberPicker wheel = firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.setValue(year);
        // The caller checks the label and the list only after this confirming tap.
        host.tap("tv_finish");
    }

    private static NumberPicker firstWheel(View v) {
        // Searches depth first with children in order and returns a NumberPicker as soon as it
        // meets one, so a wheel placed earlier in the layout wins over any later one.
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when the tree holds no NumberPicker; pickYear would then fail with a
        // NullPointerException at setValue.
        return null;
    }

    @Test
    public void withdrawToABoundAlipayAccountAfterSmsCheck() {
        AppHost.login(Mine.MERCHANT, "123456");
        // The saved account and real name are cleared before the screen opens, so it shows no
        // bound account and the bind step below can be reached. The other withdrawal tests put
        // both keys instead, which skips binding.
        Hawk.delete("alipayAccount");
        Hawk.delete("realName");
        // The withdrawable balance is read before any action, so the end of the test can check
        // that it fell by exactly the amount withdrawn.
        double before = money("canWithdraw");
        AppHost host = new AppHost();
        host.open(WithDrawMoneyActivity2.class, new Intent().putExtra("isMerchant", true));

        // no account yet: bind one
        host.tap("ll_bind_account");
        assertTrue(host.current() instanceof BindAlipayAccountActivity2);
        host.tap("tv_start");
        // Tapping start with the name still empty only shows the name prompt, and the same form
        // then takes the typed name and account.
        assertEquals("请输入真实姓名", Mine.toast());
        host.type("et_name", "王萌");
        host.type("et_account", "13800000002");
        host.tap("tv_start");
        // Once binding returns to the withdrawal screen, the account line shows the name and the
        // account joined by one space.
        assertEquals("王萌 13800000002", Mine.text(host, "tv_account"));

        // more than the balance is refused before any check
        host.type("et_money", String.valueOf(before + 1));
        host.tap("tv_withdraw");
        assertEquals("提现金额不能大于账户余额", Mine.toast());

        host.type("et_money", "100");
        host.tap("tv_withdraw");
        // An amount within the balance opens the verification popup, and the code sent to the
        // merchant's number can then be read back from ApiServer.lastSmsCode.
        assertNotNull(Mine.popup());
        String code = ApiServer.lastSmsCode(Mine.MERCHANT);
        assertNotNull(code);
        ((VerificationCodeView) host.find("icv")).getEditText().setText(code);
        host.settle();

        assertTrue(host.current() instanceof TiXianSuccessActivity);
        assertEquals("100.00", Mine.text(host, "tv_money"));
        // The bound account 13800000002 is masked to its first three and last four digits.
        assertEquals("138****0002", Mine.text(host, "tv_account"));
        // The server took exactly 100 off the withdrawable balance; the 0.001 delta absorbs double
        // rounding.
        assertEquals(before - 100, money("canWithdraw"), 0.001);
        // The last withdrawal record of user 1002 is taken as the one just made, which relies on
        // new records being added at the end of the list.
        assertEquals("100.00", Mine.field(Mine.records("withdrawals", "userId", "1002").get(Mine.records("withdrawals", "userId", "1002").size() - 1), "transAmount"));
    }

    @Test
    public void refusedWithdrawalShowsTheFailurePopup() {
        AppHost.login(Mine.MERCHANT, "123456");
        // Storing an account and a name before the screen opens skips the bind step, so the screen
        // offers the withdrawal at once.
        Hawk.put("alipayAccount", "13800000002");
        Hawk.put("realName", "王萌");
        AppHost host = new AppHost();
        host.open(WithDrawMoneyActivity2.class, new Intent().putExtra("isMerchant", true));
        // the balance drops on the server after the screen has loaded it
        String was = Mine.field(wallet(), "canWithdraw");
        wallet().addProperty("canWithdraw", "1.00");
        try {
            host.type("et_money", "50");
            host.tap("tv_withdraw");
            ((VerificationCodeView) host.find("icv")).getEditText().setText(ApiServer.lastSmsCode(Mine.MERCHANT));
            host.settle();
            // The server's refusal arrives as a toast, the screen stays open and the popup is
            // still found.
            assertEquals("可提现余额不足", Mine.toast());
            assertTrue(host.current() instanceof WithDrawMoneyActivity2);
            assertNotNull(Mine.popup());
        } finally {
            wallet().addProperty("canWithdraw", was);
        }
    }

    @Test
    public void aLonePointAsTheAmountIsAskedForAgain() {
        AppHost.login(Mine.MERCHANT, "123456");
        Hawk.put("alipayAccount", "13800000002");
        Hawk.put("realName", "王萌");
        AppHost host = new AppHost();
        host.open(WithDrawMoneyActivity2.class, new Intent().putExtra("isMerchant", true));
        // A lone decimal point counts as no amount: the prompt to enter an amount appears and the
        // screen stays open.
        host.type("et_money", ".");
        host.tap("tv_withdraw");
        assertEquals("请输入提现金额", Mine.toast());
        assertTrue(host.current() instanceof WithDrawMoneyActivity2);
    }

    @Test
    public void aRecordWithoutPayTypeShowsItsDetail() {
        AppHost.login(Mine.MERCHANT, "123456");
        JsonObject record = AppHost.server().store().find("walletRecords", "id", "5");
        // remove returns the element it took out, and finally adds it back so other tests see the
        // record as it was seeded.
        JsonElement payType = record.remove("payType");
        try {
            AppHost host = new AppHost();
            // Opens the detail directly by id 5 while payType is missing from the record, and the
            // screen must still fill in its title and amount.
            host.open(BillCommonActivity.class, new Intent().putExtra("id", "5"));
            assertEquals("店铺推广", Mine.text(host, "tv_title2"));
            assertEquals("-30.00", Mine.text(host, "tv_money"));
        } finally {
            record.add("payType", payType);
        }
    }
}
