/*
 * Wires a MerchantServiceOrderFragment to its layout: the constructor finds the refresh layout,
 * footer and order list in the given source view and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.ralnezo.ui.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MerchantServiceOrderFragment_ViewBinding implements Unbinder {
  private MerchantServiceOrderFragment target;

  public MerchantServiceOrderFragment_ViewBinding(MerchantServiceOrderFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantServiceOrderFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvOrder = null;
  }
}
