/*
 * Assigns the image, title, price and content views of one StoreGoodAdapter row to the adapter's
 * fields using required lookups, so a row layout lacking any of these ids fails when bound. unbind
 * nulls those four fields and drops the target, and a second unbind throws IllegalStateException.
 * The adapter's convert creates one of these per bound row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class StoreGoodAdapter_ViewBinding implements Unbinder {
  private StoreGoodAdapter target;

  public StoreGoodAdapter_ViewBinding(StoreGoodAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreGoodAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llContent = null;
  }
}
