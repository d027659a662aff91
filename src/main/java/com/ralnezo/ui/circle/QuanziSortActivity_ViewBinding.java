/*
 * Binds QuanziSortActivity's title, search box, both lists, footer and refresh layout by id into
 * its fields. It routes clicks on the back and search views to onViewClicked through debounced
 * listeners. unbind clears the fields and detaches both listeners.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class QuanziSortActivity_ViewBinding implements Unbinder {
    private QuanziSortActivity target;

    private View view7f090266;
    private View view7f09076b;

    public QuanziSortActivity_ViewBinding(QuanziSortActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QuanziSortActivity_ViewBinding(final QuanziSortActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // error message names the field being bound.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The back view is kept so that unbind can remove its listener later.
        view7f090266 = view;
        // The debounced listener drops a click that follows another too quickly, which keeps rapid
        // taps from calling onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search view shares onViewClicked with the back view, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f09076b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QuanziSortActivity target = this.target;
        // A second call to unbind throws IllegalStateException instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.rvTitle = null;
        target.rvSub = null;
        target.footer = null;
        target.refreshLayout = null;

        // Removing the listeners stops the retained views from holding a reference to the activity
        // after unbinding.
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f09076b.setOnClickListener(null);
        view7f09076b = null;
    }
}
