/*
 * Sets and clears the five view fields of PetOrderDetailSubAdapter from a row view. The adapter's
 * convert builds one of these through ButterKnife.bind for every row it binds, overwriting the
 * same fields each time.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetOrderDetailSubAdapter_ViewBinding implements Unbinder {
  private PetOrderDetailSubAdapter target;

  public PetOrderDetailSubAdapter_ViewBinding(PetOrderDetailSubAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view has another type, so
    // item_base_order_sub must keep all five ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PetOrderDetailSubAdapter target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
