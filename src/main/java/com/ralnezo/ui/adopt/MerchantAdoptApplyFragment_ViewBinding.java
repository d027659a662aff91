/*
 * Binds MerchantAdoptApplyFragment's list, footer and refresh layout by view ID, and clears them
 * on unbind.
 */
package com.ralnezo.ui.adopt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MerchantAdoptApplyFragment_ViewBinding implements Unbinder {
  private MerchantAdoptApplyFragment target;

  public MerchantAdoptApplyFragment_ViewBinding(MerchantAdoptApplyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the inflated layout or belongs to a view of
    // another type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantAdoptApplyFragment target = this.target;
    // Calling unbind twice throws, and nulling the fields drops the fragment's references to the
    // old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;
  }
}
