/*
 * Connects the one view field of CircleGuangChangHeaderAdapter with ButterKnife. The constructor
 * finds iv_overlap_icon in source and assigns it to the target. unbind clears the field and drops
 * the target, and it may run only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class CircleGuangChangHeaderAdapter_ViewBinding implements Unbinder {
  private CircleGuangChangHeaderAdapter target;

  public CircleGuangChangHeaderAdapter_ViewBinding(final CircleGuangChangHeaderAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an ImageView. The quoted
    // field name is used in that error message.
    target.ivOverlapIcon = Utils.findRequiredViewAsType(source, R.id.iv_overlap_icon, "field 'ivOverlapIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleGuangChangHeaderAdapter target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOverlapIcon = null;

  }
}
