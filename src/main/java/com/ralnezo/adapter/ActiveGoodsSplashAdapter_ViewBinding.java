/*
 * Fills the three view fields of ActiveGoodsSplashAdapter from a row view by id and type, and
 * nulls them on unbind. Lookup throws if a view is absent or has another type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ActiveGoodsSplashAdapter_ViewBinding implements Unbinder {
  private ActiveGoodsSplashAdapter target;

  public ActiveGoodsSplashAdapter_ViewBinding(ActiveGoodsSplashAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveGoodsSplashAdapter target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
