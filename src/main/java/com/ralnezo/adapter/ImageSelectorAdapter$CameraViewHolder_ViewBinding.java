/*
 * Connects a CameraViewHolder to the views of its row: the constructor looks up the content
 * container and the icon by id and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ImageSelectorAdapter$CameraViewHolder_ViewBinding implements Unbinder {
  private ImageSelectorAdapter.CameraViewHolder target;

  public ImageSelectorAdapter$CameraViewHolder_ViewBinding(ImageSelectorAdapter.CameraViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSelectorAdapter.CameraViewHolder target = this.target;
    // A second unbind call fails here because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivIcon = null;
  }
}
