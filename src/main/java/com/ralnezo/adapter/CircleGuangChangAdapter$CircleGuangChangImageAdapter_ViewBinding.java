/*
 * Binds the single img field of CircleGuangChangAdapter's inner image adapter to the view with id
 * img and nulls it on unbind; the $ in the class name matches the nested class's binary name,
 * which is how ButterKnife finds this class.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class CircleGuangChangAdapter$CircleGuangChangImageAdapter_ViewBinding implements Unbinder {
  private CircleGuangChangAdapter.CircleGuangChangImageAdapter target;

  public CircleGuangChangAdapter$CircleGuangChangImageAdapter_ViewBinding(CircleGuangChangAdapter.CircleGuangChangImageAdapter target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleGuangChangAdapter.CircleGuangChangImageAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
