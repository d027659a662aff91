/*
 * ButterKnife binding for PetGoodsAdapter's row holder: the constructor finds the required
 * ll_content LinearLayout in the row view and stores it in llContent, and unbind clears it,
 * throwing IllegalStateException if the binding was already cleared.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetGoodsAdapter.ViewHolder target;

  @UiThread
  public PetGoodsAdapter$ViewHolder_ViewBinding(PetGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
  }
}
