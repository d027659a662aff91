/*
 * Ties a ReleaseGoodsActivity to its views. The constructor finds each required view under a root
 * view, casts it into the matching activity field, and gives the clickable ones a debouncing
 * listener that forwards the click to the activity's onViewClicked. Each view that gets a listener
 * is also kept in a private field. unbind reverses this: it nulls the activity's view fields,
 * detaches every stored listener and drops the stored views. A binding can be released once;
 * clearing the target makes a second unbind call throw.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

/**
 * Keeps the activity so unbind can clear its fields; a null target marks the binding as already
 * released.
 */
public class ReleaseGoodsActivity_ViewBinding implements Unbinder {
    private ReleaseGoodsActivity target;

    /**
     * Each of these nine fields keeps a view that was given a click listener, so unbind can detach
     * it later. The sku price and freight rows are held only here, since the activity has no field
     * for them.
     */
    private View view7f090266;
    private View view7f09039d;
    private View view7f0907bb;
    private View view7f090362;
    private View view7f0902e0;
    private View view7f090636;
    private View view7f0900b8;
    private View view7f090386;
    private View view7f09030e;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. The first view that is missing or of the wrong type stops
     * the constructor with an exception that quotes the description string, and any fields
     * assigned before it stay set.
     */
    public ReleaseGoodsActivity_ViewBinding(final ReleaseGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps here because the untyped view is also needed below,
        // both to hold the listener and to be stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090266 = view;
        // DebouncingOnClickListener ignores a click that arrives right after a handled one, so a
        // double tap reaches onViewClicked only once. Every listener passes the clicked view, so
        // the activity can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not stored in this
        // binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
        target.rvDes = Utils.findRequiredViewAsType(source, R.id.rv_des, "field 'rvDes'", RecyclerView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        view7f09039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view7f0907bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_relevant, "field 'llRelevant' and method 'onViewClicked'");
        target.llRelevant = Utils.castView(view, R.id.ll_relevant, "field 'llRelevant'", LinearLayout.class);
        view7f090362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
        target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
        target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        view7f090636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIsSelectSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_is_select_sku_price, "field 'tvIsSelectSkuPrice'", TextView.class);
        target.rvSelectSku = Utils.findRequiredViewAsType(source, R.id.rv_select_sku, "field 'rvSelectSku'", RecyclerView.class);
        target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
        target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only target: no activity field is assigned, and the description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_sku_price, "method 'onViewClicked'");
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_freight, "method 'onViewClicked'");
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the lines below can
        // still reach the activity.
        ReleaseGoodsActivity target = this.target;
        // A second unbind call ends up here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object stays reachable.
        target.ivBack = null;
        target.tvTitle = null;
        target.rvAd = null;
        target.rvDes = null;
        target.etTitle = null;
        target.etDes = null;
        target.tvInputNum = null;
        target.llType = null;
        target.tvType = null;
        target.flSelect = null;
        target.llRelevant = null;
        target.llBrand = null;
        target.tvBrand = null;
        target.tvIsSelectSkuPrice = null;
        target.rvSelectSku = null;
        target.tvFreightName = null;
        target.btnRelease = null;

        // Each listener is an anonymous class that captures the activity, so removing it cuts the
        // link from the view back to the activity.
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f09039d.setOnClickListener(null);
        view7f09039d = null;
        view7f0907bb.setOnClickListener(null);
        view7f0907bb = null;
        view7f090362.setOnClickListener(null);
        view7f090362 = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f090636.setOnClickListener(null);
        view7f090636 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
    }
}
