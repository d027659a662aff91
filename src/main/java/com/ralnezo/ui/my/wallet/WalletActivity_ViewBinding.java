/*
 * Connects WalletActivity's fields and its click handling to views, using ButterKnife's helpers.
 * The constructor looks up each required view in the source hierarchy and stores it on the
 * activity. Taps on five of those views go to the activity's single onClick through debounced
 * listeners. The five clickable views are also kept in private fields so that unbind can remove
 * their listeners, after which unbind clears every reference; it may run only once per instance.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WalletActivity target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can detach its listener. The
   * back button and the month order card have no activity field, so these fields are their only
   * reference.
   */
  private View view7f0903a9;

  private View view7f090360;

  private View view7f0902dd;

  private View view7f090266;

  private View view7f0900cc;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDsy = Utils.findRequiredViewAsType(source, R.id.tv_dsy, "field 'tvDsy'", TextView.class);
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and the
    // method in the message. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_money, "field 'llWithdrawMoney' and method 'onClick'");
    target.llWithdrawMoney = Utils.castView(view, R.id.ll_withdraw_money, "field 'llWithdrawMoney'", LinearLayout.class);
    view7f0903a9 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until a posted reset
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bond, "field 'llBond' and method 'onClick'");
    target.llBond = Utils.castView(view, R.id.ll_bond, "field 'llBond'", LinearLayout.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_month_order, "method 'onClick'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against a second unbind, because the listener fields below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.tvDsy = null;
    target.tvLjsy = null;
    target.tvWithdrawMoney = null;
    target.llWithdrawMoney = null;
    target.llRecord = null;
    target.llBond = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
  }
}
