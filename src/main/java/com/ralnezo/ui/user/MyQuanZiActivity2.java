/*
 * An activity that sets up no views, data or events; getContentViewId returns 0 rather than a
 * layout id.
 */
package com.ralnezo.ui.user;

import com.ralnezo.base.BaseActivity;

public class MyQuanZiActivity2 extends BaseActivity {
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }
}
