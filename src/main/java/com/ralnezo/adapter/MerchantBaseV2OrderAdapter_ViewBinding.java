/*
 * Looks up each view field of MerchantBaseV2OrderAdapter in a given row view and assigns it to the
 * adapter, and sets those same fields back to null on unbind. One instance serves one bind, and
 * unbind may succeed only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantBaseV2OrderAdapter_ViewBinding implements Unbinder {
  private MerchantBaseV2OrderAdapter target;

  /**
   * findRequiredViewAsType fails with an exception if an id is absent from source or has another
   * view type. The quoted field name is used in that error message.
   */
  public MerchantBaseV2OrderAdapter_ViewBinding(MerchantBaseV2OrderAdapter target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvClick0 = Utils.findRequiredViewAsType(source, R.id.tv_click_0, "field 'tvClick0'", SuperTextView.class);
    target.tvClick1 = Utils.findRequiredViewAsType(source, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
    target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
    target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
    target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantBaseV2OrderAdapter target = this.target;
    // A second unbind reaches this check because target was nulled on the first, so it throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are cleared, so the binding no longer refers to the
    // adapter afterwards.
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.rvSub = null;
    target.tvAllPrice = null;
    target.tvActualPrice = null;
    target.tvClick0 = null;
    target.tvClick1 = null;
    target.tvDbTime = null;
    target.tvDbAmount = null;
    target.tvDbNum = null;
    target.llPlatform = null;
  }
}
