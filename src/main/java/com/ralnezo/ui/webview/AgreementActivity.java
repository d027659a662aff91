/*
 * Shows one of several fixed agreement or handbook pages in a plain WebView. The "agreement" int
 * extra is read in initBundleData. In initData it picks the header title and a BaseInterface url;
 * the WebView is then configured and loaded. A chrome client drives myProgressBar from the load
 * progress. onDestroy detaches both clients, clears the cache and destroys the WebView.
 */
package com.ralnezo.ui.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webview;

    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Read from the "agreement" extra. Values outside 1 to 8, including the default 0, leave the
     * layout's title and the default url.
     */
    private int type = 0;//1隐私 2服务协议 3认证服务协议 4担保协议 5认证服务协议 6动态手册 7健康手册 8领养协议

    /**
     * Loaded only when type matches no case in initData.
     */
    private String url = "https://www.pets.example";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getIntExtra("agreement", 0);
    }

    @Override
    protected void initView() {
        rlClose.setOnClickListener(view -> {
            finish();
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

        // Types 3 and 5 load the same url under different titles.
        switch (type) {
            case 1:
                tvTitle.setText("示例网隐私权条款");
                url = BaseInterface.YSQKXY;
                break;
            case 2:
                tvTitle.setText("示例网平台服务协议");
                url = BaseInterface.FWXY;
                break;
            case 3:
                tvTitle.setText("示例公司认证服务协议");
                url = BaseInterface.RZFWXY;
                break;
            case 4:
                tvTitle.setText("示例网平台担保协议");
                url = BaseInterface.DBXY;
                break;
            case 5:
                tvTitle.setText("认证服务协议");
                url = BaseInterface.RZFWXY;
                break;
            case 6:
                tvTitle.setText("动态手册");
                url = BaseInterface.ADOPT_FIND;
                break;
            case 7:
                tvTitle.setText("健康手册");
                url = BaseInterface.ADOPT_HEALTH;
                break;
            case 8:
                tvTitle.setText("领养协议");
                url = BaseInterface.ADOPT_AGREEMENT;
                break;
        }


        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);                    // 不使用缓存，只从网络获取数据
        webSettings.setDomStorageEnabled(true);                                 //开启 DOM storage API 功能

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);                                    // 设置内容自适应屏幕大小（缩小网页铺满屏幕）
        webSettings.setSupportZoom(true);                                       // 设置支持页面缩放

        // Loading starts before the chrome and view clients below are set.
        webview.loadUrl(url);


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden. Any lower value shows the bar and sets its progress,
                // so a bar hidden after one page appears again when the next load reports
                // progress.
                if (newProgress == 100) {
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
            }
        });
        // This client only overrides request interception and returns super's result. Having a
        // WebViewClient set at all keeps followed links loading inside this WebView.
        webview.setWebViewClient(new WebViewClient() {


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);

            }

        });


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a field that was never bound or has been cleared. The clients are
        // detached before destroy so no callback reaches the activity afterwards.
        if (webview != null) {

            webview.setWebChromeClient(null);
            webview.setWebViewClient(null);
            webview.clearCache(true);
            webview.destroy();
        }
        super.onDestroy();
    }
}
