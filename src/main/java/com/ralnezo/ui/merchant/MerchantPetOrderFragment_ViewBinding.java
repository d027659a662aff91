/*
 * Connects MerchantPetOrderFragment's three bound view fields to views looked up by id under the
 * given root view, and unbind clears those fields again.
 */
package com.ralnezo.ui.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MerchantPetOrderFragment_ViewBinding implements Unbinder {
  private MerchantPetOrderFragment target;

  public MerchantPetOrderFragment_ViewBinding(MerchantPetOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted field name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantPetOrderFragment target = this.target;
    // The target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvOrder = null;
  }
}
