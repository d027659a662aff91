/*
 * Connects PrivateAuthActivity2's layout to the activity's fields and sends clicks on fifteen
 * views to the activity's single onViewClicked handler. All binding happens in the constructor.
 * Each id is looked up under the source view, cast to the field's declared type and stored on the
 * target. Each clickable view also gets a debouncing listener, and that view is kept in one of
 * this object's own fields. unbind later uses those fields to detach the listeners and clear the
 * activity's fields, and it may run only once.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class PrivateAuthActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It also marks whether unbind has run: a null here means the
   * bindings are already cleared.
   */
  private PrivateAuthActivity2 target;

  /**
   * These View fields exist only so unbind can remove the click listeners. Each listener captures
   * the target, so a view left with its listener would still reference the activity.
   */
  private View tvGetCodeView;

  private View tvIdCardTipView;

  private View imgIdCardFrontView;

  private View imgIdCardBackView;

  private View imgIdCardBackCloseView;

  private View tvShouIdCardTipView;

  private View imgShouIdCardView;

  private View tvPrivateAuthTipView;

  private View imgPrivateAuthView;

  private View rbView;

  private View tvXyView;

  private View tvCommitView;

  /**
   * ivBack, llPrivateLogo and llSelectAddress are kept only here, because the activity has no
   * fields for them.
   */
  private View ivBackView;

  private View llPrivateLogoView;

  private View llSelectAddressView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. The content must already be inflated, or every required lookup below fails.
   */
  public PrivateAuthActivity2_ViewBinding(PrivateAuthActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateAuthActivity2_ViewBinding(final PrivateAuthActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description is what appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgStoreAuth = Utils.findRequiredViewAsType(source, R.id.img_store_auth, "field 'imgStoreAuth'", ImageView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // For views that take a listener, the lookup and the cast are separate steps. This keeps the
    // raw View for the listener field, and the description names both the field and the handler so
    // a missing id is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Every listener in this constructor forwards to the same onViewClicked. The activity must
    // tell the views apart by v's id. DebouncingOnClickListener suppresses repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_tip, "field 'tvIdCardTip' and method 'onViewClicked'");
    target.tvIdCardTip = Utils.castView(view, R.id.tv_id_card_tip, "field 'tvIdCardTip'", TextView.class);
    tvIdCardTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onViewClicked'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, so taps on this view never reach onViewClicked. The
    // back-side close image at 101 does get one.
    target.imgIdCardFrontClose = Utils.findRequiredViewAsType(source, R.id.img_id_card_front_close, "field 'imgIdCardFrontClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onViewClicked'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back_close, "field 'imgIdCardBackClose' and method 'onViewClicked'");
    target.imgIdCardBackClose = Utils.castView(view, R.id.img_id_card_back_close, "field 'imgIdCardBackClose'", ImageView.class);
    imgIdCardBackCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shou_id_card_tip, "field 'tvShouIdCardTip' and method 'onViewClicked'");
    target.tvShouIdCardTip = Utils.castView(view, R.id.tv_shou_id_card_tip, "field 'tvShouIdCardTip'", TextView.class);
    tvShouIdCardTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shou_id_card, "field 'imgShouIdCard' and method 'onViewClicked'");
    target.imgShouIdCard = Utils.castView(view, R.id.img_shou_id_card, "field 'imgShouIdCard'", ImageView.class);
    imgShouIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no click listener.
    target.imgShouIdCardClose = Utils.findRequiredViewAsType(source, R.id.img_shou_id_card_close, "field 'imgShouIdCardClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_private_auth_tip, "field 'tvPrivateAuthTip' and method 'onViewClicked'");
    target.tvPrivateAuthTip = Utils.castView(view, R.id.tv_private_auth_tip, "field 'tvPrivateAuthTip'", TextView.class);
    tvPrivateAuthTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_private_auth, "field 'imgPrivateAuth' and method 'onViewClicked'");
    target.imgPrivateAuth = Utils.castView(view, R.id.img_private_auth, "field 'imgPrivateAuth'", ImageView.class);
    imgPrivateAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no click listener.
    target.imgPrivateAuthClose = Utils.findRequiredViewAsType(source, R.id.img_private_auth_close, "field 'imgPrivateAuthClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb, "field 'rb' and method 'onViewClicked'");
    // rb is a CheckBox, so a tap toggles its checked state as well as running this listener.
    target.rb = Utils.castView(view, R.id.rb, "field 'rb'", CheckBox.class);
    rbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // Cast to SuperTextView rather than TextView, so the activity can use that library's styling
    // calls on the commit button.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the next two get a listener but assign no activity field. The description
    // therefore mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_logo, "method 'onViewClicked'");
    llPrivateLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first. A second unbind call then hits the
    // null check and throws.
    PrivateAuthActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set on the activity. Code in the activity that
    // touches these fields after unbind sees null.
    target.tvTitle = null;
    target.imgStoreAuth = null;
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
    target.tvPrivateAuthTip = null;
    target.imgPrivateAuth = null;
    target.imgPrivateAuthClose = null;
    target.rb = null;
    target.tvXy = null;
    target.tvCommit = null;

    // Removes each listener before dropping the view. This matters because the views can outlive
    // this object while their listeners still capture the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvIdCardTipView.setOnClickListener(null);
    tvIdCardTipView = null;
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    imgIdCardBackCloseView.setOnClickListener(null);
    imgIdCardBackCloseView = null;
    tvShouIdCardTipView.setOnClickListener(null);
    tvShouIdCardTipView = null;
    imgShouIdCardView.setOnClickListener(null);
    imgShouIdCardView = null;
    tvPrivateAuthTipView.setOnClickListener(null);
    tvPrivateAuthTipView = null;
    imgPrivateAuthView.setOnClickListener(null);
    imgPrivateAuthView = null;
    rbView.setOnClickListener(null);
    rbView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPrivateLogoView.setOnClickListener(null);
    llPrivateLogoView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
  }
}
