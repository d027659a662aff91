/*
 * Binds the views of a MerchantManagerActivity layout to the activity's fields and sends clicks on
 * nine views to its onViewClicked method. The two-argument constructor performs every lookup in
 * layout order and fails with an IllegalStateException naming the field or method on the first id
 * that is missing or of the wrong class. The listeners capture the activity, and unbind breaks
 * those links by nulling the activity's fields, clearing each listener and forgetting the target,
 * after which a second unbind throws.
 */
package com.ralnezo.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MerchantManagerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private MerchantManagerActivity target;

  /**
   * Kept only so unbind can detach the click listener; imgRight is the one view among these that
   * is also stored on the activity.
   */
  private View imgRightView;

  private View ivBackView;

  private View llTodayOrderView;

  private View llMonthOrderView;

  private View tvGoWithdrawAmountView;

  private View llShopTuiguangView;

  private View llPetManagerView;

  private View llProductManagerView;

  private View llServiceManagerView;

  /**
   * Uses the window's decor view as the search root, which only works once the activity's content
   * view has been set.
   */
  public MerchantManagerActivity_ViewBinding(MerchantManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantManagerActivity_ViewBinding(final MerchantManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // imgRight is looked up once as a View and then cast, so the field and the listener share the
    // same instance; the description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // The debouncing base class ignores a click that arrives while an earlier click is still being
    // handled; onViewClicked receives the tapped view and must distinguish the sources by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
    target.tvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tvTodayAmount'", TextView.class);
    target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_amount, "field 'tvMonthAmount'", TextView.class);
    target.tvWaitAmount = Utils.findRequiredViewAsType(source, R.id.tv_wait_amount, "field 'tvWaitAmount'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'tvFrozenAmount'", TextView.class);
    // The six lists are only located and stored here; adapters and layout managers are not set by
    // this class.
    target.rvPetManager = Utils.findRequiredViewAsType(source, R.id.rv_pet_manager, "field 'rvPetManager'", RecyclerView.class);
    target.rvPetOrder = Utils.findRequiredViewAsType(source, R.id.rv_pet_order, "field 'rvPetOrder'", RecyclerView.class);
    target.rvProductManager = Utils.findRequiredViewAsType(source, R.id.rv_product_manager, "field 'rvProductManager'", RecyclerView.class);
    target.rvProductOrder = Utils.findRequiredViewAsType(source, R.id.rv_product_order, "field 'rvProductOrder'", RecyclerView.class);
    target.rvServiceManager = Utils.findRequiredViewAsType(source, R.id.rv_service_manager, "field 'rvServiceManager'", RecyclerView.class);
    target.rvServiceOrder = Utils.findRequiredViewAsType(source, R.id.rv_service_order, "field 'rvServiceOrder'", RecyclerView.class);
    // The divider views are bound without a class check, so a view of any type with these ids is
    // accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.cardPet = Utils.findRequiredViewAsType(source, R.id.card_pet, "field 'cardPet'", CardView.class);
    target.cardProduct = Utils.findRequiredViewAsType(source, R.id.card_product, "field 'cardProduct'", CardView.class);
    target.cardService = Utils.findRequiredViewAsType(source, R.id.card_service, "field 'cardService'", CardView.class);
    // The remaining views are click targets only; the activity has no fields for them here, so the
    // today and month order rows and the withdraw view respond to taps but are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_order, "method 'onViewClicked'");
    llTodayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_order, "method 'onViewClicked'");
    llMonthOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw_amount, "method 'onViewClicked'");
    tvGoWithdrawAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_tuiguang, "method 'onViewClicked'");
    llShopTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pet_manager, "method 'onViewClicked'");
    llPetManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_manager, "method 'onViewClicked'");
    llProductManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_manager, "method 'onViewClicked'");
    llServiceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the clearing below proceed while any later
    // call fails the null check.
    MerchantManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight = null;
    target.tvTodayOrder = null;
    target.tvTodayAmount = null;
    target.tvMonthAmount = null;
    target.tvWaitAmount = null;
    target.tvAllAmount = null;
    target.tvWithdrawAmount = null;
    target.tvFrozenAmount = null;
    target.rvPetManager = null;
    target.rvPetOrder = null;
    target.rvProductManager = null;
    target.rvProductOrder = null;
    target.rvServiceManager = null;
    target.rvServiceOrder = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.cardPet = null;
    target.cardProduct = null;
    target.cardService = null;

    // Each listener holds the activity through its captured target, so detaching them keeps views
    // that outlive the activity from holding it in memory.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTodayOrderView.setOnClickListener(null);
    llTodayOrderView = null;
    llMonthOrderView.setOnClickListener(null);
    llMonthOrderView = null;
    tvGoWithdrawAmountView.setOnClickListener(null);
    tvGoWithdrawAmountView = null;
    llShopTuiguangView.setOnClickListener(null);
    llShopTuiguangView = null;
    llPetManagerView.setOnClickListener(null);
    llPetManagerView = null;
    llProductManagerView.setOnClickListener(null);
    llProductManagerView = null;
    llServiceManagerView.setOnClickListener(null);
    llServiceManagerView = null;
  }
}
