/*
 * Connects an ImageSelectorAdapter.ViewHolder to its row views: the constructor fills the
 * thumbnail, number badge, content container and video marker fields by id, and unbind sets them
 * back to null once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ImageSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageSelectorAdapter.ViewHolder target;

  public ImageSelectorAdapter$ViewHolder_ViewBinding(ImageSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the row layout lacks that id or holds
    // a different view type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSelectorAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvNum = null;
    target.rlContent = null;
    target.ivVideo = null;
  }
}
