/*
 * Sets and clears the ll and img fields of PetRecommendAdapter from a row view; convert builds one
 * through ButterKnife.bind for each row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetRecommendAdapter_ViewBinding implements Unbinder {
  private PetRecommendAdapter target;

  public PetRecommendAdapter_ViewBinding(PetRecommendAdapter target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view has another type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PetRecommendAdapter target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img = null;
  }
}
