/*
 * ButterKnife binding for OverlapIconAdapter's row holder: the constructor looks up the required
 * iv_overlap_icon ImageView in the row view and stores it in ivOverlapIcon, and unbind sets that
 * field back to null.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class OverlapIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverlapIconAdapter.ViewHolder target;

  @UiThread
  public OverlapIconAdapter$ViewHolder_ViewBinding(OverlapIconAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivOverlapIcon = Utils.findRequiredViewAsType(source, R.id.iv_overlap_icon, "field 'ivOverlapIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlapIconAdapter.ViewHolder target = this.target;
    // Each binding can be cleared only once; a second unbind finds target already null and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOverlapIcon = null;
  }
}
