/*
 * Looks up sixteen views of a ServiceCommitOrderActivity screen by resource id and stores each,
 * cast to its widget class, in a field of that activity; unbind sets all those fields back to
 * null. Binding needs the activity's content layout to be in place, and each binding can be
 * unbound only once.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.ralnezo.widget.CustomNumCounterView;

public class ServiceCommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it, which is how a repeated unbind is detected.
   */
  private ServiceCommitOrderActivity target;

  public ServiceCommitOrderActivity_ViewBinding(ServiceCommitOrderActivity target) {
    // Searches from the window's decor view, so every view of the activity's content layout is
    // reachable; binding before the layout is set leaves the lookups below without their views.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCommitOrderActivity_ViewBinding(ServiceCommitOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view is
    // not of the given class, so a layout change that drops or retypes one of these views fails
    // here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvNum is bound as a CustomNumCounterView, not a TextView, so the activity field must have
    // that type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", CustomNumCounterView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvBookUse = Utils.findRequiredViewAsType(source, R.id.tv_book_use, "field 'tvBookUse'", TextView.class);
    target.tvBookUseTime = Utils.findRequiredViewAsType(source, R.id.tv_book_use_time, "field 'tvBookUseTime'", TextView.class);
    target.rlBookUse = Utils.findRequiredViewAsType(source, R.id.rl_book_use, "field 'rlBookUse'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llCanReturn = Utils.findRequiredViewAsType(source, R.id.ll_can_return, "field 'llCanReturn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind stops at the check above with
    // an exception.
    this.target = null;

    // After this the activity no longer holds any of the bound views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvServiceTitle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvPrice1 = null;
    target.tvUse = null;
    target.tvBookUse = null;
    target.tvBookUseTime = null;
    target.rlBookUse = null;
    target.tvPhone = null;
    target.tvTotalPrice = null;
    target.llPrice = null;
    target.tvSubmit = null;
    target.llCanReturn = null;
  }
}
