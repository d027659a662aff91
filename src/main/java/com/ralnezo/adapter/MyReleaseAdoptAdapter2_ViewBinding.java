/*
 * Assigns the adapter's eight annotated fields from a row view by id, using
 * findRequiredViewAsType. That call throws when an id is absent or the widget class differs, so
 * item_my_adopt2 must provide every view. unbind nulls the fields and forgets the adapter, and
 * after that the binding cannot be reused. Fields that convert never writes, such as tvDay and
 * imgHeart, are still required here.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MyReleaseAdoptAdapter2_ViewBinding implements Unbinder {
  private MyReleaseAdoptAdapter2 target;

  @UiThread
  public MyReleaseAdoptAdapter2_ViewBinding(MyReleaseAdoptAdapter2 target, View source) {
    // target is held only so unbind can clear the same fields.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.imgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'imgHeart'", ImageView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    // llDay must be a LinearLayout, matching the field type in the adapter.
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseAdoptAdapter2 target = this.target;
    // A second unbind throws here, because the first one clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the adapter stops referencing the old row's views.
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
