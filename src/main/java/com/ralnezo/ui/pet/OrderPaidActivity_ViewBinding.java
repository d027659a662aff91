/*
 * Connects OrderPaidActivity's layout to its fields and routes clicks on six views to
 * onViewClicked; unbind reverses both. tvPaidMoney is bound without a listener, and iv_back gets a
 * listener but no activity field. Each clickable view is also kept here so its listener can be
 * detached later.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class OrderPaidActivity_ViewBinding implements Unbinder {
  private OrderPaidActivity target;

  private View cbPayWxView;

  private View llWxView;

  private View cbPayAlipayView;

  private View llZfbView;

  private View tvPaidView;

  private View ivBackView;

  public OrderPaidActivity_ViewBinding(OrderPaidActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaidActivity_ViewBinding(final OrderPaidActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing. castView adds a
    // type check, so a layout whose view here is not a CheckBox fails when binding starts rather
    // than on first use.
    view = Utils.findRequiredView(source, R.id.cb_pay_wx, "field 'cbPayWx' and method 'onViewClicked'");
    target.cbPayWx = Utils.castView(view, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    cbPayWxView = view;
    // Each debounced listener ignores a click that comes too soon after the previous one. All six
    // forward to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_alipay, "field 'cbPayAlipay' and method 'onViewClicked'");
    target.cbPayAlipay = Utils.castView(view, R.id.cb_pay_alipay, "field 'cbPayAlipay'", CheckBox.class);
    cbPayAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onViewClicked'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", SuperTextView.class);
    tvPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'tvPaidMoney'", TextView.class);
    // The back arrow is needed only for its click, so it is kept here for unbind but never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaidActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPayWx = null;
    target.llWx = null;
    target.cbPayAlipay = null;
    target.llZfb = null;
    target.tvPaid = null;
    target.tvPaidMoney = null;

    // Each anonymous listener captures the activity, so removing it stops these views from keeping
    // the activity reachable after unbind.
    cbPayWxView.setOnClickListener(null);
    cbPayWxView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    cbPayAlipayView.setOnClickListener(null);
    cbPayAlipayView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvPaidView.setOnClickListener(null);
    tvPaidView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
