/*
 * Finds the eight annotated views of an AdoptApplyAdapter2 row by id and assigns them to the
 * adapter, and nulls them again on unbind. Each lookup needs its id present in the layout with a
 * matching view type, or binding fails.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AdoptApplyAdapter2_ViewBinding implements Unbinder {
  private AdoptApplyAdapter2 target;

  /**
   * Runs for each row that AdoptApplyAdapter2.convert binds, overwriting the adapter fields with
   * that row's views.
   */
  public AdoptApplyAdapter2_ViewBinding(AdoptApplyAdapter2 target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.imgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'imgHeart'", ImageView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdoptApplyAdapter2 target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, then each field, so neither object keeps views after unbind.
    this.target = null;

    target.tvTime = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvDay = null;
    target.imgHeart = null;
    target.imgPet = null;
    target.tvPetName = null;
    target.llDay = null;
  }
}
