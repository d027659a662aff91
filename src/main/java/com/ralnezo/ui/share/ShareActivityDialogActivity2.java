/*
 * Fills in the "ad" extra from "url" and "title" before the parent panel reads its bundle.
 */
package com.ralnezo.ui.share;

import com.ralnezo.entity.AdvertisementBean;

/**
 * 网页的分享面板：WebViewActivity 只带 "url" 和 "title"，这里把它们包成 ShareActivityDialogActivity
 * 要的广告（extra "ad"），其余与它相同。
 */
public class ShareActivityDialogActivity2 extends ShareActivityDialogActivity {

    @Override
    protected void initBundleData() {
        if (getIntent().getSerializableExtra("ad") == null) {
            AdvertisementBean ad = new AdvertisementBean();
            ad.url = getIntent().getStringExtra("url");
            ad.title = getIntent().getStringExtra("title");
            getIntent().putExtra("ad", ad);
        }
        // Runs last, so the parent finds the filled "ad" extra on the same intent.
        super.initBundleData();
    }
}
