/*
 * Binds MyQuanziActivity's view fields to views looked up by id under a root view, and clears them
 * in unbind. Each lookup is required, so a missing id or a view of the wrong type fails during
 * binding, with the field name in the error message.
 */
package com.ralnezo.ui.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

public class MyQuanziActivity_ViewBinding implements Unbinder {
    private MyQuanziActivity target;

    @UiThread
    public MyQuanziActivity_ViewBinding(MyQuanziActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuanziActivity_ViewBinding(MyQuanziActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // line1 and line2 are bound as plain Views without a cast; line1's id comes from the
        // com.lsp R class.
        target.line1 = Utils.findRequiredView(source, com.lsp.R.id.line1, "field 'line1'");
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuanziActivity target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rvQuanzi = null;
        target.refreshLayout = null;
        target.rlNoData = null;
        target.tv1 = null;
        target.line1 = null;
        target.tv2 = null;
        target.line2 = null;
    }
}
