/*
 * Looks up each of the adapter's four annotated views by id inside a row view and assigns it to
 * the adapter's field. unbind clears the fields again. findRequiredViewAsType throws if a view is
 * missing or has another type, so the layout must contain all four ids with matching widget
 * classes.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MyManagerAdapter_ViewBinding implements Unbinder {
  private MyManagerAdapter target;

  @UiThread
  public MyManagerAdapter_ViewBinding(MyManagerAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManagerAdapter target = this.target;
    // A second unbind throws, because the first one nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvNames = null;
    target.ll = null;
    target.tvNum = null;
  }
}
