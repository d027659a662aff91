/*
 * Connects the bill order activity's fields to views in its layout, routes two clicks to its
 * onClick, and undoes both on unbind. The constructor looks up each view by id under a source view
 * and stores the typed view in the activity's field. The order-detail row and the back button also
 * get debounced listeners and are kept in this object's own fields so unbind can detach them
 * later. unbind clears the target reference first, so calling it a second time throws.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

/**
 * Holds the activity and the two clickable views from construction until unbind; all three are
 * null once unbind has run.
 */
public class BillPaidOrderActivity_ViewBinding implements Unbinder {
  private BillPaidOrderActivity target;

  private View llOrderDetailView;

  private View ivBackView;

  /**
   * Activity form: the window's decor view is the root under which every id is searched, so the
   * activity's content view must already be set when this runs.
   */
  public BillPaidOrderActivity_ViewBinding(BillPaidOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillPaidOrderActivity_ViewBinding(final BillPaidOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so the layout must contain every id listed here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPaidType = Utils.findRequiredViewAsType(source, R.id.tv_paid_type, "field 'tvPaidType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvOrderStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_status_title, "field 'tvOrderStatusTitle'", TextView.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    target.tvCtTime = Utils.findRequiredViewAsType(source, R.id.tv_ct_time, "field 'tvCtTime'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.imgProductHeader = Utils.findRequiredViewAsType(source, R.id.img_product_header, "field 'imgProductHeader'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductDes = Utils.findRequiredViewAsType(source, R.id.tv_product_des, "field 'tvProductDes'", TextView.class);
    // The order-detail row is both a field and a click target, so it is found once as a plain
    // View, cast for the field, and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail' and method 'onClick'");
    target.llOrderDetail = Utils.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    llOrderDetailView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, only a click binding, so this object's
    // ivBackView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillPaidOrderActivity target = this.target;
    // Because target is cleared before the views, a second unbind fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgHeader = null;
    target.tvTitle2 = null;
    target.tvMoney = null;
    target.tvOrderStatus = null;
    target.tvPaidType = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvOrderStatusTitle = null;
    target.tvWuliu = null;
    target.tvCtTime = null;
    target.tvPaidTime = null;
    target.tvOrderNo = null;
    target.imgProductHeader = null;
    target.tvProductTitle = null;
    target.tvProductDes = null;
    target.llOrderDetail = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity.
    llOrderDetailView.setOnClickListener(null);
    llOrderDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
