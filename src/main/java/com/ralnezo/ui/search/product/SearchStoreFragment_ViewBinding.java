/*
 * Finds the fragment's refresh layout, its footer and its order list under a given root view and
 * writes them into the fragment's fields. Each lookup throws if the id is missing or the view has
 * another type. unbind() nulls the same three fields so the fragment no longer holds the views.
 */
package com.ralnezo.ui.search.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class SearchStoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is how a repeated call is detected.
   */
  private SearchStoreFragment target;

  public SearchStoreFragment_ViewBinding(SearchStoreFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvOrder = null;
  }
}
