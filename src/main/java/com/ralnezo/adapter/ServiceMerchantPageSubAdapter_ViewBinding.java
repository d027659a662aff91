/*
 * Connects a ServiceMerchantPageSubAdapter to the views of one row. The constructor looks up each
 * id inside the given source view and stores the view in the matching adapter field. unbind sets
 * those fields back to null.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ServiceMerchantPageSubAdapter_ViewBinding implements Unbinder {
  private ServiceMerchantPageSubAdapter target;

  public ServiceMerchantPageSubAdapter_ViewBinding(ServiceMerchantPageSubAdapter target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ServiceMerchantPageSubAdapter target = this.target;
    // The first unbind sets target to null, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSaleCount = null;
    target.tvAmount = null;
    target.viewLine = null;
  }
}
