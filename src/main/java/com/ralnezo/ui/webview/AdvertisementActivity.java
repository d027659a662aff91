/*
 * Shows an advertisement's web page in an AgentWeb view and turns special in-page links into
 * native screens. initBundleData reads the "ad" bean and the "isAdType" extra and wires the share
 * button. initData sets the title from the ad, builds the AgentWeb on the ad's url inside
 * llAgreement, enables JavaScript and installs mWebViewClient. That client hides the loading
 * indicator when a page finishes. For links containing "shareType=-1" it reads a type and an id
 * and starts the matching detail activity instead of loading the link. The close button and the
 * back key step back through web history first, and the activity lifecycle is forwarded to
 * AgentWeb.
 */
package com.ralnezo.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.coupons.CouponsUserActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.share.ShareActivityDialogActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.push.ServiceHelper;

public class AdvertisementActivity extends BaseActivity {


    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.img_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;


    /**
     * Default page address; initData replaces it with ad.url whenever an ad bean was passed in.
     */
    private String url = "https://www.pets.example";
    /**
     * Passed as the "isAdType" extra to the pet, goods, service and adoption screens opened from
     * intercepted links. It defaults to 1 and is overwritten by the intent extra of the same name.
     */
    private int isAdType = 1;

    /**
     * Ad from the "ad" extra. It supplies the header title and the page url, and is passed on to
     * the share dialog.
     */
    private AdvertisementBean ad;


    /**
     * Created in initData. The close handler, key handling, page callbacks and lifecycle methods
     * all reach the WebView and the indicator through it.
     */
    private AgentWeb agentWeb;

    /**
     * Installed on the AgentWeb WebView in initData, where it replaces whichever client AgentWeb
     * had set.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d("dev", "onPageFinished");
            // Hides the default progress indicator requested in initData once a page has loaded.
            agentWeb.getIndicatorController().offerIndicator().hide();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // A parse failure is caught below and the link then loads normally through super. One
            // example is a link with no parameter after type, which makes split[1] go out of
            // range.
            try {
                // 拦截带 shareType=-1 的链接，按 type 打开对应的原生页面
                if (url.contains("shareType=-1")) {
                    Log.d("dev", "url==" + url);
                    // Parsing starts at the first "type". For "...?shareType=-1&type=2&id=15" this
                    // gives "type=2&id=15", so typePair = ["type","2"] and idPair = ["id","15"]. The id
                    // must be the parameter right after type.
                    String url_sub = url.substring(url.indexOf("type"));
                    String[] split = url_sub.split("&");

                    String[] typePair = split[0].split("=");
                    String[] idPair = split[1].split("=");
                    // Stops any load in progress before the native screen is opened.
                    view.stopLoading();


                    // The type value picks the screen: 1 pet, 2 goods, 3 service and 4 adoption,
                    // each getting the id under its own extra key. Type 5 opens the coupon list
                    // only when checkLogin returns true. Other values open nothing. For
                    // "type=3&id=9", serviceId "9" is sent to ServiceDetailActivity.
                    switch (typePair[1]) {
                        case "1":
                            //宠物
                            Intent petIntent = new Intent(AdvertisementActivity.this, PetDetailActivity.class);
                            petIntent.putExtra("petId", idPair[1]);
                            petIntent.putExtra("isAdType", isAdType);
                            startActivity(petIntent);

                            break;
                        case "2":
                            Intent goodsIntent = new Intent(AdvertisementActivity.this, GoodsDetailActivity.class);
                            goodsIntent.putExtra("goodsId", idPair[1]);
                            goodsIntent.putExtra("isAdType", isAdType);
                            startActivity(goodsIntent);
                            break;
                        case "3":
                            //服务商
                            Intent serviceIntent = new Intent(AdvertisementActivity.this, ServiceDetailActivity.class);
                            serviceIntent.putExtra("serviceId", idPair[1]);
                            serviceIntent.putExtra("isAdType", isAdType);
                            startActivity(serviceIntent);

                            break;
                        case "4":
                            //领养类型
                            Intent adoptIntent = new Intent(AdvertisementActivity.this, AdoptPetDetailActivity2.class);
                            adoptIntent.putExtra("id", idPair[1]);
                            adoptIntent.putExtra("isAdType", isAdType);
                            startActivity(adoptIntent);
                            break;
                        case "5":
                            //优惠券
                            if (UserHelpUtils.checkLogin(AdvertisementActivity.this)) {
                                Intent couponIntent = new Intent(AdvertisementActivity.this, CouponsUserActivity.class);
                                startActivity(couponIntent);
                            }

                            break;
                    }
                    // Returning true tells the WebView the link is handled, so the link is not
                    // loaded even when its type matched no case.
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Ordinary links, and intercepted links that failed to parse, fall through to the
            // default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initBundleData() {
        // Null when the caller passed no ad; initData then sets no title and builds no AgentWeb.
        ad = (AdvertisementBean) getIntent().getSerializableExtra("ad");
        isAdType = getIntent().getIntExtra("isAdType", 1);

        // The share button sends the whole ad bean to ShareActivityDialogActivity.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvertisementActivity.this, ShareActivityDialogActivity.class);
                intent.putExtra("ad", ad);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        // Close first walks back through web history. Only at the first page does it leave: it
        // starts MainActivity when isExsitMianActivity returns false, then finishes.
        ivClose.setOnClickListener(view -> {
            if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.getWebCreator().getWebView().goBack();
            } else {

                if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                    startActivity(new Intent(this, MainActivity.class));
                }

                finish();

            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Title, url and AgentWeb are set only for a non-null ad. Any exception while building the
        // AgentWeb is swallowed.
        if (ad != null) {
            try {
                tvTitle.setText(ad.title);
                url = ad.url;
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llAgreement, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                        .useDefaultIndicator(getResources().getColor(com.mobile.auth.R.color.colorAccent))
                        .createAgentWeb()
                        .ready()
                        .go(url);

            } catch (Exception e) {

            }
        }

        // JavaScript is enabled and mWebViewClient installed after go(url) has already been called
        // on the AgentWeb.
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        agentWeb.getWebCreator().getWebView().setWebViewClient(mWebViewClient);
        ivShare.setVisibility(View.VISIBLE);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in web history while that is possible, and it consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack();
            return true;
        }

        // At the start of the history, back acts like the close button: it starts MainActivity if
        // needed and finishes. It then still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }


        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pause, resume and destroy are forwarded to the AgentWeb before the superclass call.
     */
    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();

        super.onDestroy();
    }


}
