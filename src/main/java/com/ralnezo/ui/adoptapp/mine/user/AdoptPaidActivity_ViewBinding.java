/*
 * Binds AdoptPaidActivity's eight view fields by id under a root view and gives six of them a
 * debouncing click listener: back, both payment checkboxes, both payment rows and the pay button.
 * Each listener forwards to the activity's single onClick. The one-argument constructor roots the
 * lookup at the window's decor view. unbind nulls every bound field, removes the six listeners,
 * clears its own references, and throws if it is called a second time.
 */
package com.ralnezo.ui.adoptapp.mine.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class AdoptPaidActivity_ViewBinding implements Unbinder {
  private AdoptPaidActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can detach its listener; after the
   * target's fields are nulled they are the only references left.
   */
  private View view7f090266;

  private View view7f0900d9;

  private View view7f0903aa;

  private View view7f0900d8;

  private View view7f0903b1;

  private View view7f09070c;

  @UiThread
  public AdoptPaidActivity_ViewBinding(AdoptPaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptPaidActivity_ViewBinding(final AdoptPaidActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener; tvTitle and tvPaidMoney are only
    // written by the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'tvPaidMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_pay_wx, "field 'cbPayWx' and method 'onClick'");
    target.cbPayWx = Utils.castView(view, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    view7f0900d9 = view;
    // DebouncingOnClickListener ignores a click that comes before the reset posted by the previous
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_alipay, "field 'cbPayAlipay' and method 'onClick'");
    target.cbPayAlipay = Utils.castView(view, R.id.cb_pay_alipay, "field 'cbPayAlipay'", CheckBox.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay button is bound like the others; its click starts whichever payment path paidType
    // selects.
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onClick'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", SuperTextView.class);
    view7f09070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptPaidActivity target = this.target;
    // A second unbind fails fast here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPaidMoney = null;
    target.cbPayWx = null;
    target.llWx = null;
    target.cbPayAlipay = null;
    target.llZfb = null;
    target.tvPaid = null;

    // Detaching each listener drops the last link from these views back to the activity through
    // the anonymous classes.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f09070c.setOnClickListener(null);
    view7f09070c = null;
  }
}
