/*
 * Connects MerchantTodayMonthOrderActivity to its views. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It also routes clicks on the month
 * selector and the back button to onViewClicked through debouncing listeners. Both clicked views
 * are kept here as well, so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.ralnezo.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MerchantTodayMonthOrderActivity_ViewBinding implements Unbinder {
  private MerchantTodayMonthOrderActivity target;

  /**
   * Held only so that unbind can detach the click listener set on this view.
   */
  private View view7f09076e;

  private View view7f090266;

  public MerchantTodayMonthOrderActivity_ViewBinding(MerchantTodayMonthOrderActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantTodayMonthOrderActivity_ViewBinding(MerchantTodayMonthOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onViewClicked'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", SuperTextView.class);
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantTodayMonthOrderActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectMonth = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured references to the activity.
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
