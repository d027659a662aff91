/*
 * Connects MerchantPrivateDetailActivity's annotated fields to views looked up by id, and routes
 * taps on the follow button, follow row, shop row and back button to its onClick. Lookups go
 * through Butterknife's Utils, which fail with the quoted field description when a required view
 * is missing or has the wrong type. Each clickable view is kept in its own field so unbind can
 * detach its listener; unbind then nulls every bound field and may be called only once.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MerchantPrivateDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private MerchantPrivateDetailActivity target;

    /**
     * These views hold click listeners and are kept only so unbind can remove those listeners.
     */
    private View tvFollowView;
    private View llShopView;
    private View llFollowView;
    private View ivBackView;

    public MerchantPrivateDetailActivity_ViewBinding(MerchantPrivateDetailActivity target) {
        // Uses the window's decor view as the root, so every id must be found in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantPrivateDetailActivity_ViewBinding(final MerchantPrivateDetailActivity target, View source) {
        this.target = target;

        View view;
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgMerchantTag = Utils.findRequiredViewAsType(source, R.id.img_merchant_tag, "field 'imgMerchantTag'", ImageView.class);
        // tv_follow is both a field and a click target, so it is found once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", SuperTextView.class);
        tvFollowView = view;
        // DebouncingOnClickListener filters rapid repeated taps and passes the rest to onClick;
        // ll_shop, ll_follow and iv_back below get the same handler, and onClick picks the action
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
        target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        llShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
        target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvFollow2 = Utils.findRequiredViewAsType(source, R.id.tv_follow2, "field 'tvFollow2'", TextView.class);
        target.imgJia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'imgJia'", ImageView.class);
        target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvQuanzi'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        // iv_back has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantPrivateDetailActivity target = this.target;
        // A second unbind fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHeader = null;
        target.tvName = null;
        target.imgMerchantTag = null;
        target.tvFollow = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.tvZanNum = null;
        target.llShop = null;
        target.llFollow = null;
        target.tvFollow2 = null;
        target.imgJia = null;
        target.llMerchant = null;
        target.rvQuanzi = null;
        target.footer = null;
        target.refreshLayout = null;
        target.rlNoData = null;

        // Removing the listeners means these views no longer hold references to the activity.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        llShopView.setOnClickListener(null);
        llShopView = null;
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
