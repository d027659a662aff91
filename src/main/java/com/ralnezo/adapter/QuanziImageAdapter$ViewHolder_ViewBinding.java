/*
 * Assigns the four views of a QuanziImageAdapter.ViewHolder from its inflated row by resource id,
 * and unbind nulls them and drops the holder. Each lookup throws IllegalStateException when the
 * view is missing or of another type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class QuanziImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuanziImageAdapter.ViewHolder target;

  public QuanziImageAdapter$ViewHolder_ViewBinding(QuanziImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuanziImageAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.rlContent = null;
    target.ivVideo = null;
    target.ivDel = null;
  }
}
