/*
 * Connects PaidExtensionActivity to its layout with ButterKnife. The constructor fills twelve view
 * fields from a root view and gives five clickable views a listener that forwards to the
 * activity's onClick, which picks the action by id. unbind undoes both: it clears the fields and
 * removes the listeners so the views stop holding the activity.
 */
package com.ralnezo.ui.merchant.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PaidExtensionActivity_ViewBinding implements Unbinder {
    private PaidExtensionActivity target;

    /**
     * These are kept separately so unbind can remove their listeners. iv_back and ll_city are
     * clickable but have no field on the activity, so these are their only references here.
     */
    private View llChangeView;
    private View llDayView;
    private View tvPaidView;
    private View ivBackView;
    private View llCityView;

    public PaidExtensionActivity_ViewBinding(PaidExtensionActivity target) {
        // With only the activity given, its window decor view is the search root, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PaidExtensionActivity_ViewBinding(final PaidExtensionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing, so every listed id must exist in the
        // layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is found once, cast to its field type
        // with castView, and then given the listener. A view of the wrong type fails in castView.
        view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onClick'");
        target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        llChangeView = view;
        // The listener is debounced so a quick double tap fires onClick once. This matters most
        // for tv_paid, where a second call would send a second order request to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onClick'");
        target.llDay = Utils.castView(view, R.id.ll_day, "field 'llDay'", LinearLayout.class);
        llDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'tvPaidMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onClick'");
        target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
        tvPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
        llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaidExtensionActivity target = this.target;
        // The target is cleared first, so calling unbind twice throws rather than touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llChange = null;
        target.img = null;
        target.tvTitle1 = null;
        target.tvTopDes = null;
        target.tvDes = null;
        target.tvPrice = null;
        target.tvDay = null;
        target.llDay = null;
        target.tvPaidMoney = null;
        target.tvPaid = null;
        target.tvCity = null;

        // Removing each listener drops the anonymous listener object, which holds the activity
        // through its captured target.
        llChangeView.setOnClickListener(null);
        llChangeView = null;
        llDayView.setOnClickListener(null);
        llDayView = null;
        tvPaidView.setOnClickListener(null);
        tvPaidView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
    }
}
