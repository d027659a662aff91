/*
 * Binds QuanziFragment's five view fields from a root view and clears them again on unbind. The
 * fragment holds the result as its Unbinder field.
 */
package com.ralnezo.ui.quanzi;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class QuanziFragment_ViewBinding implements Unbinder {
    private QuanziFragment target;

    /**
     * Each lookup fails with a message naming the field when the id is missing or the view has
     * another type.
     */
    public QuanziFragment_ViewBinding(QuanziFragment target, View source) {
        this.target = target;

        target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cvSearch'", CardView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QuanziFragment target = this.target;
        // Clearing target first makes unbind work only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuanzi = null;
        target.refreshLayout = null;
        target.footer = null;
        target.cvSearch = null;
        target.rlNoData = null;
    }
}
