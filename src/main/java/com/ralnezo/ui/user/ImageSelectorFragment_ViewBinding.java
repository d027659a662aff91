/*
 * Finds the image grid, the left-hand container and the right-hand text view in a fragment's view
 * by id and type, and stores them in its fields. unbind nulls them and throws if called a second
 * time. The only constructor takes an explicit view root, since a fragment has no window of its
 * own.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ImageSelectorFragment_ViewBinding implements Unbinder {
  private ImageSelectorFragment target;

  public ImageSelectorFragment_ViewBinding(ImageSelectorFragment target, View source) {
    this.target = target;

    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.llLeft = null;
    target.tvRight = null;
  }
}
