/*
 * Connects BondRecordListActivity's annotated fields to views found by id under a root view. Both
 * the back button and the right icon forward their clicks to the activity's onClick. The
 * single-argument constructor searches the window decor view, so it needs the content view already
 * set. unbind nulls the fields, detaches both listeners and throws if it is called twice.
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

public class BondRecordListActivity_ViewBinding implements Unbinder {
    private BondRecordListActivity target;

    /**
     * These two fields keep the clickable views so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View view17f3;
    private View view1255;

    public BondRecordListActivity_ViewBinding(BondRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BondRecordListActivity_ViewBinding(final BondRecordListActivity target, View source) {
        this.target = target;

        View view;

        // Fails with the quoted description if the layout lacks iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view17f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // img_right is looked up as a plain view so it can both fill the field and take a click
        // listener.
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        view1255 = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a fast double
        // tap does not place two calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BondRecordListActivity target = this.target;
        // Clearing the target before the field resets makes a second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.imgRight = null;

        target.rvOrder = null;
        target.footer = null;
        target.refreshLayout = null;

        view17f3.setOnClickListener(null);
        view17f3 = null;
        // Detaching the listener releases the anonymous class's reference to the activity.
        view1255.setOnClickListener(null);
        view1255 = null;


    }
}
