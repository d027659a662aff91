/*
 * Connects MyAttentionActivity's six @BindView fields, including its RecyclerView,
 * SmartRefreshLayout and empty-state layout, to views found by id, and clears them again. Each
 * lookup uses Utils.findRequiredViewAsType, which fails if the id is missing or its view has a
 * different type. unbind can run only once for each binding; a second call throws
 * IllegalStateException.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
    private MyAttentionActivity target;


    public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field is assigned here in one pass, so all six views must exist under source or
     * binding fails.
     */
    public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvGuanzhu = Utils.findRequiredViewAsType(source, R.id.rv_guanzhu, "field 'rvGuanzhu'", RecyclerView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyAttentionActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields so that a repeated unbind is detected by the
        // check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rvGuanzhu = null;
        target.tvRight = null;
        target.refreshLayout = null;
        target.rlNoData = null;
    }
}
