/*
 * Finds the eight views of an adopt row inside a source view and stores them in the matching
 * MyAdoptAdapter2 fields; unbind sets them back to null.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MyAdoptAdapter2_ViewBinding implements Unbinder {
  private MyAdoptAdapter2 target;

  /**
   * Every lookup is required: if an id is missing or its view has another type, ButterKnife throws
   * instead of leaving a null field.
   */
  public MyAdoptAdapter2_ViewBinding(MyAdoptAdapter2 target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.imgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'imgHeart'", ImageView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAdoptAdapter2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.tvTime = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.llDay = null;
    target.tvDay = null;
    target.imgHeart = null;
    target.imgPet = null;
    target.tvPetName = null;
  }
}
