/*
 * Looks up each of the seven row views by id under the given root, assigns them to
 * InComeDetailAdapter's fields, and nulls them all on unbind. findRequiredViewAsType throws if an
 * id is missing or the view is of another class, and the message names the field. A layout that
 * drops one of these ids therefore fails here rather than with a null later.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class InComeDetailAdapter_ViewBinding implements Unbinder {
  private InComeDetailAdapter target;

  public InComeDetailAdapter_ViewBinding(InComeDetailAdapter target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", SuperTextView.class);
    target.tvDanbao = Utils.findRequiredViewAsType(source, R.id.tv_danbao, "field 'tvDanbao'", SuperTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    InComeDetailAdapter target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvDanbao = null;
    target.tvMoney = null;
    target.tvStatus = null;
  }
}
