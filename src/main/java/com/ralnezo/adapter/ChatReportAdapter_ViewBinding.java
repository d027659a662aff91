/*
 * Points ChatReportAdapter's tvName at the tv_name SuperTextView of the row being converted and
 * throws if that view is missing. unbind nulls the field, and a second unbind throws.
 */
package com.ralnezo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ChatReportAdapter_ViewBinding implements Unbinder {
  private ChatReportAdapter target;

  public ChatReportAdapter_ViewBinding(ChatReportAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ChatReportAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
