/*
 * Binds four TextViews of AttributeInfoResultAdapter.ViewHolder by id from the inflated item, and
 * unbind sets them back to null. A missing view id or a view of the wrong class makes
 * findRequiredViewAsType throw, naming the field.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AttributeInfoResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttributeInfoResultAdapter.ViewHolder target;

  public AttributeInfoResultAdapter$ViewHolder_ViewBinding(
      AttributeInfoResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    AttributeInfoResultAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvDel = null;
  }
}
