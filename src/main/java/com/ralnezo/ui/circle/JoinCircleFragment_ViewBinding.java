/*
 * Connects JoinCircleFragment's list, footer and refresh layout fields to views in the inflated
 * layout by id, and clears them in unbind. findRequiredViewAsType throws when a view is absent or
 * has the wrong type. unbind nulls the stored target first, so calling it a second time throws
 * instead of clearing again.
 */
package com.ralnezo.ui.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class JoinCircleFragment_ViewBinding implements Unbinder {
  private JoinCircleFragment target;

  public JoinCircleFragment_ViewBinding(JoinCircleFragment target, View source) {
    this.target = target;

    target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JoinCircleFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuanzi = null;
    target.footer = null;
    target.refreshLayout = null;
  }
}
