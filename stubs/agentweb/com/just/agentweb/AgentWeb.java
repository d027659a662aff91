// Stand-in for AgentWeb 4.x (not served): builds a real android.webkit.WebView with a thin progress bar inside the given parent and loads the url.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final int indicatorColor;
    private final boolean useIndicator;
    private FrameLayout container;
    private WebView webView;
    private ProgressBar progressBar;

    private final WebCreator webCreator = new WebCreator() {
        @Override
        public WebView getWebView() {
            return webView;
        }
    };

    private final BaseIndicatorSpec indicator = new BaseIndicatorSpec() {
        @Override
        public void show() {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }

        @Override
        public void reset() {
            if (progressBar != null) progressBar.setProgress(0);
        }

        @Override
        public void setProgress(int progress) {
            if (progressBar == null) return;
            progressBar.setProgress(progress);
            if (progress >= 100) hide(); else show();
        }
    };

    private final IndicatorController indicatorController = new IndicatorController() {
        @Override
        public BaseIndicatorSpec offerIndicator() {
            return indicator;
        }
    };

    private final WebLifeCycle webLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            if (webView != null) webView.onResume();
        }

        @Override
        public void onPause() {
            if (webView != null) webView.onPause();
        }

        @Override
        public void onDestroy() {
            if (webView == null) return;
            if (container != null && container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    };

    private AgentWeb(CommonBuilder b) {
        activity = b.activity;
        parent = b.parent;
        layoutParams = b.layoutParams;
        indicatorColor = b.indicatorColor;
        useIndicator = b.useIndicator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public IndicatorController getIndicatorController() {
        return indicatorController;
    }

    private void create() {
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (useIndicator) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            int height = Math.max(1, (int) (3 * activity.getResources().getDisplayMetrics().density));
            container.addView(progressBar, new FrameLayout.LayoutParams(-1, height));
        }
        // No WebSettings are touched, so JavaScript stays off as in a plain WebView, unlike
        // AgentWeb, whose default settings turn it on. Plain WebViewClient and WebChromeClient are
        // set here, the latter only to move the progress bar.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
            }
        });
        if (parent != null) {
            if (layoutParams != null) {
                parent.addView(container, layoutParams);
            } else {
                parent.addView(container);
            }
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            common = new CommonBuilder(activity, parent, lp);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            common.useIndicator = true;
            common.indicatorColor = color;
            return common;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int indicatorColor;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = lp;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.create();
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && agentWeb.webView != null) {
                agentWeb.indicator.show();
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
