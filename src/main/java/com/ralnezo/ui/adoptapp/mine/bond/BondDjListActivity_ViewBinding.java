/*
 * Connects BondDjListActivity's annotated view fields to views found by id under a root view and
 * sends back-button clicks to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind nulls every bound field and
 * removes the click listener. A second call to unbind throws.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class BondDjListActivity_ViewBinding implements Unbinder {
    private BondDjListActivity target;

    /**
     * Holds the back button so unbind can later detach its listener.
     */
    private View view17f3;

    public BondDjListActivity_ViewBinding(BondDjListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BondDjListActivity_ViewBinding(final BondDjListActivity target, View source) {
        this.target = target;

        View view;

        // A required lookup fails with the quoted field description if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view17f3 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BondDjListActivity target = this.target;
        // The target is cleared first, so a repeated unbind hits this check and throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.imgRight = null;

        target.rvOrder = null;
        target.footer = null;
        target.refreshLayout = null;

        // Removes the listener, so the button no longer holds a reference back to the activity.
        view17f3.setOnClickListener(null);
        view17f3 = null;
    }
}
