/*
 * Links a CouponsAdapter to one coupon row layout. The constructor looks up nine views under
 * source by ID and writes them straight into the adapter's package-visible fields. unbind then
 * nulls those fields and the stored target.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class CouponsAdapter_ViewBinding implements Unbinder {
  private CouponsAdapter target;

  /**
   * Utils.findRequiredViewAsType throws if an ID is missing or its view has a different type, and
   * the quoted field name goes into the message. Creating a new binding for another row overwrites
   * every field of the same target.
   */
  public CouponsAdapter_ViewBinding(CouponsAdapter target, View source) {
    this.target = target;

    target.tvFaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_face_money, "field 'tvFaceMoney'", TextView.class);
    target.tvFullMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_money, "field 'tvFullMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUseRang = Utils.findRequiredViewAsType(source, R.id.tv_use_rang, "field 'tvUseRang'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", SuperTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTypeBg = Utils.findRequiredViewAsType(source, R.id.ll_type_bg, "field 'llTypeBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsAdapter target = this.target;
    // A second call on the same binding fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views. Any later use of them
    // before a new bind throws NullPointerException.
    target.tvFaceMoney = null;
    target.tvFullMoney = null;
    target.tvTitle = null;
    target.tvUseRang = null;
    target.tvTime = null;
    target.tvUser = null;
    target.tvStatus = null;
    target.tvTip = null;
    target.llTypeBg = null;
  }
}
