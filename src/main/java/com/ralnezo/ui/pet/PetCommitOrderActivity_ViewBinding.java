/*
 * Connects the views of the pet order screen to the fields of a PetCommitOrderActivity and sends
 * their clicks to it, using the ButterKnife helper classes. The constructor looks each view up
 * under one root by resource ID, checks its type, stores it in the activity's field, and for
 * fifteen views attaches a click listener that calls the activity's single onViewClicked(View)
 * method. unbind() reverses this: it nulls those fields, removes the listeners and drops its own
 * references. Binding must happen after the layout exists, and unbind may run only once.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class PetCommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), and that null is what lets a second unbind() call be detected.
   */
  private PetCommitOrderActivity target;

  /**
   * Each of these fifteen View fields is set once in the constructor and used only in unbind() to
   * remove the listener attached here. Nine of them have no matching field in the activity, so
   * this class holds the only reference to them.
   */
  private View rbPsView;

  private View rbZtView;

  private View tvUpdateAddressView;

  private View llNoAddressView;

  private View llYfView;

  private View llCouponsView;

  private View imgBackView;

  private View llBxView;

  private View llDbView;

  private View tvPaidView;

  private View llZtTimeView;

  private View tvXyView;

  private View llXyView;

  private View tvTyView;

  private View tvPhone1View;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public PetCommitOrderActivity_ViewBinding(PetCommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. If any ID is missing or has the wrong type, the ButterKnife
   * helpers throw IllegalStateException with the description string in the message. The activity
   * fields assigned before the failure stay set, and no Unbinder object is returned.
   */
  public PetCommitOrderActivity_ViewBinding(final PetCommitOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, so it can be saved into the matching xxxView
    // field after the cast.
    View view;
    target.llRb = Utils.findRequiredViewAsType(source, R.id.ll_rb, "field 'llRb'", LinearLayout.class);
    // Views with both a field and a click handler are found untyped first. The same instance is
    // then cast for the field, stored for unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.rb_ps, "field 'rbPs' and method 'onViewClicked'");
    target.rbPs = Utils.castView(view, R.id.rb_ps, "field 'rbPs'", RadioButton.class);
    rbPsView = view;
    // DebouncingOnClickListener ignores a click while a flag shared by all its instances is off.
    // It turns the flag off on each accepted click and posts its re-enable to the main thread, so
    // two quick taps on any bound views run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method. The activity must branch on
        // v.getId() to tell which of the fifteen views was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zt, "field 'rbZt' and method 'onViewClicked'");
    target.rbZt = Utils.castView(view, R.id.rb_zt, "field 'rbZt'", RadioButton.class);
    rbZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_address, "field 'tvUpdateAddress' and method 'onViewClicked'");
    target.tvUpdateAddress = Utils.castView(view, R.id.tv_update_address, "field 'tvUpdateAddress'", TextView.class);
    tvUpdateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yf, "field 'llYf' and method 'onViewClicked'");
    target.llYf = Utils.castView(view, R.id.ll_yf, "field 'llYf'", LinearLayout.class);
    llYfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPetPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_pet_price1, "field 'tvPetPrice1'", TextView.class);
    target.tvPetNumber = Utils.findRequiredViewAsType(source, R.id.tv_pet_number, "field 'tvPetNumber'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvBxPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_bx_price1, "field 'tvBxPrice1'", TextView.class);
    target.tvPetPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_pet_price2, "field 'tvPetPrice2'", TextView.class);
    target.tvBxPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_bx_price2, "field 'tvBxPrice2'", TextView.class);
    target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'tvPaidMoney'", TextView.class);
    target.llPs = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", LinearLayout.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    target.tvZtAddress = Utils.findRequiredViewAsType(source, R.id.tv_zt_address, "field 'tvZtAddress'", TextView.class);
    target.tvZtTime = Utils.findRequiredViewAsType(source, R.id.tv_zt_time, "field 'tvZtTime'", TextView.class);
    // The type check uses the class passed here, not the ID's name. The layout entry tv_zt_phone
    // must therefore be an EditText or a subclass of it.
    target.etZtPhone = Utils.findRequiredViewAsType(source, R.id.tv_zt_phone, "field 'etZtPhone'", EditText.class);
    target.tvZtDistance = Utils.findRequiredViewAsType(source, R.id.tv_zt_distance, "field 'tvZtDistance'", TextView.class);
    target.imgMerchantLogo = Utils.findRequiredViewAsType(source, R.id.img_merchant_logo, "field 'imgMerchantLogo'", ImageView.class);
    target.tvPsTip = Utils.findRequiredViewAsType(source, R.id.tv_ps_tip, "field 'tvPsTip'", TextView.class);
    target.tvZtTip = Utils.findRequiredViewAsType(source, R.id.tv_zt_tip, "field 'tvZtTip'", TextView.class);
    // Here the field cb takes the view with ID rb and requires it to be a CheckBox.
    target.cb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SuperTextView comes from a third-party library. The layout must declare that class, or a
    // subclass of it, under tv_coupons.
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", SuperTextView.class);
    target.imgCouponsArrow = Utils.findRequiredViewAsType(source, R.id.img_coupons_arrow, "field 'imgCouponsArrow'", ImageView.class);
    // From here on, each view is looked up only for its click handler. No activity field is
    // assigned, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bx, "method 'onViewClicked'");
    llBxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_db, "method 'onViewClicked'");
    llDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "method 'onViewClicked'");
    tvPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zt_time, "method 'onViewClicked'");
    llZtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
    llXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ty, "method 'onViewClicked'");
    tvTyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone1, "method 'onViewClicked'");
    tvPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor's work. Call it when the activity's views are torn down so the stored
   * views and listeners stop referring to the activity.
   */
  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared first while the activity's fields are
    // still reachable.
    PetCommitOrderActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 34 view fields assigned in the constructor. Any activity code that uses them after
    // unbind() will meet null.
    target.llRb = null;
    target.rbPs = null;
    target.rbZt = null;
    target.tvNamePhone = null;
    target.tvUpdateAddress = null;
    target.tvAddressDetail = null;
    target.llAddress = null;
    target.llNoAddress = null;
    target.llYf = null;
    target.imgHeader = null;
    target.tvMerchantName = null;
    target.ivPet = null;
    target.tvPetName = null;
    target.tvDes = null;
    target.tvPetPrice1 = null;
    target.tvPetNumber = null;
    target.tvPs = null;
    target.tvBxPrice1 = null;
    target.tvPetPrice2 = null;
    target.tvBxPrice2 = null;
    target.tvPaidMoney = null;
    target.llPs = null;
    target.llZt = null;
    target.tvZtAddress = null;
    target.tvZtTime = null;
    target.etZtPhone = null;
    target.tvZtDistance = null;
    target.imgMerchantLogo = null;
    target.tvPsTip = null;
    target.tvZtTip = null;
    target.cb = null;
    target.llCoupons = null;
    target.tvCoupons = null;
    target.imgCouponsArrow = null;

    // These fields cannot be null here: the constructor either sets all fifteen or throws before
    // an instance exists, and the null check above stops a second pass. Setting the listener to
    // null breaks the view-to-activity link held by each anonymous listener.
    rbPsView.setOnClickListener(null);
    rbPsView = null;
    rbZtView.setOnClickListener(null);
    rbZtView = null;
    tvUpdateAddressView.setOnClickListener(null);
    tvUpdateAddressView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    llYfView.setOnClickListener(null);
    llYfView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llBxView.setOnClickListener(null);
    llBxView = null;
    llDbView.setOnClickListener(null);
    llDbView = null;
    tvPaidView.setOnClickListener(null);
    tvPaidView = null;
    llZtTimeView.setOnClickListener(null);
    llZtTimeView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    llXyView.setOnClickListener(null);
    llXyView = null;
    tvTyView.setOnClickListener(null);
    tvTyView = null;
    // This is the last stored view, so after this line the binding holds no references at all.
    tvPhone1View.setOnClickListener(null);
    tvPhone1View = null;
  }
}
