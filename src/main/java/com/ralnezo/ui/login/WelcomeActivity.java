/*
 * Runs the splash screen: it may show a launch advertisement, counts down a few seconds behind a
 * skip button, then moves to the guide on first run or to the main screen. onCreate either asks
 * LaunchPresenter for an ad, whose result arrives in showResult, or starts the countdown at once
 * when the user agreement has not been accepted. The countdown and the ad click both run as
 * messages on mAnalysisDatalHandler, and each exit clears that handler's queue so only one
 * navigation fires. Every navigation goes through toStartActivity, which first requires the
 * agreement; accepting it runs initSDKData before the next screen opens.
 */
package com.ralnezo.ui.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.mvp.iface.AppPv;
import com.ralnezo.mvp.iface.ILaunchView;
import com.ralnezo.mvp.presenter.AppPvPresenter;
import com.ralnezo.mvp.presenter.LaunchPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.auth.MerchantToAuthActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.ui.webview.AdvertisementActivity;
import com.ralnezo.widget.PopConfirmAgain;
import com.ralnezo.widget.PopConfirmAgreement;
import com.trello.rxlifecycle2.components.RxActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.TreeMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

//所有子页面的生命周期管理RxLifecycle框架
public class WelcomeActivity extends RxActivity implements ILaunchView, AppPv {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.tv_skip)
    SuperTextView tvSkip;
    /**
     * The ad currently shown; it stays null when no ad or image was received, and the ad click
     * handler then does nothing.
     */
    private AdvertisementBean data = null;
    @BindView(R.id.ll_third_url)
    LinearLayout llThirdUrl;
    @BindView(R.id.tv_guang_gao)
    SuperTextView tvGuangGao;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    /**
     * Set in onDestroy so a countdown tick that still arrives stops instead of navigating.
     */
    private boolean isFinish = false;

    /**
     * Seconds left on the skip countdown, decremented by each MSG_LOAD_SUCCESS tick.
     */
    private int limitTime = 3;
    private final static int MSG_LOAD_DATA = 1;
    private final static int MSG_LOAD_SUCCESS = 2;

    /**
     * Created while the activity is constructed on the main thread, so it uses that thread's
     * looper, and handleMessage runs on the UI thread where views can be touched.
     */
    Handler mAnalysisDatalHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: { //点击跳转
                    // An ad click also counts as leaving the first run, so the guide flag is
                    // cleared here.
                    boolean isFirst = Hawk.get("isFirst", true);
                    if (isFirst) {
                        Hawk.put("isFirst", false);
                    }
                    // The page-view report is posted one second later on a separate Handler, so
                    // clearing mAnalysisDatalHandler below or in onDestroy does not cancel it; the
                    // request sends type 12 and the ad's id.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            TreeMap<String, Object> params = new TreeMap<>();
                            params.put("type", "12");
                            params.put("id", data.id + "");  //打开app详情id
                            new AppPvPresenter(WelcomeActivity.this, WelcomeActivity.this).getAppPv(WelcomeActivity.this, params, "12");
                        }
                    }, 1000);
                    // relateType selects the target screen. Each branch first clears pending
                    // countdown ticks so the countdown cannot navigate a second time, then passes
                    // relateId under the key that screen reads, with isAdType 2. Type 8 and
                    // unlisted values do nothing, which leaves the countdown running.
                    if (1 == data.relateType) { //宠物
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        Intent it = new Intent(WelcomeActivity.this, PetDetailActivity.class);
                        it.putExtra("petId", data.relateId);
                        it.putExtra("isAdType", 2);
                        toStartActivity(it);

                    } else if (2 == data.relateType) { //商品
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        Intent it2 = new Intent(WelcomeActivity.this, GoodsDetailActivity.class);
                        it2.putExtra("goodsId", data.relateId);
                        it2.putExtra("isAdType", 2);
                        toStartActivity(it2);

                    } else if (3 == data.relateType) { //服务
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        Intent it3 = new Intent(WelcomeActivity.this, ServiceDetailActivity.class);
                        it3.putExtra("serviceId", data.relateId);
                        it3.putExtra("isAdType", 2);
                        toStartActivity(it3);

                    } else if (4 == data.relateType) { //商户/店铺
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        Intent it4 = new Intent(WelcomeActivity.this, StoreDetailActivity.class);
                        it4.putExtra("merchantId", data.relateId);
                        it4.putExtra("isAdType", 2);
                        toStartActivity(it4);
                    } else if (6 == data.relateType) { //宠物认养
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        Intent it6 = new Intent(WelcomeActivity.this, AdoptPetDetailActivity2.class);
                        it6.putExtra("id", data.relateId);
                        it6.putExtra("isAdType", 2);
                        toStartActivity(it6);
                    } else if (7 == data.relateType) { //第三方链接
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        // A third-party link hands the whole ad to the web page instead of an id,
                        // with isAdType 1.
                        Intent it7 = new Intent(WelcomeActivity.this, AdvertisementActivity.class);
                        it7.putExtra("ad", data);
                        it7.putExtra("isAdType", 1);
                        toStartActivity(it7);
                    } else if (8 == data.relateType) { //无链接

                    } else if (9 == data.relateType) { //入驻授权
                        // Merchant authorization opens without any extras from the ad.
                        if (null != mAnalysisDatalHandler)
                            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
                        Intent it9 = new Intent(WelcomeActivity.this, MerchantToAuthActivity.class);
                        toStartActivity(it9);
                    }
                    break;
                }
                case MSG_LOAD_SUCCESS: {
                    if (isFinish) return;
                    // Example: starting at 3, ticks one second apart give 2, 1, 0 and then -1,
                    // which takes the else branch and navigates about three seconds after the
                    // first tick.
                    limitTime--;
                    if (limitTime > -1) {
                        mAnalysisDatalHandler.sendEmptyMessageDelayed(MSG_LOAD_SUCCESS, 1000);
                        tvSkip.setText("跳过  " + limitTime);
                    } else {
                        // On a first run the guide opens, otherwise the main screen.
                        boolean isFirst = Hawk.get("isFirst", true);
                        if (isFirst) {
                            Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                            toStartActivity(intent);
                        } else {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            toStartActivity(intent);
                        }
                    }
                    break;
                }
                default: {
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // When this splash is started from the launcher while the app already has a task, it is
        // not the task root; it finishes at once so the existing screens stay in front instead of
        // the splash running again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // The ad is requested only after the agreement is accepted. Before that, the countdown
        // starts directly, and when it ends the agreement dialogs are shown through
        // toStartActivity.
        boolean isConfirmAgreement = Hawk.get("isConfirmAgreement", false);
        if (isConfirmAgreement) {
            //加载页
            new LaunchPresenter(this, this).getLaunch(this);
        } else {
            mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
        // The skip label stays hidden until an ad has loaded; showResult makes it visible.
        tvSkip.setVisibility(View.INVISIBLE);
        tvSkip.setOnClickListener((v) -> {
            boolean isConfirmAgreement2 = Hawk.get("isConfirmAgreement", false);
            // Skipping is ignored until the agreement is accepted.
            if (!isConfirmAgreement2) return;
            // Pending ticks are removed so the countdown cannot navigate after the skip.
            if (null != mAnalysisDatalHandler)
                mAnalysisDatalHandler.removeCallbacksAndMessages(null);
            boolean isFirst = Hawk.get("isFirst", true);
            if (isFirst) {
                // Skipping on a first run clears the flag before opening the guide, so later
                // launches go straight to the main screen.
                Hawk.put("isFirst", false);
                Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                toStartActivity(intent);
            } else {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                toStartActivity(intent);
            }
        });
        llThirdUrl.setOnClickListener((v) -> {
            // Without a loaded ad there is nothing to open.
            if (null == data)
                return;
            mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_DATA);
        });
    }

    @Override
    public void showResult(AdvertisementBean advertisementBean) {
        // A null ad or an empty image URL skips display and starts the countdown at once; a URL
        // containing .gif anywhere takes the animated path.
        if (null != advertisementBean && !TextUtils.isEmpty(advertisementBean.image)) {
            //判断是否是gif图
            if (advertisementBean.image.contains(".gif")) {
                try {
                    // The remote gif is downloaded to a file first, then read by GifDrawable(File).
                    // A failure is only logged, and the finally block still stores data, starts
                    // the countdown and shows the controls.
                    Glide.with(this).asFile().load(advertisementBean.image).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            try {
                                GifDrawable gifDrawable = new GifDrawable(resource);
                                // 把已经是gif动画的图片，设置该图片播放loop次，如图存在。
                                gifDrawable.setLoopCount(1);
                                gifView.setBackground(gifDrawable);
                            } catch (Exception e) {
                                //加载失败
                                Log.d("yang", "e==" + e.toString());
                            }
                        }
                    });
                } catch (Exception e) {
                    //加载失败
                    Log.d("yang", "e==" + e.toString());
                } finally {
                    // Unlike the static branch below, the countdown here does not wait for the gif
                    // download, which completes later in Glide's callback.
                    data = advertisementBean;
                    mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    tvSkip.setVisibility(View.VISIBLE);
                    llCd.setVisibility(View.VISIBLE);
                    // The link area and the ad label are shown only for third-party link ads and
                    // are hidden for every other type.
                    if (7 == data.relateType) { //跳转第三方网页
                        llThirdUrl.setVisibility(View.VISIBLE);
                        tvGuangGao.setVisibility(View.VISIBLE);
                    } else {  //其他功能
                        llThirdUrl.setVisibility(View.GONE);
                        tvGuangGao.setVisibility(View.GONE);
                    }
                }
            } else {
                // A static image is drawn as the ImageView background once Glide has it, and only
                // then are the ad and the controls shown.
                Glide.with(this).load(advertisementBean.image).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setBackground(resource);
                        data = advertisementBean;
                        mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                        tvSkip.setVisibility(View.VISIBLE);
                        llCd.setVisibility(View.VISIBLE);
                        if (7 == data.relateType) { //跳转第三方网页
                            llThirdUrl.setVisibility(View.VISIBLE);
                            tvGuangGao.setVisibility(View.VISIBLE);
                        } else {  //其他功能
                            llThirdUrl.setVisibility(View.GONE);
                            tvGuangGao.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed image still starts the countdown, but data stays null and the
                        // skip label stays hidden, so the splash just counts down and moves on.
                        mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    }
                });
            }
        } else {
            mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    /**
     * The page-view response is not used.
     */
    @Override
    public void appPv(String msg) {

    }

    @Override
    public void showToast(String msg) {
        // No toast is shown; a message from the presenter starts the countdown instead, so the
        // splash does not stay on screen waiting for an ad.
        mAnalysisDatalHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Opens the given screen only after the agreement flag is set. Otherwise it shows the
     * agreement popup, which cannot be dismissed by touching outside it or pressing back.
     */
    private void toStartActivity(Intent intent) {
        boolean isconfirm = Hawk.get("isConfirmAgreement", false);
        if (!isconfirm) {
            PopConfirmAgreement popConfirmAgreementWebview = new PopConfirmAgreement(this);
            popConfirmAgreementWebview.setOutSideDismiss(false);
            popConfirmAgreementWebview.setBackPressEnable(false);
            popConfirmAgreementWebview.setOnAgreementConfirm(new PopConfirmAgreement.OnAgreementConfirm() {
                @Override
                public void onAgreementRefused() {
                    // A first refusal asks again with a second popup, and refusing that one
                    // finishes the activity without opening anything.
                    PopConfirmAgain popConfirmAgain = new PopConfirmAgain(WelcomeActivity.this);
                    popConfirmAgain.setOnAgreementConfirm(new PopConfirmAgain.OnAgreementConfirm() {
                        @Override
                        public void onAgreementRefused() {
                            finish();
                        }

                        @Override
                        public void onAgreemntConfirmed() {
                            initSDKData(intent);
                        }
                    });
                    popConfirmAgain.setOutSideDismiss(false);
                    popConfirmAgain.setBackPressEnable(false);
                    popConfirmAgain.showPopupWindow();
                }

                @Override
                public void onAgreemntConfirmed() {
                    // Accepting either popup runs initSDKData, which opens the intent.
                    initSDKData(intent);
                }
            });
            popConfirmAgreementWebview.showPopupWindow();

        } else {
            // finish keeps the splash off the back stack.
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Together with clearing the queue, this stops the countdown once the activity is gone.
        isFinish = true;
        if (null != mAnalysisDatalHandler)
            mAnalysisDatalHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts the analytics, push, Douyin and map location services only after consent, then stores
     * the consent and first-run flags and opens the pending screen.
     */
    private void initSDKData(Intent intent) {
        //umeng----------------------------------------------------------------------------
        UMConfigure.setLogEnabled(true);
        //初始化友盟集成-预初始化函数
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", TaziApplication.getChannelName(WelcomeActivity.this));
        //初始化友盟集成-正式初始化函数
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", TaziApplication.getChannelName(WelcomeActivity.this), UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置AUTO页面采集模式()
        //PageMode参数解释:
        // AUTO   为其默认，SDK实现默认的统计
        // MANUAL 为手动，即关闭SDK页面页面统计默认实现,由用户调用接口  MobclickAgent.onPageStart("首页");等
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //推送sdk
        JCollectionAuth.setAuth(this, true);
        JPushInterface.init(this);

        //抖音/今日头条
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
        // Location consent is reported to the map library before the application's locate call.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        TaziApplication.getInstance().locate();

        // Saving these flags makes later launches request the ad and skip the agreement; isFirst
        // is cleared even when the intent opens the guide.
        Hawk.put("isConfirmAgreement", true);
        Hawk.put("isFirst", false);

        startActivity(intent);
        finish();
    }
}
