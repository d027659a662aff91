/*
 * Looks up the views of a MerchantManagerActivity2 layout by resource id, stores them in the
 * activity's fields, and routes clicks on thirteen of them to the activity's single onClick
 * method. The constructor does all lookups and listener setup at once, so it must run after the
 * activity's content view exists. Any id that is not found, or whose view is of the wrong class,
 * stops binding with an exception whose message names the field or method involved. unbind
 * reverses the work: it nulls the activity's view fields, detaches every listener and drops its
 * own references, and it may be called only once per instance.
 */
package com.ralnezo.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantManagerActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MerchantManagerActivity2 target;

  /**
   * Views that got a click listener are kept here only so unbind can remove those listeners later;
   * several of them, such as ivBackView, are never exposed to the activity at all.
   */
  private View tvGoWithdrawAmountView;

  private View tvPaidView;

  private View tvFahuoView;

  private View tvPeisongView;

  private View tvPingjiaView;

  private View tvShouhouView;

  private View ivBackView;

  private View llEnterShopView;

  private View tvGoodsManagerView;

  private View tvOrderManagerView;

  private View tvTuiguangView;

  private View tvBaomingView;

  private View tvShopSettingView;

  /**
   * Binds against the window's decor view, so the layout must already be set; before that the
   * lookups find nothing and the first required id throws.
   */
  public MerchantManagerActivity2_ViewBinding(MerchantManagerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * below captures it to call onClick.
   */
  public MerchantManagerActivity2_ViewBinding(final MerchantManagerActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted string is used only in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", SuperTextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", SuperTextView.class);
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", SuperTextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", SuperTextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", SuperTextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw_amount, "field 'tvGoWithdrawAmount' and method 'onClick'");
    target.tvGoWithdrawAmount = Utils.castView(view, R.id.tv_go_withdraw_amount, "field 'tvGoWithdrawAmount'", SuperTextView.class);
    tvGoWithdrawAmountView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a quick double tap reaches onClick once. Every handler
    // passes the clicked view, so onClick must tell the buttons apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
    // llTodayOrder and llMonthOrder are bound as fields only and get no listener here, so taps on
    // them are not delivered to onClick by this class.
    target.llTodayOrder = Utils.findRequiredViewAsType(source, R.id.ll_today_order, "field 'llTodayOrder'", LinearLayout.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'tvFrozenAmount'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWaitAmount = Utils.findRequiredViewAsType(source, R.id.tv_wait_amount, "field 'tvWaitAmount'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
    target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_amount, "field 'tvMonthAmount'", TextView.class);
    target.llMonthOrder = Utils.findRequiredViewAsType(source, R.id.ll_month_order, "field 'llMonthOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onClick'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    tvPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tvFahuo' and method 'onClick'");
    target.tvFahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    tvFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peisong, "field 'tvPeisong' and method 'onClick'");
    target.tvPeisong = Utils.castView(view, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    tvPeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onClick'");
    target.tvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    tvPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tvShouhou' and method 'onClick'");
    target.tvShouhou = Utils.castView(view, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
    tvShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the views are bound for clicks only; no activity field receives them, so the
    // private reference fields are the only handles kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_shop, "method 'onClick'");
    llEnterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_manager, "method 'onClick'");
    tvGoodsManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_manager, "method 'onClick'");
    tvOrderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "method 'onClick'");
    tvTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baoming, "method 'onClick'");
    tvBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting, "method 'onClick'");
    tvShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still works
    // while any repeated call sees null and throws.
    MerchantManagerActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.tvTitle = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvRz = null;
    target.tvShopType = null;
    target.tvPet = null;
    target.tvProduct = null;
    target.tvService = null;
    target.tvAccountBalance = null;
    target.tvGoWithdrawAmount = null;
    target.tvTodayOrder = null;
    target.llTodayOrder = null;
    target.tvFrozenAmount = null;
    target.tvWithdrawAmount = null;
    target.tvWaitAmount = null;
    target.tvAllAmount = null;
    target.tvMonthAmount = null;
    target.llMonthOrder = null;
    target.tvPaid = null;
    target.tvFahuo = null;
    target.tvPeisong = null;
    target.tvPingjia = null;
    target.tvShouhou = null;

    // Each listener holds the activity through its captured target, so removing them keeps a view
    // that is still referenced elsewhere from keeping the activity reachable.
    tvGoWithdrawAmountView.setOnClickListener(null);
    tvGoWithdrawAmountView = null;
    tvPaidView.setOnClickListener(null);
    tvPaidView = null;
    tvFahuoView.setOnClickListener(null);
    tvFahuoView = null;
    tvPeisongView.setOnClickListener(null);
    tvPeisongView = null;
    tvPingjiaView.setOnClickListener(null);
    tvPingjiaView = null;
    tvShouhouView.setOnClickListener(null);
    tvShouhouView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llEnterShopView.setOnClickListener(null);
    llEnterShopView = null;
    tvGoodsManagerView.setOnClickListener(null);
    tvGoodsManagerView = null;
    tvOrderManagerView.setOnClickListener(null);
    tvOrderManagerView = null;
    tvTuiguangView.setOnClickListener(null);
    tvTuiguangView = null;
    tvBaomingView.setOnClickListener(null);
    tvBaomingView = null;
    tvShopSettingView.setOnClickListener(null);
    tvShopSettingView = null;
  }
}
