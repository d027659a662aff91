/*
 * Connects MyCollectionFragment's four @BindView fields to views found by id under the root view
 * passed in, and clears them again. There is only a two-argument constructor, so the caller must
 * supply that root; the fragment's onCreateView does this by passing its inflated view to
 * ButterKnife.bind. Each lookup fails if the id is missing or its view has a different type.
 * unbind can run only once for each binding.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {

    private MyCollectionFragment target;

    public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
        this.target = target;

        target.rvCollection = Utils.findRequiredViewAsType(source, R.id.fragment_rv_myfavourite_pet, "field 'rvCollection'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of silently clearing the fields
        // again.
        this.target = null;

        target.rvCollection = null;
        target.refreshLayout = null;
        target.footer = null;
        target.rlNoData = null;
    }
}
