/*
 * Robolectric tests take a new user through merchant and private-breeder certification. Each test
 * signs up and logs in, opens the form, and fills each field. Uploads are fed in through
 * uploadComplete with a slot number, the address through an activity result carrying place(), and
 * the SMS code from ApiServer.lastSmsCode. ID-card photos go through the card camera and a PNG
 * written to app storage. After submitting, the tests read the newest application record in the
 * store and the user's status fields, and follow the screens that come next.
 */
package com.ralnezo.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.ApiServer;
import com.ralnezo.merchant.Merchant;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.auth.CommitSuccessActivity;
import com.ralnezo.ui.auth.MerchantAuthActivity2;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.auth.PrivateAuthActivity2;
import com.ralnezo.ui.auth.PrivateReviewActivity;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.idcardcamera.camera.CameraActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Merchant and private-breeder certification from MyAuthActivity submit to the API (the entry page:
 * MerchantEntryTest).
 * Picking images and uploading them go to the gallery and cloud storage (outside services): the tests hand the
 * screens the uploaded keys the way the upload presenter does (uploadComplete), except the ID-card photos, which
 * go through the card camera stand-in; and the place the map picker returns (its request code 0x100).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CertificationTest {

    /**
     * The request code the form expects for a picked address.
     */
    private static final int SELECT_ADDRESS = 0x100;

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    /**
     * The extras a picked place carries; the form shows the address string in tv_select_address.
     */
    private static Intent place() {
        return new Intent().putExtra("lat", "30.27").putExtra("lng", "120.15").putExtra("province", "浙江省")
                .putExtra("city", "杭州市").putExtra("address", "西湖区文三路").putExtra("cityCode", "330106");
    }

    private static void tapChip(AppHost host, String listId, int position) {
        // A chip is tapped through its tv_pet view in row position of the list.
        host.tapInItem(listId, position, "tv_pet");
    }

    @Test
    public void merchantCertificationSubmitsAndGoesUnderReview() {
        // A fresh user has never applied, so the statuses start from their initial values.
        String phone = Steps.newUser();
        AppHost.login(phone, "123456");
        AppHost host = new AppHost();
        host.open(MyAuthActivity.class, new Intent());
        assertEquals("去认证", Steps.text(host, "tv_merchant_status"));
        host.tap("ll_merchant_auth");
        MerchantAuthActivity2 form = (MerchantAuthActivity2) host.current();

        host.tap("tv_commit");
        // An empty form is refused first for the missing logo.
        assertEquals("请上传商家logo", Steps.toast());
        // Opening 12:00, closing 09:00: refused, and the default hours stay.
        host.tap("ll_select_time");
        // From the wheel's 09:00, three rows down gives a 12:00 opening, and the closing wheel is
        // confirmed unmoved at 09:00. Closing before opening is refused.
        pickTime(host, 3);
        pickTime(host, 0);
        assertEquals("关闭时间必须大于开始时间", Steps.toast());
        // After the refusal no hours are shown, and the submitted record still holds 09:00-18:00.
        assertEquals("", Steps.text(host, "tv_time"));

        // Slot numbers are per form: here 1 is the logo and 2 the licence, with 3 and 4 the card
        // photos. The private form uses 5 for its logo and 1 and 2 for the card.
        form.uploadComplete(1, "qy/logo.png");
        host.type("et_shop_name", "旺财宠物店");
        tapChip(host, "rv_store_type", 0);
        shadowOf(form).callOnActivityResult(SELECT_ADDRESS, Activity.RESULT_OK, place());
        assertEquals("西湖区文三路", Steps.text(host, "tv_select_address"));
        host.type("et_phone", phone);
        host.tap("tv_get_code");
        // The code typed is the one the server issued for this phone.
        host.type("et_sms_code", ApiServer.lastSmsCode(phone));
        form.uploadComplete(2, "qy/licence.png");
        cardPhoto(host, "img_id_card_front");
        cardPhoto(host, "img_id_card_back");
        host.tap("tv_commit");
        // With every field filled, only the unticked agreement stops the submit.
        assertEquals("请同意协议", Steps.toast());
        ((CheckBox) host.find("rb")).setChecked(true);
        host.tap("tv_commit");

        assertTrue(host.current() instanceof CommitSuccessActivity);
        assertTrue(form.isFinishing());
        // The form finishes with RESULT_OK once the application is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject application = last("companyAuths");
        assertEquals("旺财宠物店", application.get("merchantName").getAsString());
        assertEquals(phone, application.get("legalTel").getAsString());
        // The stored photo value carries a prefix before the uploaded key, so only its ending is
        // compared.
        assertTrue(application.get("headPhoto").getAsString().endsWith("qy/logo.png"));
        assertTrue(application.get("frontPhoto").getAsString().contains("qy/"));
        assertTrue(application.get("backPhoto").getAsString().contains("qy/"));
        // The stored times are epoch millis, formatted here in the default time zone.
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        assertEquals("09:00-18:00", hours.format(new Date(application.get("merchantStartTime").getAsLong()))
                + "-" + hours.format(new Date(application.get("merchantEndTime").getAsLong())));
        // Submitting sets the user's merchant status to 0, under review.
        assertEquals(0, Steps.userRecord(phone).get("companyAuthentStatus").getAsInt());

        host.tap("tv_finish");
        assertTrue(host.current() instanceof MyAuthActivity);
        assertEquals("审核中", Steps.text(host, "tv_merchant_status"));
        // The cached user bean carries the new status too.
        assertEquals(0, UserHelpUtils.getInstance().getUserBean().getCompanyAuthentStatus());
        host.tap("ll_merchant_auth");
        // While under review, tapping the merchant entry only toasts and opens nothing.
        assertEquals("您的企业认证审核中，请您耐心等待！", Steps.toast());
        assertTrue(host.current() instanceof MyAuthActivity);
    }

    @Test
    public void aWrongSmsCodeKeepsTheMerchantFormOpen() {
        String phone = Steps.newUser();
        AppHost.login(phone, "123456");
        AppHost host = new AppHost();
        MerchantAuthActivity2 form = host.open(MerchantAuthActivity2.class, new Intent());
        form.uploadComplete(1, "qy/logo.png");
        host.type("et_shop_name", "旺财宠物店");
        tapChip(host, "rv_store_type", 1);
        shadowOf(form).callOnActivityResult(SELECT_ADDRESS, Activity.RESULT_OK, place());
        host.type("et_phone", phone);
        host.tap("tv_get_code");
        String code = ApiServer.lastSmsCode(phone);
        // The typed code always differs from the issued one: 111111 if the server issued 000000,
        // else 000000.
        host.type("et_sms_code", "000000".equals(code) ? "111111" : "000000");
        form.uploadComplete(2, "qy/licence.png");
        form.uploadComplete(3, "qy/front.png");
        form.uploadComplete(4, "qy/back.png");
        ((CheckBox) host.find("rb")).setChecked(true);
        host.tap("tv_commit");

        assertEquals("验证码错误", Steps.toast());
        assertFalse(form.isFinishing());
        // A refused submit leaves the status at -1, as for a user who never applied.
        assertEquals(-1, Steps.userRecord(phone).get("companyAuthentStatus").getAsInt());
    }

    @Test
    public void privateBreederCertificationSignsTheStatementAndSubmits() {
        // the statement is written to shared storage: the app holds the all-files grant
        Application app = RuntimeEnvironment.getApplication();
        // An external storage directory is added for the signed statement to be written to.
        ShadowEnvironment.addExternalDir("external");
        // The app's uid is mapped to its package, so checks made by uid find this app.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String phone = Steps.newUser();
        AppHost.login(phone, "123456");
        AppHost host = new AppHost();
        host.open(MyAuthActivity.class, new Intent());
        host.tap("ll_private_auth");
        PrivateAuthActivity2 form = (PrivateAuthActivity2) host.current();
        form.uploadComplete(5, "ss/logo.png");
        shadowOf(form).callOnActivityResult(SELECT_ADDRESS, Activity.RESULT_OK, place());
        host.type("et_phone", phone);
        host.tap("tv_get_code");
        host.type("et_sms_code", ApiServer.lastSmsCode(phone));
        form.uploadComplete(1, "qy/front.png");
        form.uploadComplete(2, "qy/back.png");
        // the hand-held photo comes from the gallery and is uploaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        host.tap("img_shou_id_card");
        host.pickFiles(form, AppHost.image("hand.png"));
        // The gallery pick is uploaded, and its key is read from the newest upload record.
        String handKey = last("uploads").get("key").getAsString();
        ((CheckBox) host.find("rb")).setChecked(true);
        host.tap("tv_commit");

        assertTrue(host.current() instanceof PrivateReviewActivity);
        PrivateReviewActivity review = (PrivateReviewActivity) host.current();
        assertEquals("联系方式:" + phone, Steps.text(host, "tv_phone"));
        host.tap("tv_commit");
        // Submitting the statement without signatures is refused.
        assertEquals("请签名", Steps.toast());

        sign(host, "ll_sign_name");
        sign(host, "ll_sign_date");
        host.tap("tv_commit");
        // the signed statement is composed and uploaded to the stand-in's cloud storage under a sign/ key
        host.settle();

        // The failure message names the screen that is showing instead.
        assertTrue(host.current().getClass().getName(), host.current() instanceof CommitSuccessActivity);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        JsonObject application = last("privateAuths");
        assertEquals(phone, application.get("phone").getAsString());
        assertTrue(application.toString(), application.has("handPhoto") && application.get("handPhoto").getAsString().endsWith(handKey));
        // The signed statement is stored under the upload base URL with a sign/ key.
        assertTrue(application.get("signingPhoto").getAsString().startsWith(com.ralnezo.base.BaseInterface.QINIU_TOKEN_BASE + "sign/"));
        // Submitting sets the private certification status to 0, under review.
        assertEquals(0, Steps.userRecord(phone).get("userAuthentPlusStatus").getAsInt());
    }

    /**
     * Takes an ID-card photo: the card camera stand-in's 拍照 opens the gallery, which hands over a picture as
     * PictureSelector does; the camera gives its path back to the form, which uploads it.
     */
    private static void cardPhoto(AppHost host, String box) {
        // The form is kept so the test can check that it is in front again once the photo is
        // handed back.
        Activity form = host.current();
        host.tap(box);
        assertTrue(host.current() instanceof CameraActivity);
        // PictureSelector ignores an open within 600 ms of its last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        host.tap("tv_take_photo");
        // A 40×25 PNG, named after the box, is written to the app's files directory as the picture
        // the gallery hands over.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), box + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        host.pickFiles(form, picture);
        // Once the picture is taken, the camera is gone and the form is in front again.
        assertSame(form, host.current());
    }

    /** Confirms the showing PopTime, first dragging its hour wheel down by {@code hours} (an item is 40 dp high). */
    private static void pickTime(AppHost host, int hours) {
        View wheel = host.find("wv1");
        // With zero hours the wheel is not dragged and its current hour is confirmed.
        if (hours > 0) {
            // 40 dp becomes pixels at the screen density: at xhdpi, density 2 gives 80 px a row,
            // so 3 hours drags 240 px, from y 400 to 160.
            Merchant.dragWheel(wheel, hours, (int) (40 * wheel.getResources().getDisplayMetrics().density));
        }
        host.tap("tv_confirm");
    }

    /** Opens the signature pad of a box, draws a stroke and saves it. */
    private static void sign(AppHost host, String box) {
        host.tap(box);
        assertNotNull("signature pad", Steps.popup());
        // A stroke drawn on the path view counts as a signature when saved.
        host.stroke("line_path_view");
        host.tap("tv_save");
    }

    private static JsonObject last(String collection) {
        // The newest record of the collection is taken from its end.
        List<JsonObject> all = AppHost.server().store().all(collection);
        return all.get(all.size() - 1);
    }
}
