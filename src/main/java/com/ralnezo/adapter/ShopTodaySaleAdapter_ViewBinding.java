/*
 * Looks up the five views of a sale row by id and writes them into ShopTodaySaleAdapter's fields;
 * unbind clears those fields and the target. Each findRequiredViewAsType call throws if its id is
 * missing from the source view or the view found is not of the named class, and the quoted field
 * name appears in the message.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ShopTodaySaleAdapter_ViewBinding implements Unbinder {
  private ShopTodaySaleAdapter target;

  public ShopTodaySaleAdapter_ViewBinding(ShopTodaySaleAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopTodaySaleAdapter target = this.target;
    // unbind works once: target is nulled just below, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.imgPetType = null;
  }
}
