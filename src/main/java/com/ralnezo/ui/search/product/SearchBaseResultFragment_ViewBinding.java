/*
 * Connects the three views that the fragment's @BindView fields name to the fragment, and clears
 * them again on unbind.
 */
package com.ralnezo.ui.search.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class SearchBaseResultFragment_ViewBinding implements Unbinder {
    private SearchBaseResultFragment target;

    public SearchBaseResultFragment_ViewBinding(SearchBaseResultFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // has the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchBaseResultFragment target = this.target;
        // A second unbind is an error, because the target reference is dropped on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.footer = null;
        target.rvOrder = null;
    }
}
