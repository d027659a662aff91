/*
 * Connects a MerchantAuthActivity layout to the activity. It assigns views to the activity's
 * fields by id and sends taps on fifteen views to the activity's single onViewClicked(View)
 * handler. The constructor finds each view under a root view and casts it to its field's type. It
 * also keeps each clickable view in a field of its own. unbind() reverses this by nulling the
 * activity's view fields, detaching every listener it set and dropping its kept views, and it
 * works once per binding. The activity must have its content set before binding and must not use
 * these fields after unbinding.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/**
 * Holds the bound activity plus one reference per clickable view, so unbind() can remove exactly
 * the listeners this class installed and no others.
 */
public class MerchantAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and that null is how a
   * repeated unbind() is caught.
   */
  private MerchantAuthActivity target;

  /**
   * Each field ending in Click keeps a view whose listener this class set. iv_back,
   * ll_select_address and tv_yyzz_auth_tip have no matching activity field, so these references
   * are the only way unbind() can reach them.
   */
  private View tvGetCodeClick;
  private View tvIdCardTipClick;
  private View imgIdCardFrontClick;
  private View imgIdCardBackClick;
  private View tvShouIdCardTipClick;
  private View imgShouIdCardClick;
  private View imgStoreAuthClick;
  private View imgYyzzAuthClick;
  private View rbClick;
  private View tvXyClick;
  private View tvCommitClick;
  private View switchIsUserClick;
  private View ivBackClick;
  private View llSelectAddressClick;
  private View tvYyzzAuthTipClick;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * current content; otherwise the first required lookup throws.
   */
  public MerchantAuthActivity_ViewBinding(MerchantAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in source order. The first missing id or wrong type throws, and fields
   * assigned before it stay set on target. Each description string only names the field or method
   * in that error message.
   */
  public MerchantAuthActivity_ViewBinding(final MerchantAuthActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, because the same found view feeds both the
    // typed field and the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // Clickable views are found untyped and then cast, so one lookup serves the activity field,
    // the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClick = view;
    // Every listener here forwards to the same onViewClicked(View). That handler has to tell the
    // fifteen sources apart by the view it receives. The debouncing listener filters rapid repeat
    // taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_tip, "field 'tvIdCardTip' and method 'onViewClicked'");
    target.tvIdCardTip = Utils.castView(view, R.id.tv_id_card_tip, "field 'tvIdCardTip'", TextView.class);
    tvIdCardTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onViewClicked'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close icons are bound only as fields and get no listener here, so any click handling for
    // them has to be set elsewhere.
    target.imgIdCardFrontClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_front_close, "field 'imgIdCardFrontClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onViewClicked'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgIdCardBackClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_back_close, "field 'imgIdCardBackClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shou_id_card_tip, "field 'tvShouIdCardTip' and method 'onViewClicked'");
    target.tvShouIdCardTip = Utils.castView(view, R.id.tv_shou_id_card_tip, "field 'tvShouIdCardTip'", TextView.class);
    tvShouIdCardTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shou_id_card, "field 'imgShouIdCard' and method 'onViewClicked'");
    target.imgShouIdCard = Utils.castView(view, R.id.img_shou_id_card, "field 'imgShouIdCard'", ImageView.class);
    imgShouIdCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShouIdCardClose = Utils.findRequiredViewAsType(source, R.id.img_shou_id_card_close, "field 'imgShouIdCardClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_store_auth, "field 'imgStoreAuth' and method 'onViewClicked'");
    target.imgStoreAuth = Utils.castView(view, R.id.img_store_auth, "field 'imgStoreAuth'", ImageView.class);
    imgStoreAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgStoreAuthClose = Utils.findRequiredViewAsType(source, R.id.img_store_auth_close, "field 'imgStoreAuthClose'", ImageView.class);
    // The field is imgYYZZAuth while the kept reference is imgYyzzAuthClick; the string names the
    // activity field exactly as declared.
    view = Utils.findRequiredView(source, R.id.img_yyzz_auth, "field 'imgYYZZAuth' and method 'onViewClicked'");
    target.imgYYZZAuth = Utils.castView(view, R.id.img_yyzz_auth, "field 'imgYYZZAuth'", ImageView.class);
    imgYyzzAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgYYZZAuthClose = Utils.findRequiredViewAsType(source, R.id.img_yyzz_auth_close, "field 'imgYYZZAuthClose'", ImageView.class);
    // Plain display fields with no click binding.
    target.tvCbIdCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_cb_id_card_title, "field 'tvCbIdCardTitle'", TextView.class);
    target.tvCbIdCardSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_cb_id_card_sub_title, "field 'tvCbIdCardSubTitle'", TextView.class);
    target.tvCbShouIdCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_cb_shou_id_card_title, "field 'tvCbShouIdCardTitle'", TextView.class);
    // For a CheckBox, the tap toggles its checked state before the click listener runs, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.rb, "field 'rb' and method 'onViewClicked'");
    target.rb = Utils.castView(view, R.id.rb, "field 'rb'", CheckBox.class);
    rbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // Cast to the third-party SuperTextView type, so the layout view at tv_commit must be that
    // class or a subclass, or the cast throws.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the checkbox, the switch has already flipped its state by the time onViewClicked is
    // called for it.
    view = Utils.findRequiredView(source, R.id.switch_is_user, "field 'switchIsUser' and method 'onViewClicked'");
    target.switchIsUser = Utils.castView(view, R.id.switch_is_user, "field 'switchIsUser'", Switch.class);
    switchIsUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only: the activity has no field for this view, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    llSelectAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyzz_auth_tip, "method 'onViewClicked'");
    tvYyzzAuthTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding, typically when the activity is torn down. After it runs, the activity's
   * bound fields are null and none of these views call back into it.
   */
  @Override
  public void unbind() {
    MerchantAuthActivity target = this.target;
    // A second call throws instead of doing nothing, because target is already null from the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, so the binding no longer holds the activity even
    // though it still works through the local copy.
    this.target = null;

    // Nulls all 25 view fields on the activity. Any later activity code that reads them, such as a
    // delayed callback, gets null rather than a stale view.
    target.tvTitle = null;
    target.tvSelectAddress = null;
    target.etDetailAddress = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.tvIdCardTip = null;
    target.imgIdCardFront = null;
    target.imgIdCardFrontClose = null;
    target.imgIdCardBack = null;
    target.imgIdCardBackClose = null;
    target.tvShouIdCardTip = null;
    target.imgShouIdCard = null;
    target.imgShouIdCardClose = null;
    target.imgStoreAuth = null;
    target.imgStoreAuthClose = null;
    target.imgYYZZAuth = null;
    target.imgYYZZAuthClose = null;
    target.tvCbIdCardTitle = null;
    target.tvCbIdCardSubTitle = null;
    target.tvCbShouIdCardTitle = null;
    target.rb = null;
    target.tvXy = null;
    target.tvCommit = null;
    target.switchIsUser = null;

    // Each anonymous listener captures target, so removing it from the view breaks the path from
    // view to activity. The kept reference is dropped afterwards.
    tvGetCodeClick.setOnClickListener(null);
    tvGetCodeClick = null;
    tvIdCardTipClick.setOnClickListener(null);
    tvIdCardTipClick = null;
    imgIdCardFrontClick.setOnClickListener(null);
    imgIdCardFrontClick = null;
    imgIdCardBackClick.setOnClickListener(null);
    imgIdCardBackClick = null;
    tvShouIdCardTipClick.setOnClickListener(null);
    tvShouIdCardTipClick = null;
    imgShouIdCardClick.setOnClickListener(null);
    imgShouIdCardClick = null;
    imgStoreAuthClick.setOnClickListener(null);
    imgStoreAuthClick = null;
    imgYyzzAuthClick.setOnClickListener(null);
    imgYyzzAuthClick = null;
    rbClick.setOnClickListener(null);
    rbClick = null;
    tvXyClick.setOnClickListener(null);
    tvXyClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    switchIsUserClick.setOnClickListener(null);
    switchIsUserClick = null;
    // The three views with no activity field are unhooked the same way, which is the reason their
    // references were kept.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llSelectAddressClick.setOnClickListener(null);
    llSelectAddressClick = null;
    tvYyzzAuthTipClick.setOnClickListener(null);
    tvYyzzAuthTipClick = null;
  }
}
