/*
 * Connects RecommendAdoptAdapter's ll and img fields to views found in a given row, and clears
 * them again on unbind. Construction fails with an exception naming the field if a required view
 * is missing or has the wrong class.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class RecommendAdoptAdapter_ViewBinding implements Unbinder {
  private RecommendAdoptAdapter target;

  public RecommendAdoptAdapter_ViewBinding(RecommendAdoptAdapter target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdoptAdapter target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img = null;
  }
}
