/*
 * Binds the activity's views from its layout and sends clicks on back, reset, add and sure to
 * onViewClicked, then undoes all of this in unbind. The two-argument constructor looks up each
 * required view by id and casts it to the field's type. It keeps the four clickable views so
 * unbind can remove their listeners. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.library.flowlayout.NestedRecyclerView;
import com.ralnezo.chongdu.R;

public class GoodSukPriceActivity_ViewBinding implements Unbinder {
    private GoodSukPriceActivity target;

    /**
     * The clickable views, kept only so unbind can detach their listeners.
     */
    private View view7f090266;
    private View view7f090766;
    private View view7f090611;
    private View view7f090798;

    /**
     * Searches for the views under the window's decor view.
     */
    public GoodSukPriceActivity_ViewBinding(GoodSukPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodSukPriceActivity_ViewBinding(final GoodSukPriceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", NestedRecyclerView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etSku = Utils.findRequiredViewAsType(source, R.id.et_sku, "field 'etSku'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", SuperTextView.class);
        view7f090611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
        view7f090798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Works once: a second call throws because target is already null. It nulls the activity's
     * view fields and detaches the click listeners, so the views no longer reach the activity.
     */
    @Override
    public void unbind() {
        GoodSukPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rv = null;
        target.etPrice = null;
        target.etSku = null;
        target.tvAdd = null;
        target.tvSure = null;

        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090766.setOnClickListener(null);
        view7f090766 = null;
        view7f090611.setOnClickListener(null);
        view7f090611 = null;
        view7f090798.setOnClickListener(null);
        view7f090798 = null;
    }
}
