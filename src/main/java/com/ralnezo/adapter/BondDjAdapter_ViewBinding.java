/*
 * Fills BondDjAdapter's image, title, time and amount fields from the row passed to
 * ButterKnife.bind, and clears them on unbind.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class BondDjAdapter_ViewBinding implements Unbinder {
  private BondDjAdapter target;

  public BondDjAdapter_ViewBinding(BondDjAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    BondDjAdapter target = this.target;
    // Target is nulled before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
