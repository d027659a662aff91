/*
 * A centered popup that inflates the pop_tixian_fail layout and keeps the activity reference;
 * initView attaches no handlers, so the code adds no behaviour.
 */
package com.ralnezo.widget;

import android.view.Gravity;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopTiXianFail extends BasePopupWindow {

    BaseActivity mContext;

    public PopTiXianFail(BaseActivity context) {
        super(context);
        setContentView(R.layout.pop_tixian_fail);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {

    }
}
