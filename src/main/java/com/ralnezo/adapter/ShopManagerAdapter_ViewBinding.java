/*
 * Binds the img, tvNames, ll and tvNum fields of a ShopManagerAdapter to the views found inside
 * one cell, and sets them back to null when unbind is called.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ShopManagerAdapter_ViewBinding implements Unbinder {
  private ShopManagerAdapter target;

  public ShopManagerAdapter_ViewBinding(ShopManagerAdapter target, View source) {
    // The adapter reference is kept so that unbind clears the fields of this same instance.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopManagerAdapter target = this.target;
    // A repeated unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvNames = null;
    target.ll = null;
    target.tvNum = null;
  }
}
