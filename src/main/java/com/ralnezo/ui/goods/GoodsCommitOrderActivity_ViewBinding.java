/*
 * Connects the order-confirmation screen, GoodsCommitOrderActivity, to its layout. The constructor
 * finds each required view by id and assigns it to the activity's fields. It attaches debounced
 * click listeners to the back image, submit text, coupons row and update-address view, and every
 * one of them forwards to the activity's single onClick. The binding keeps its own references to
 * those four views so that unbind can detach them. unbind then clears the activity's fields so the
 * views can be released, and it may be called only once.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class GoodsCommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; the anonymous listeners capture the constructor
   * parameter instead, so they still reach the activity until they are detached.
   */
  private GoodsCommitOrderActivity target;

  /**
   * One field per clickable view. The activity may have no field for the view (as with
   * tv_update_address), so these are the only handles unbind can use.
   */
  private View viewImgBack;

  private View viewTvSubmit;

  private View viewLlCoupons;

  private View viewTvUpdateAddress;

  @UiThread
  public GoodsCommitOrderActivity_ViewBinding(GoodsCommitOrderActivity target) {
    // Searches the whole window, so call this after setContentView; otherwise every required view
    // is missing and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommitOrderActivity_ViewBinding(final GoodsCommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view once and casts it for the field, so the same instance both fills ivBack and
    // receives the listener. A missing id or a view that is not an ImageView throws, with the
    // description text quoted in the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    viewImgBack = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a reset
    // posted to the main thread runs, so rapid double taps on submit reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable here calls the same onClick, which must branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no listener. Each id is required, so removing one from the layout
    // fails at construction rather than later at use.
    target.llHaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", SuperTextView.class);
    target.rvInvalid = Utils.findRequiredViewAsType(source, R.id.rv_invalid, "field 'rvInvalid'", RecyclerView.class);
    target.llInvalid = Utils.findRequiredViewAsType(source, R.id.ll_invalid, "field 'llInvalid'", LinearLayout.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    // The field name and the id differ: tvName is bound to tv_name_phone.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgCouponsArrow = Utils.findRequiredViewAsType(source, R.id.img_coupons_arrow, "field 'imgCouponsArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClick'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    viewLlCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvProductAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_all_price, "field 'tvProductAllPrice'", TextView.class);
    target.tvAllFreight = Utils.findRequiredViewAsType(source, R.id.tv_all_freight, "field 'tvAllFreight'", TextView.class);
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_update_address, "method 'onClick'");
    viewTvUpdateAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCommitOrderActivity target = this.target;
    // Because target is nulled just below, a repeated unbind stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the view hierarchy be released while the activity object lives on;
    // any activity code that runs after unbind will see nulls.
    target.ivBack = null;
    target.tvSubmit = null;
    target.llHaveAddress = null;
    target.llShopInfo = null;
    target.llTopBg = null;
    target.rvOrder = null;
    target.tvCoupons = null;
    target.rvInvalid = null;
    target.llInvalid = null;
    target.relBottom = null;
    target.tvName = null;
    target.tvAddress = null;
    target.imgCouponsArrow = null;
    target.llCoupons = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvProductAllPrice = null;
    target.tvAllFreight = null;

    // Detaching the listeners also releases their captured reference to the activity, and nulling
    // the stored views completes the release.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlCoupons.setOnClickListener(null);
    viewLlCoupons = null;
    viewTvUpdateAddress.setOnClickListener(null);
    viewTvUpdateAddress = null;
  }
}
