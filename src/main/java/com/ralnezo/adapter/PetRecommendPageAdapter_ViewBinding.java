/*
 * Connects a PetRecommendPageAdapter to one row's views: six required lookups by id fill the
 * adapter's fields, and unbind nulls them once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetRecommendPageAdapter_ViewBinding implements Unbinder {
  private PetRecommendPageAdapter target;

  public PetRecommendPageAdapter_ViewBinding(PetRecommendPageAdapter target, View source) {
    this.target = target;

    // Both layouts the adapter can inflate are bound here. Each needs all six ids with matching
    // widget types, or the lookup throws.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PetRecommendPageAdapter target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivPet = null;
    target.imgPetType = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvPrice = null;
  }
}
