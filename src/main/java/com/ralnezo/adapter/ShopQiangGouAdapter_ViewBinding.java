/*
 * Connects a ShopQiangGouAdapter to the five views of one cell. The constructor finds each id
 * inside source, checks it against the field's type and stores it in the field. unbind clears the
 * same fields, and it throws if it is called again after the bindings were cleared.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ShopQiangGouAdapter_ViewBinding implements Unbinder {
  private ShopQiangGouAdapter target;

  public ShopQiangGouAdapter_ViewBinding(ShopQiangGouAdapter target, View source) {
    // target is kept so that unbind can later null the fields of this same adapter.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShengYu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengYu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopQiangGouAdapter target = this.target;
    // The first unbind sets target to null, so any later call ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvShengYu = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
