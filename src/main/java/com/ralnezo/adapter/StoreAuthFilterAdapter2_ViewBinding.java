/*
 * Looks up the single chip view of a StoreAuthFilterAdapter2 row and assigns it to the adapter's
 * tvPet field; unbind clears that field and throws if the bindings were already cleared. Each
 * convert call creates one of these for the row being drawn.
 */
package com.ralnezo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class StoreAuthFilterAdapter2_ViewBinding implements Unbinder {
  private StoreAuthFilterAdapter2 target;

  public StoreAuthFilterAdapter2_ViewBinding(StoreAuthFilterAdapter2 target, View source) {
    this.target = target;

    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    StoreAuthFilterAdapter2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPet = null;
  }
}
