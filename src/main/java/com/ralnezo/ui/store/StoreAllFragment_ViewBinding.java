/*
 * Fills the fragment's four annotated view fields from the given root view by id.
 * Utils.findRequiredViewAsType throws if a view is absent or has another type. unbind nulls those
 * fields and may be called only once.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class StoreAllFragment_ViewBinding implements Unbinder {
  private StoreAllFragment target;

  /**
   * source must be the inflated fragment layout that holds foot, refresh_layout, rel_empty and rv.
   */
  public StoreAllFragment_ViewBinding(StoreAllFragment target, View source) {
    this.target = target;

    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'tvNoData'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreAllFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.rv = null;
  }
}
