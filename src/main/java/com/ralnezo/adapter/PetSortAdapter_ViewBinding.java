/*
 * Binds the image, name and container views of a PetSortAdapter row to the adapter's fields, and
 * clears them on unbind, which works once per binding.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetSortAdapter_ViewBinding implements Unbinder {
  private PetSortAdapter target;

  /**
   * Each lookup throws an exception naming the field when the row view lacks the id or holds
   * another view type.
   */
  public PetSortAdapter_ViewBinding(PetSortAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PetSortAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvNames = null;
    target.ll = null;
  }
}
