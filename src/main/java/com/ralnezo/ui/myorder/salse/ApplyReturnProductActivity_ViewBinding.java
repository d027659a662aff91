/*
 * Connects ApplyReturnProductActivity to its layout. The constructor looks up each annotated view
 * by id and stores it in the activity's field. It then attaches a listener to the back arrow and
 * to each of the three return options, and every listener forwards its click to onViewClicked. The
 * four clicked views are kept here so unbind can later detach their listeners and clear the
 * activity's fields.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ApplyReturnProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ApplyReturnProductActivity target;

  private View viewIvBack;

  private View viewLlReturnMoney;

  private View viewLlReturnMoneyProduct;

  private View viewLlReturnProduct;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ApplyReturnProductActivity_ViewBinding(ApplyReturnProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyReturnProductActivity_ViewBinding(final ApplyReturnProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // so the layout must contain all of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
    target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
    target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvClick1 = Utils.findRequiredViewAsType(source, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted reset
    // runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_money, "method 'onViewClicked'");
    viewLlReturnMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_money_product, "method 'onViewClicked'");
    viewLlReturnMoneyProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_product, "method 'onViewClicked'");
    viewLlReturnProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and click listener so the views no longer reference the activity; a
   * second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ApplyReturnProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNo = null;
    target.rvSub = null;
    target.tvDbTime = null;
    target.tvDbAmount = null;
    target.tvDbNum = null;
    target.llPlatform = null;
    target.tvAllPrice = null;
    target.tvActualPrice = null;
    target.tvClick1 = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlReturnMoney.setOnClickListener(null);
    viewLlReturnMoney = null;
    viewLlReturnMoneyProduct.setOnClickListener(null);
    viewLlReturnMoneyProduct = null;
    viewLlReturnProduct.setOnClickListener(null);
    viewLlReturnProduct = null;
  }
}
