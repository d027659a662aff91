/*
 * Wires WithDrawMoneyActivity2's view fields and click handling to a layout, and undoes that
 * wiring on unbind. The constructor looks up each required view by resource id and stores it in
 * the target's fields. For eight clickable views it attaches a debouncing listener that forwards
 * the clicked view to target.onClick. It also keeps those eight views in this object's own fields,
 * because unbind must clear their listeners after the target's fields are nulled. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.ralnezo.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class WithDrawMoneyActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value here marks the bindings as
   * already released.
   */
  private WithDrawMoneyActivity2 target;

  /**
   * Each view field in this group keeps one clicked view so unbind can remove its listener. One of
   * them holds the back view, which has no field on the target.
   */
  private View view7f0907d9;

  private View view7f0904a2;

  private View view7f0904a3;

  private View view7f090313;

  private View view7f090662;

  private View view7f0907bb;

  private View view7f09085e;

  private View view7f090279;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set. Otherwise
   * the required lookups below fail.
   */
  public WithDrawMoneyActivity2_ViewBinding(WithDrawMoneyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawMoneyActivity2_ViewBinding(final WithDrawMoneyActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A layout that drops one of these ids therefore fails here
    // rather than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click source is found once and then cast. The same
    // instance is stored on the target and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907d9 = view;
    // Every listener delegates to the single target.onClick and passes the clicked view. That
    // handler has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_wx, "field 'rbWx' and method 'onClick'");
    target.rbWx = Utils.castView(view, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb' and method 'onClick'");
    target.rbZfb = Utils.castView(view, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    view7f0904a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_account, "field 'llBindAccount' and method 'onClick'");
    target.llBindAccount = Utils.castView(view, R.id.ll_bind_account, "field 'llBindAccount'", LinearLayout.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onClick'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    view7f090662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNoWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_no_withdraw, "field 'tvNoWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view7f0907bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", SuperTextView.class);
    view7f09085e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back view is only a click source. Its description names just the method, and no target
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawMoneyActivity2 target = this.target;
    // Clearing the target reference before anything else makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvMoney = null;
    target.rbWx = null;
    target.rbZfb = null;
    target.tvAccount = null;
    target.llBindAccount = null;
    target.etMoney = null;
    target.tvAllWithdraw = null;
    target.tvNoWithdraw = null;
    target.tvReason = null;
    target.tvWithdraw = null;

    // Listeners are removed after the target's fields are nulled. The views kept in this object
    // are the only handle left to them, and detaching drops the anonymous listeners that capture
    // target.
    view7f0907d9.setOnClickListener(null);
    view7f0907d9 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090662.setOnClickListener(null);
    view7f090662 = null;
    view7f0907bb.setOnClickListener(null);
    view7f0907bb = null;
    view7f09085e.setOnClickListener(null);
    view7f09085e = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
