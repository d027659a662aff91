/*
 * Connects the views of a MerchantAuthActivity2 layout to that activity's fields, and sends clicks
 * on thirteen of them to its single onViewClicked handler. The constructor finds each view by id
 * under a root view and casts it to the field's declared type before assigning it into the
 * activity. For clickable views it also attaches a debouncing listener that forwards the clicked
 * view. Each clickable view is kept in a private field here so that unbind can later detach its
 * listener. unbind may run only once, and afterwards every bound activity field is null.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantAuthActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared in unbind, so a second unbind call can be detected and
   * this object no longer refers to the activity.
   */
  private MerchantAuthActivity2 target;

  /**
   * Clickable views are held apart from the activity's fields because some of them, such as the
   * back button and the tip texts, have no activity field, yet unbind still needs them to remove
   * listeners.
   */
  private View imgStoreAuthView;

  private View tvGetCodeView;

  private View imgIdCardFrontView;

  private View imgIdCardBackView;

  private View imgYyzzAuthView;

  private View rbView;

  private View tvCommitView;

  private View ivBackView;

  private View llSelectTimeView;

  private View llSelectAddressView;

  private View tvIdCardTipView;

  private View tvYyzzAuthTipView;

  private View tvXyView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the whole window;
   * the content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public MerchantAuthActivity2_ViewBinding(MerchantAuthActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so a missing or mistyped view stops the constructor at that point, with
   * the fields before it already assigned.
   */
  @UiThread
  public MerchantAuthActivity2_ViewBinding(final MerchantAuthActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, so one
    // reference can be cast into the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_store_auth, "field 'imgStoreAuth' and method 'onViewClicked'");
    target.imgStoreAuth = Utils.castView(view, R.id.img_store_auth, "field 'imgStoreAuth'", ImageView.class);
    imgStoreAuthView = view;
    // DebouncingOnClickListener drops any further click on any debounced view until a task it
    // posts to the main thread re-enables clicks; otherwise it hands the clicked view to
    // onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icons and the form inputs below are bound as fields only and get no listener, so
    // they need no stored View and no cleanup beyond nulling the field.
    target.imgStoreAuthClose = Utils.findRequiredViewAsType(source, R.id.img_store_auth_close, "field 'imgStoreAuthClose'", ImageView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.rvStoreType = Utils.findRequiredViewAsType(source, R.id.rv_store_type, "field 'rvStoreType'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onViewClicked'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgIdCardFrontClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_front_close, "field 'imgIdCardFrontClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onViewClicked'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgIdCardBackClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_back_close, "field 'imgIdCardBackClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_yyzz_auth, "field 'imgYYZZAuth' and method 'onViewClicked'");
    target.imgYYZZAuth = Utils.castView(view, R.id.img_yyzz_auth, "field 'imgYYZZAuth'", ImageView.class);
    imgYyzzAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgYYZZAuthClose = Utils.findRequiredViewAsType(source, R.id.img_yyzz_auth_close, "field 'imgYYZZAuthClose'", ImageView.class);
    // rb is a CheckBox, so the framework toggles its checked state on every click, even when the
    // debounced forward to onViewClicked is dropped.
    view = Utils.findRequiredView(source, R.id.rb, "field 'rb' and method 'onViewClicked'");
    target.rb = Utils.castView(view, R.id.rb, "field 'rb'", CheckBox.class);
    rbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // tvCommit is cast to SuperTextView, so the layout must declare that type at this id or the
    // cast check throws.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with only a method get no activity field; the reference kept in ivBackView is
    // the only handle used later to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_tip, "method 'onViewClicked'");
    tvIdCardTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyzz_auth_tip, "method 'onViewClicked'");
    tvYyzzAuthTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAuthActivity2 target = this.target;
    // A second call fails at once instead of dereferencing the View fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and cleared first, so this object counts as unbound before any
    // field is cleared, while the local is used for the rest of the method.
    this.target = null;

    // Nulling the activity's fields releases its view references; activity code that reads them
    // after unbind sees null.
    target.tvTitle = null;
    target.imgStoreAuth = null;
    target.imgStoreAuthClose = null;
    target.etShopName = null;
    target.rvStoreType = null;
    target.tvTime = null;
    target.tvSelectAddress = null;
    target.etDetailAddress = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.imgIdCardFront = null;
    target.imgIdCardFrontClose = null;
    target.imgIdCardBack = null;
    target.imgIdCardBackClose = null;
    target.imgYYZZAuth = null;
    target.imgYYZZAuthClose = null;
    target.rb = null;
    target.tvCommit = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captures target.
    imgStoreAuthView.setOnClickListener(null);
    imgStoreAuthView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    imgYyzzAuthView.setOnClickListener(null);
    imgYyzzAuthView = null;
    rbView.setOnClickListener(null);
    rbView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    tvIdCardTipView.setOnClickListener(null);
    tvIdCardTipView = null;
    tvYyzzAuthTipView.setOnClickListener(null);
    tvYyzzAuthTipView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
  }
}
