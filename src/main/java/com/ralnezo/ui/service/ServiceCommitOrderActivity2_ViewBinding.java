/*
 * Binds the order activity's fields to views found by id under a root view and sends clicks on
 * five views to its onClick. The one-argument constructor uses the window's decor view as that
 * root. unbind reverses the binding: it clears each bound field, removes the five click listeners
 * and drops the target, so it can succeed only once.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.CustomNumCounterView;

public class ServiceCommitOrderActivity2_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a second unbind then throws.
     */
    private ServiceCommitOrderActivity2 target;

    /**
     * Click views are kept so that unbind can remove their listeners.
     */
    private View llCouponsClickView;
    private View llUserTypeClickView;
    private View llTimeClickView;
    private View tvSubmitClickView;
    private View ivBackClickView;

    public ServiceCommitOrderActivity2_ViewBinding(ServiceCommitOrderActivity2 target) {
        // Uses the decor view as the root, so the activity's content view must already be set or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCommitOrderActivity2_ViewBinding(final ServiceCommitOrderActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing and names the
        // field in the message; a view of another type fails the cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", SuperTextView.class);
        target.imgCouponsArrow = Utils.findRequiredViewAsType(source, R.id.img_coupons_arrow, "field 'imgCouponsArrow'", ImageView.class);
        View view;
        // Views that are both a field and a click target are found once, cast to the field type,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClick'");
        target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
        llCouponsClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once; onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_type, "field 'llUserType' and method 'onClick'");
        target.llUserType = Utils.castView(view, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
        llUserTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLineUserType = Utils.findRequiredView(source, R.id.view_line_user_type, "field 'viewLineUserType'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLineUserTime = Utils.findRequiredView(source, R.id.view_line_user_time, "field 'viewLineUserTime'");
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llCanReturn = Utils.findRequiredViewAsType(source, R.id.ll_can_return, "field 'llCanReturn'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", CustomNumCounterView.class);
        // The back button has no field; only its click is bound, and the view is kept so unbind
        // can clear it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCommitOrderActivity2 target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are nulled, any later activity code that reads them gets a
        // NullPointerException.
        target.tvTitle = null;
        target.tvStoreName = null;
        target.img = null;
        target.tvServiceTitle = null;
        target.tvDes = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvServicePrice = null;
        target.tvCoupons = null;
        target.imgCouponsArrow = null;
        target.llCoupons = null;
        target.tvUserType = null;
        target.llUserType = null;
        target.viewLineUserType = null;
        target.tvTime = null;
        target.llTime = null;
        target.viewLineUserTime = null;
        target.tvPhone = null;
        target.llCanReturn = null;
        target.tvTotalPrice = null;
        target.tvOrderPrice = null;
        target.tvSubmit = null;
        target.tvChangeNum = null;

        // Removing the listeners stops these views holding the target through the anonymous click
        // classes.
        llCouponsClickView.setOnClickListener(null);
        llCouponsClickView = null;
        llUserTypeClickView.setOnClickListener(null);
        llUserTypeClickView = null;
        llTimeClickView.setOnClickListener(null);
        llTimeClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
