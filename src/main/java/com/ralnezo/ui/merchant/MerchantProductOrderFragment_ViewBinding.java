/*
 * Binds the product order fragment's three views by id from the inflated layout, and clears them
 * on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.ralnezo.ui.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MerchantProductOrderFragment_ViewBinding implements Unbinder {
  private MerchantProductOrderFragment target;

  public MerchantProductOrderFragment_ViewBinding(MerchantProductOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantProductOrderFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvOrder = null;
  }
}
