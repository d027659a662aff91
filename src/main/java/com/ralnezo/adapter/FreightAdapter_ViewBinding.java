/*
 * Finds the six freight row views by id inside a source view and assigns them to the
 * FreightAdapter's fields; unbind later nulls them again. Each lookup throws IllegalStateException
 * if the id is missing or the view has another type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class FreightAdapter_ViewBinding implements Unbinder {
  private FreightAdapter target;

  public FreightAdapter_ViewBinding(FreightAdapter target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", SuperTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", SuperTextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    FreightAdapter target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvUse = null;
    target.tvDel = null;
    target.tvEdit = null;
    target.tvLook = null;
  }
}
