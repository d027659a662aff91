/*
 * Shows an arbitrary web page, given by the "url" and "title" extras, in an AgentWeb view, and
 * turns special in-page links into native screens. initBundleData reads the extras and wires the
 * share button, which passes url and title to ShareActivityDialogActivity2. initData builds the
 * AgentWeb inside llAgreement, enables JavaScript and installs mWebViewClient. That client hides
 * the indicator on page finish and routes "shareType=-1" links by type and id. Close and back step
 * through web history before leaving, and the activity lifecycle is forwarded to AgentWeb.
 */
package com.ralnezo.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.coupons.CouponsUserActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.share.ShareActivityDialogActivity2;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.push.ServiceHelper;

public class WebViewActivity extends BaseActivity {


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
     * Replaced by the "url" extra in initBundleData, which is null when the extra is absent.
     */
    private String url = "https://www.pets.example";
    /**
     * No extra sets this field. The pet, goods, service and adoption screens opened from links
     * therefore always receive isAdType 0.
     */
    private int isAdType = 0;

    /**
     * From the "title" extra; it is shown in the header and passed to the share dialog.
     */
    private String title;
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
            agentWeb.getIndicatorController().offerIndicator().hide();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            try {

                // Every url the page navigates to is logged before the shareType check.
                LogUtils.d("dev", "url==" + url);

                // 拦截带 shareType=-1 的链接，按 type 打开对应的原生页面
                if (url.contains("shareType=-1")) {

                    // Parsing starts at the first "type". For "...?shareType=-1&type=4&id=7" this
                    // gives "type=4&id=7", so typePair = ["type","4"] and idPair = ["id","7"]. The id
                    // must be the parameter right after type.
                    String url_sub = url.substring(url.indexOf("type"));
                    String[] split = url_sub.split("&");

                    String[] typePair = split[0].split("=");
                    String[] idPair = split[1].split("=");
                    // Stops any load in progress before the native screen is opened.
                    view.stopLoading();


                    // 1 pet, 2 goods, 3 service and 4 adoption, each getting the id under its own
                    // extra key. Type 5 opens coupons only when checkLogin returns true. For
                    // "type=1&id=3", petId "3" goes to PetDetailActivity.
                    switch (typePair[1]) {
                        case "1":
                            //宠物
                            Intent petIntent = new Intent(WebViewActivity.this, PetDetailActivity.class);
                            petIntent.putExtra("petId", idPair[1]);
                            petIntent.putExtra("isAdType", isAdType);
                            startActivity(petIntent);

                            break;
                        case "2":
                            Intent goodsIntent = new Intent(WebViewActivity.this, GoodsDetailActivity.class);
                            goodsIntent.putExtra("goodsId", idPair[1]);
                            goodsIntent.putExtra("isAdType", isAdType);
                            startActivity(goodsIntent);
                            break;
                        case "3":
                            //服务商
                            Intent serviceIntent = new Intent(WebViewActivity.this, ServiceDetailActivity.class);
                            serviceIntent.putExtra("serviceId", idPair[1]);
                            serviceIntent.putExtra("isAdType", isAdType);
                            startActivity(serviceIntent);

                            break;
                        case "4":
                            //领养类型
                            Intent adoptIntent = new Intent(WebViewActivity.this, AdoptPetDetailActivity2.class);
                            adoptIntent.putExtra("id", idPair[1]);
                            adoptIntent.putExtra("isAdType", isAdType);
                            startActivity(adoptIntent);
                            break;
                        case "5":
                            //优惠券
                            if (UserHelpUtils.checkLogin(WebViewActivity.this)) {
                                Intent couponIntent = new Intent(WebViewActivity.this, CouponsUserActivity.class);
                                startActivity(couponIntent);
                            }

                            break;
                    }
                    // The link is consumed even when its type matched no case.
                    return true;
                }
            } catch (Exception e) {
                // Parse failures land here and the link then loads normally through super.
                e.printStackTrace();
            }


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
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        // Shares the page by its url and title rather than an ad bean.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebViewActivity.this, ShareActivityDialogActivity2.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);

                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        // Walks back through web history before leaving. It starts MainActivity when
        // isExsitMianActivity returns false, then finishes.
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

        // The AgentWeb is built without checking the extras. An exception while building it is
        // swallowed.
        try {

            tvTitle.setText(title);

            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llAgreement, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                    .useDefaultIndicator(getResources().getColor(com.mobile.auth.R.color.colorAccent))
                    .createAgentWeb()
                    .ready()
                    .go(url);

        } catch (Exception e) {

        }


        // JavaScript is enabled and mWebViewClient installed after go(url) has been called.
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        agentWeb.getWebCreator().getWebView().setWebViewClient(mWebViewClient);
        ivShare.setVisibility(View.VISIBLE);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the key event while web history remains. At its start, back acts like
        // close and then still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack();
            return true;
        }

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
