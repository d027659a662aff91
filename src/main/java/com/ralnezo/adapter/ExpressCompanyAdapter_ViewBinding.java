/*
 * Looks up the name text and check image of an express-company row by id and stores them on the
 * adapter. unbind clears both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ExpressCompanyAdapter_ViewBinding implements Unbinder {
  private ExpressCompanyAdapter target;

  public ExpressCompanyAdapter_ViewBinding(ExpressCompanyAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
  }
}
