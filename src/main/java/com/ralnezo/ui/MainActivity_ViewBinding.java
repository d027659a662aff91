/*
 * Butter Knife binding for MainActivity. Constructing it fills seven view fields on the activity
 * and attaches a debouncing listener to eight views, all of which call the activity's single
 * onClick. unbind reverses both steps and may run only once per binding. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.ralnezo.ui;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.CustomViewPager;

/** Binds MainActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Each view_* field keeps the view that received a listener so unbind can detach it later.
     * Without these references the listeners would stay on the views after unbinding.
     */
    private View view_id_tab_home;
    private View view_id_tab_buypet;
    private View view_id_tab_release;
    private View view_id_tab_around;
    private View view_id_tab_my;
    private View view_img_coupons_close;
    private View view_tv_get_coupons;
    private View view_ll_new_coupons;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window decor view as the search root, so the layout must already be inflated
        // into the window or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and is put into the exception message when the id
        // is missing or the view is not a TextView.
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.id_tab_home_tv, "field 'mTvHome'", TextView.class);
        target.mTvBuyPet = Utils.findRequiredViewAsType(source, R.id.id_tab_buypet_tv, "field 'mTvBuyPet'", TextView.class);
        target.mTvRelease = Utils.findRequiredViewAsType(source, R.id.id_tab_release_tv, "field 'mTvRelease'", TextView.class);
        target.mTvAround = Utils.findRequiredViewAsType(source, R.id.id_tab_around_tv, "field 'mTvAround'", TextView.class);
        target.mTvMy = Utils.findRequiredViewAsType(source, R.id.id_tab_my_tv, "field 'mTvMy'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
        // Click-only targets use findRequiredView without a cast, because only setOnClickListener
        // is called on them.
        view = Utils.findRequiredView(source, R.id.id_tab_home, "method 'onClick'");
        view_id_tab_home = view;
        // DebouncingOnClickListener ignores a further click until the main thread re-enables
        // clicks, so a quick double tap on a tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners pass the clicked view to the same onClick, which has to tell
                // the tabs and coupon views apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tab_buypet, "method 'onClick'");
        view_id_tab_buypet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tab_release, "method 'onClick'");
        view_id_tab_release = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tab_around, "method 'onClick'");
        view_id_tab_around = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tab_my, "method 'onClick'");
        view_id_tab_my = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three coupon views share the same onClick path as the tabs.
        view = Utils.findRequiredView(source, R.id.img_coupons_close, "method 'onClick'");
        view_img_coupons_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_coupons, "method 'onClick'");
        view_tv_get_coupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_coupons, "method 'onClick'");
        view_ll_new_coupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout, so the views can
        // be released once the activity is gone.
        target.mTvHome = null;
        target.mTvBuyPet = null;
        target.mTvRelease = null;
        target.mTvAround = null;
        target.mTvMy = null;
        target.mViewPager = null;
        target.tvUnreadMsg = null;

        // Each listener is detached before its reference is dropped, because every anonymous
        // listener holds the activity through target.
        view_id_tab_home.setOnClickListener(null);
        view_id_tab_home = null;
        view_id_tab_buypet.setOnClickListener(null);
        view_id_tab_buypet = null;
        view_id_tab_release.setOnClickListener(null);
        view_id_tab_release = null;
        view_id_tab_around.setOnClickListener(null);
        view_id_tab_around = null;
        view_id_tab_my.setOnClickListener(null);
        view_id_tab_my = null;
        view_img_coupons_close.setOnClickListener(null);
        view_img_coupons_close = null;
        view_tv_get_coupons.setOnClickListener(null);
        view_tv_get_coupons = null;
        view_ll_new_coupons.setOnClickListener(null);
        view_ll_new_coupons = null;
    }
}
