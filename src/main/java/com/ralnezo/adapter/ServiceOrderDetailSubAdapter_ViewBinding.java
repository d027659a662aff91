/*
 * Fills the five view fields of a ServiceOrderDetailSubAdapter from one row. The constructor finds
 * each id inside source and casts the result to the field's type. unbind releases the same fields
 * and rejects being called a second time.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ServiceOrderDetailSubAdapter_ViewBinding implements Unbinder {
  private ServiceOrderDetailSubAdapter target;

  public ServiceOrderDetailSubAdapter_ViewBinding(ServiceOrderDetailSubAdapter target,
      View source) {
    // The adapter is kept here so that unbind can later clear the fields of this same instance.
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderDetailSubAdapter target = this.target;
    // target is nulled by the first unbind, so any repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
