/*
 * Looks up the seven view fields of ActiveSkillAdapter in a row view by id and type, and nulls
 * them all on unbind. The constructor throws on any missing or mistyped view. Each
 * ButterKnife.bind call in the adapter creates one of these for the row being bound.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ActiveSkillAdapter_ViewBinding implements Unbinder {
  private ActiveSkillAdapter target;

  public ActiveSkillAdapter_ViewBinding(ActiveSkillAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveSkillAdapter target = this.target;
    // Target is cleared before the fields, so a repeated unbind stops at this check with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views.
    target.ivPet = null;
    target.imgPetType = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvDiscount = null;
  }
}
