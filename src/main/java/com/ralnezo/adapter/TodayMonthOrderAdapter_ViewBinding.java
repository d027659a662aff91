/*
 * Finds each view that TodayMonthOrderAdapter marks with @BindView inside a row's root view and
 * assigns it to the matching adapter field; unbind clears those fields again.
 * ButterKnife.bind(adapter, itemView) builds one of these per call, so each bind overwrites the
 * same adapter fields with the new row's views.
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

public class TodayMonthOrderAdapter_ViewBinding implements Unbinder {
    private TodayMonthOrderAdapter target;

    /**
     * findRequiredViewAsType throws an IllegalStateException that names the field when an id is
     * missing from source or its view has a different class. The row layout must therefore contain
     * all eleven ids with matching view types.
     */
    public TodayMonthOrderAdapter_ViewBinding(TodayMonthOrderAdapter target, View source) {
        this.target = target;

        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvClick1 = Utils.findRequiredViewAsType(source, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
        target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
        target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
        target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
        target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TodayMonthOrderAdapter target = this.target;
        // A second call to unbind fails here, because target is set to null before the fields are
        // cleared. Clearing the fields releases the adapter's references to the last bound row's
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.rvSub = null;
        target.tvAllPrice = null;
        target.tvActualPrice = null;
        target.tvClick1 = null;
        target.tvDbTime = null;
        target.tvDbAmount = null;
        target.tvDbNum = null;
        target.llPlatform = null;
        target.llBottom = null;
    }
}
