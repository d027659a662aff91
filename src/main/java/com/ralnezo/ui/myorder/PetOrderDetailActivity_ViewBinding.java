/*
 * Binds the views of the order detail screen to fields on a PetOrderDetailActivity and routes ten
 * clickable views to its single onViewClicked(View) method. The constructor looks up every view in
 * a source hierarchy and assigns it to the activity's field. For clickable views it also installs
 * a debouncing listener and keeps the view in a private field. unbind() later reverses both steps
 * and must be called at most once, after construction. Because all listeners call the same method,
 * the activity has to tell clicks apart by view id.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class PetOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live. unbind() sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  private PetOrderDetailActivity target;

  /**
   * Each *View field keeps the same view that received a click listener, so unbind() can detach
   * that listener later.
   */
  private View llKuaidView;

  private View llDbView;

  private View tvClick0View;

  private View tvClick1View;

  private View tvClick2View;

  private View tvClick3View;

  /**
   * These four views have no matching activity field. They are bound only for clicks, so the
   * private reference here is the only handle unbind() has on them.
   */
  private View ivBackView;

  private View tvDhView;

  private View llMerchantNameView;

  private View llReportView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity. Otherwise the required lookups below find nothing and throw.
   */
  public PetOrderDetailActivity_ViewBinding(PetOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because every anonymous listener below captures it. Any lookup that fails
   * aborts the constructor with an IllegalStateException whose message includes the quoted field
   * or method description.
   */
  public PetOrderDetailActivity_ViewBinding(final PetOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step. It
    // fails if the id is absent or the view has another type.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.tvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_address, "field 'tvPickAddress'", TextView.class);
    target.llPickAddress = Utils.findRequiredViewAsType(source, R.id.ll_pick_address, "field 'llPickAddress'", LinearLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are split. The
    // uncast View can then be stored and given a listener, and the cast result goes into the
    // activity field.
    view = Utils.findRequiredView(source, R.id.ll_kuaid, "field 'llKuaid' and method 'onViewClicked'");
    target.llKuaid = Utils.castView(view, R.id.ll_kuaid, "field 'llKuaid'", LinearLayout.class);
    llKuaidView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before delegating to doClick. A
    // double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded with the clicked view, so the activity's handler must branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.tvKuaid = Utils.findRequiredViewAsType(source, R.id.tv_kuaid, "field 'tvKuaid'", TextView.class);
    target.tvKuaidDetail = Utils.findRequiredViewAsType(source, R.id.tv_kuaid_detail, "field 'tvKuaidDetail'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvProductAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_all_price, "field 'tvProductAllPrice'", TextView.class);
    target.llPostageType = Utils.findRequiredViewAsType(source, R.id.ll_postage_type, "field 'llPostageType'", LinearLayout.class);
    target.tvProductFreightTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_freight_title, "field 'tvProductFreightTitle'", TextView.class);
    target.tvProductFreight = Utils.findRequiredViewAsType(source, R.id.tv_product_freight, "field 'tvProductFreight'", TextView.class);
    target.tvPaidStatus = Utils.findRequiredViewAsType(source, R.id.tv_paid_status, "field 'tvPaidStatus'", TextView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvProductDb = Utils.findRequiredViewAsType(source, R.id.tv_product_db, "field 'tvProductDb'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.tvFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvFahuoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_db, "field 'llDb' and method 'onViewClicked'");
    target.llDb = Utils.castView(view, R.id.ll_db, "field 'llDb'", LinearLayout.class);
    llDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tvClick0 to tvClick3 are cast to SuperTextView, not TextView. The layout must declare that
    // type for these ids or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_click_0, "field 'tvClick0' and method 'onViewClicked'");
    target.tvClick0 = Utils.castView(view, R.id.tv_click_0, "field 'tvClick0'", SuperTextView.class);
    tvClick0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_1, "field 'tvClick1' and method 'onViewClicked'");
    target.tvClick1 = Utils.castView(view, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
    tvClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_2, "field 'tvClick2' and method 'onViewClicked'");
    target.tvClick2 = Utils.castView(view, R.id.tv_click_2, "field 'tvClick2'", SuperTextView.class);
    tvClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_3, "field 'tvClick3' and method 'onViewClicked'");
    target.tvClick3 = Utils.castView(view, R.id.tv_click_3, "field 'tvClick3'", SuperTextView.class);
    tvClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvCouponsPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupons_price, "field 'tvCouponsPrice'", TextView.class);
    // There is no field binding here, only a listener. The description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dh, "method 'onViewClicked'");
    tvDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_name, "method 'onViewClicked'");
    llMerchantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set up. A second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    PetOrderDetailActivity target = this.target;
    // Covers a repeat unbind(), because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the bindings as gone even if one of the steps below throws.
    this.target = null;

    // Nulling the activity's fields means it no longer holds its view tree through them. Code that
    // reads these fields after unbind() gets null.
    target.tvOrderStatus = null;
    target.tvTopTime = null;
    target.imgTop = null;
    target.tvPickAddress = null;
    target.llPickAddress = null;
    target.tvNamePhone = null;
    target.tvDetailAddress = null;
    target.llKuaid = null;
    target.tvKuaid = null;
    target.tvKuaidDetail = null;
    target.llAddress = null;
    target.imgHeader = null;
    target.tvMerchantName = null;
    target.rvOrder = null;
    target.tvProductAllPrice = null;
    target.llPostageType = null;
    target.tvProductFreightTitle = null;
    target.tvProductFreight = null;
    target.tvPaidStatus = null;
    target.llQrCode = null;
    target.imgQrCode = null;
    target.tvProductDb = null;
    target.tvActualPrice = null;
    target.tvOrderNo = null;
    target.tvCreatTime = null;
    target.tvPaidTime = null;
    target.tvFahuoTime = null;
    target.llDb = null;
    target.llBottom = null;
    target.tvClick0 = null;
    target.tvClick1 = null;
    target.tvClick2 = null;
    target.tvClick3 = null;
    target.llCoupons = null;
    target.tvCouponsPrice = null;

    // Removing each listener drops the anonymous objects that capture target. Nulling the stored
    // view releases the last reference this class kept.
    llKuaidView.setOnClickListener(null);
    llKuaidView = null;
    llDbView.setOnClickListener(null);
    llDbView = null;
    tvClick0View.setOnClickListener(null);
    tvClick0View = null;
    tvClick1View.setOnClickListener(null);
    tvClick1View = null;
    tvClick2View.setOnClickListener(null);
    tvClick2View = null;
    tvClick3View.setOnClickListener(null);
    tvClick3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDhView.setOnClickListener(null);
    tvDhView = null;
    llMerchantNameView.setOnClickListener(null);
    llMerchantNameView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
  }
}
