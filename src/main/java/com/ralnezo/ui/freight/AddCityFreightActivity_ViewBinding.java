/*
 * Connects the views of the city freight screen to fields of AddCityFreightActivity and sends
 * their clicks to its single onClick(View) method, using ButterKnife's lookup helpers. The
 * constructor looks up each view by id in the given root and stores it in the activity. For each
 * clickable view it attaches a debouncing listener and keeps its own reference to that view.
 * unbind reverses this: it clears the activity's view fields and detaches every listener it
 * attached, and it may run only once per instance.
 */
package com.ralnezo.ui.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class AddCityFreightActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private AddCityFreightActivity target;

  /**
   * Views that got a click listener are kept here, apart from the activity's fields, so unbind can
   * detach listeners even from iv_back and tv_reset, which have no field at all.
   */
  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View mswitchView;

  private View rbJianView;

  private View rbAmountView;

  private View tvSaveView;

  private View ivBackView;

  private View tvResetView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be somewhere
   * in the activity's content.
   */
  public AddCityFreightActivity_ViewBinding(AddCityFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is missing from source, and the quoted
   * description names the field or method that needed it, so a layout lacking an id fails here
   * rather than later with a null field.
   */
  public AddCityFreightActivity_ViewBinding(final AddCityFreightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onClick'");
    // castView checks that the found view really is a RadioButton and throws, naming the field, if
    // the layout declares another widget type for this id.
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    // The debouncing listener ignores further clicks until the main thread has finished with an
    // accepted one, then passes the view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onClick'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs and layouts are only stored; they get no listener, so no reference to them is
    // kept for unbind.
    target.etFirstNum = Utils.findRequiredViewAsType(source, R.id.et_first_num, "field 'etFirstNum'", EditText.class);
    target.etFirstAmount = Utils.findRequiredViewAsType(source, R.id.et_first_amount, "field 'etFirstAmount'", EditText.class);
    target.etXuNum = Utils.findRequiredViewAsType(source, R.id.et_xu_num, "field 'etXuNum'", EditText.class);
    target.etXuAmount = Utils.findRequiredViewAsType(source, R.id.et_xu_amount, "field 'etXuAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mswitch, "field 'mswitch' and method 'onClick'");
    // The Switch is wired with a click listener in the same way as the radio buttons, so toggling
    // mswitch also reaches onClick.
    target.mswitch = Utils.castView(view, R.id.mswitch, "field 'mswitch'", Switch.class);
    mswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jian, "field 'rbJian' and method 'onClick'");
    target.rbJian = Utils.castView(view, R.id.rb_jian, "field 'rbJian'", RadioButton.class);
    rbJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_amount, "field 'rbAmount' and method 'onClick'");
    target.rbAmount = Utils.castView(view, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
    rbAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etManzuNum = Utils.findRequiredViewAsType(source, R.id.et_manzu_num, "field 'etManzuNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    // tv_save is cast to SuperTextView, so the layout must use that widget for this id.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llXu = Utils.findRequiredViewAsType(source, R.id.ll_xu, "field 'llXu'", LinearLayout.class);
    target.llBaoYou = Utils.findRequiredViewAsType(source, R.id.ll_bao_you, "field 'llBaoYou'", LinearLayout.class);
    target.tvManzuTitle = Utils.findRequiredViewAsType(source, R.id.tv_manzu_title, "field 'tvManzuTitle'", TextView.class);
    target.tvManzuDanwei = Utils.findRequiredViewAsType(source, R.id.tv_manzu_danwei, "field 'tvManzuDanwei'", TextView.class);
    target.llIsBaoYou = Utils.findRequiredViewAsType(source, R.id.ll_is_bao_you, "field 'llIsBaoYou'", LinearLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    // iv_back and tv_reset are bound only for clicks; the activity holds no field for either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the activity's view fields, then the listeners and the view
   * references kept here.
   */
  @Override
  public void unbind() {
    AddCityFreightActivity target = this.target;
    // A repeated call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.etFirstNum = null;
    target.etFirstAmount = null;
    target.etXuNum = null;
    target.etXuAmount = null;
    target.mswitch = null;
    target.rbJian = null;
    target.rbAmount = null;
    target.etManzuNum = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.llFirst = null;
    target.llXu = null;
    target.llBaoYou = null;
    target.tvManzuTitle = null;
    target.tvManzuDanwei = null;
    target.llIsBaoYou = null;
    target.tvSet = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that lives on can no longer reach the activity through it.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    mswitchView.setOnClickListener(null);
    mswitchView = null;
    rbJianView.setOnClickListener(null);
    rbJianView = null;
    rbAmountView.setOnClickListener(null);
    rbAmountView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
