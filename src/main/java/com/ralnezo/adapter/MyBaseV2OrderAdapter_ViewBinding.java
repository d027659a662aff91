/*
 * Binds twelve child views of a row in a MyBaseV2OrderAdapter into that adapter's fields, and
 * later clears them. The constructor looks up each view with Utils.findRequiredViewAsType, which
 * throws if an id is missing or has the wrong type. unbind must run at most once per binding.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MyBaseV2OrderAdapter_ViewBinding implements Unbinder {
    /**
     * Adapter whose fields this binding fills; it is set to null by unbind, which marks the
     * binding as cleared.
     */
    private MyBaseV2OrderAdapter target;

    /**
     * Every lookup is required, so the layout passed as source must contain all twelve ids or the
     * constructor throws.
     */
    public MyBaseV2OrderAdapter_ViewBinding(MyBaseV2OrderAdapter target, View source) {
        this.target = target;

        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvClick1 = Utils.findRequiredViewAsType(source, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
        target.tvClick2 = Utils.findRequiredViewAsType(source, R.id.tv_click_2, "field 'tvClick2'", SuperTextView.class);
        target.tvClick3 = Utils.findRequiredViewAsType(source, R.id.tv_click_3, "field 'tvClick3'", SuperTextView.class);
        target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
        target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
        target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
        target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a second unbind call sees null and throws instead of running again.
        MyBaseV2OrderAdapter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the adapter's references to the row's views.
        target.tvMerchantName = null;
        target.tvOrderStatus = null;
        target.rvSub = null;
        target.tvAllPrice = null;
        target.tvActualPrice = null;
        target.tvClick1 = null;
        target.tvClick2 = null;
        target.tvClick3 = null;
        target.tvDbTime = null;
        target.tvDbAmount = null;
        target.tvDbNum = null;
        target.llPlatform = null;
    }
}
