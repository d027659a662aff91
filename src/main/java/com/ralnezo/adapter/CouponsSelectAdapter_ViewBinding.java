/*
 * Connects a CouponsSelectAdapter's view fields to the views under a given root, and later
 * releases them. The constructor looks up each id under source and assigns the result, and unbind
 * sets every one of those fields to null, so both must cover the same fields. A required lookup
 * throws when the id is absent or the view has a different type, so the layout must contain all
 * eleven views.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class CouponsSelectAdapter_ViewBinding implements Unbinder {
  private CouponsSelectAdapter target;

  public CouponsSelectAdapter_ViewBinding(CouponsSelectAdapter target, View source) {
    this.target = target;

    target.tvFaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_face_money, "field 'tvFaceMoney'", TextView.class);
    target.tvFullMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_money, "field 'tvFullMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUseRang = Utils.findRequiredViewAsType(source, R.id.tv_use_rang, "field 'tvUseRang'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", SuperTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTypeBg = Utils.findRequiredViewAsType(source, R.id.ll_type_bg, "field 'llTypeBg'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // viewDot is declared as a plain View, so the lookup needs no type cast.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
  }

  @Override
  public void unbind() {
    CouponsSelectAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaceMoney = null;
    target.tvFullMoney = null;
    target.tvTitle = null;
    target.tvUseRang = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvTip = null;
    target.llTypeBg = null;
    target.llTip = null;
    target.cb = null;
    target.viewDot = null;
  }
}
