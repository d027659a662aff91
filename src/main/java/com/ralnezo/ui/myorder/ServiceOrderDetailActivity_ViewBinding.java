/*
 * Connects ServiceOrderDetailActivity to its layout. The constructor looks up every view the
 * activity uses by id and stores each in one of the activity's fields. It routes seven clickable
 * views to target.onViewClicked(View), which has to tell them apart by the view it is passed.
 * unbind reverses this exactly once: it clears the fields, detaches the listeners and drops its
 * own references. Both constructors must run on the UI thread after the content view is set,
 * because every lookup is required.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null is how unbind detects a second call.
   */
  private ServiceOrderDetailActivity target;

  /**
   * Held only so unbind can remove their listeners; these seven match the seven listeners set in
   * the constructor.
   */
  private View viewIvBack;

  private View viewTvDh;

  private View viewLlMerchantName;

  private View viewTvClick0;

  private View viewTvClick1;

  private View viewTvClick2;

  private View viewTvClick3;

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so an id anywhere in the activity's view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is missing or the
    // view is of another type. A layout change that drops one of these ids therefore fails here at
    // bind time rather than later as a null field.
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvCouponsPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupons_price, "field 'tvCouponsPrice'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tvMerchantAddress'", TextView.class);
    target.llMerchantAddress = Utils.findRequiredViewAsType(source, R.id.ll_merchant_address, "field 'llMerchantAddress'", LinearLayout.class);
    target.tvProductAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_all_price, "field 'tvProductAllPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.tvPaidStatus = Utils.findRequiredViewAsType(source, R.id.tv_paid_status, "field 'tvPaidStatus'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    // The back button gets no field, only a listener; it calls the same onViewClicked as the other
    // six, so that method must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dh, "method 'onViewClicked'");
    viewTvDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_name, "method 'onViewClicked'");
    viewLlMerchantName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are both a field and a click target. The generic lookup runs first, then
    // castView checks that the view is a SuperTextView before storing it, so a mismatched widget
    // type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.tv_click_0, "field 'tvClick0' and method 'onViewClicked'");
    target.tvClick0 = Utils.castView(view, R.id.tv_click_0, "field 'tvClick0'", SuperTextView.class);
    viewTvClick0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_1, "field 'tvClick1' and method 'onViewClicked'");
    target.tvClick1 = Utils.castView(view, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
    viewTvClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_2, "field 'tvClick2' and method 'onViewClicked'");
    target.tvClick2 = Utils.castView(view, R.id.tv_click_2, "field 'tvClick2'", SuperTextView.class);
    viewTvClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_3, "field 'tvClick3' and method 'onViewClicked'");
    target.tvClick3 = Utils.castView(view, R.id.tv_click_3, "field 'tvClick3'", SuperTextView.class);
    viewTvClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields gets a NullPointerException.
    target.llCoupons = null;
    target.tvCouponsPrice = null;
    target.rvOrder = null;
    target.tvOrderStatus = null;
    target.tvTopTime = null;
    target.imgTop = null;
    target.imgHeader = null;
    target.tvMerchantName = null;
    target.tvMerchantAddress = null;
    target.llMerchantAddress = null;
    target.tvProductAllPrice = null;
    target.tvActualPrice = null;
    target.tvOrderNo = null;
    target.tvCreatTime = null;
    target.tvPaidTime = null;
    target.tvPaidStatus = null;
    target.tvClick0 = null;
    target.tvClick1 = null;
    target.tvClick2 = null;
    target.tvClick3 = null;
    target.llBottom = null;
    target.llQrCode = null;
    target.imgQrCode = null;

    // Each anonymous listener captured the activity as target, so removing it stops the views from
    // keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDh.setOnClickListener(null);
    viewTvDh = null;
    viewLlMerchantName.setOnClickListener(null);
    viewLlMerchantName = null;
    viewTvClick0.setOnClickListener(null);
    viewTvClick0 = null;
    viewTvClick1.setOnClickListener(null);
    viewTvClick1 = null;
    viewTvClick2.setOnClickListener(null);
    viewTvClick2 = null;
    viewTvClick3.setOnClickListener(null);
    viewTvClick3 = null;
  }
}
