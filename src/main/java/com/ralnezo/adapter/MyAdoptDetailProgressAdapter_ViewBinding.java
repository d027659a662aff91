/*
 * Finds the four timeline views of a progress row in a source view and stores them in the
 * MyAdoptDetailProgressAdapter fields; unbind nulls them.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MyAdoptDetailProgressAdapter_ViewBinding implements Unbinder {
  private MyAdoptDetailProgressAdapter target;

  public MyAdoptDetailProgressAdapter_ViewBinding(MyAdoptDetailProgressAdapter target,
      View source) {
    this.target = target;

    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The connector is a plain View, so it is looked up without a type cast.
    target.viewLines = Utils.findRequiredView(source, R.id.view_lines, "field 'viewLines'");
  }

  @Override
  public void unbind() {
    MyAdoptDetailProgressAdapter target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPoint = null;
    target.tvContent = null;
    target.tvTime = null;
    target.viewLines = null;
  }
}
