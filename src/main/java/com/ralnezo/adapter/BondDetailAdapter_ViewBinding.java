/*
 * Fills BondDetailAdapter's image, title, time and amount fields from a row view, so that
 * ButterKnife.bind in convert points them at the current row; unbind clears them once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class BondDetailAdapter_ViewBinding implements Unbinder {
  private BondDetailAdapter target;

  public BondDetailAdapter_ViewBinding(BondDetailAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    BondDetailAdapter target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
