/*
 * Wires the view fields of a StoreAllAdapter to the views inside one row and clears them again.
 * The constructor looks each id up in source with required lookups, so a layout missing any of
 * these ids fails at bind time instead of leaving a null field. unbind nulls the same fields and
 * drops the target. Each ButterKnife.bind call in the adapter's convert produces one of these for
 * the row being drawn.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class StoreAllAdapter_ViewBinding implements Unbinder {
  private StoreAllAdapter target;

  public StoreAllAdapter_ViewBinding(StoreAllAdapter target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llPet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", SuperTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", SuperTextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", SuperTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAllAdapter target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind call is rejected
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivPet = null;
    target.imgPetType = null;
    target.tvDes = null;
    target.llPet = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvPrice = null;
  }
}
