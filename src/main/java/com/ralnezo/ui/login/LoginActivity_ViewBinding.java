/*
 * Binds the login screen's layout to LoginActivity and unbinds it later. The constructor looks up
 * each view by id and stores it in an activity field, either plain or cast to its widget type.
 * Every clickable view gets a debouncing listener that passes the tap to the activity's single
 * onClick, so that method must tell the views apart by the View it receives. The clickable views
 * are also kept in this binding's own fields, so unbind can detach their listeners after it has
 * cleared the activity's fields.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each view field below holds one clicked view so unbind can remove its listener; several of
   * these views have no activity field, so this is the only reference to them.
   */
  private View view7f090766;

  private View view7f0903c4;

  private View view7f0903be;

  private View view7f090772;

  private View view7f090742;

  private View view7f090287;

  private View view7f09028e;

  private View view7f090266;

  private View view7f0907db;

  private View view7f0903ae;

  private View view7f0903c0;

  private View view7f0903c1;

  private View view7f0903bf;

  private View view7f090658;

  private View view7f0907dd;

  private View view7f09069d;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequiredView and castView throw if an id is missing or its view has another
   * type, and the quoted description goes into that error message, so a layout change fails here
   * at bind time rather than later in onClick.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused temporary: each clickable view is found once, cast into its field, saved for unbind,
    // then given its listener.
    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_regaccount' and method 'onClick'");
    target.tv_regaccount = Utils.castView(view, R.id.tv_right, "field 'tv_regaccount'", TextView.class);
    view7f090766 = view;
    // The debouncing listener drops a second tap that arrives before the first one's handling has
    // finished, so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields like this one are only looked up and typed; they get no listener.
    target.tv_sms_tip = Utils.findRequiredViewAsType(source, R.id.tv_sms_tip, "field 'tv_sms_tip'", TextView.class);
    target.ll_psw_and_sms_code = Utils.findRequiredViewAsType(source, R.id.ll_psw_and_sms_code, "field 'll_psw_and_sms_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_findpwd, "field 'tv_findpwd' and method 'onClick'");
    target.tv_findpwd = Utils.castView(view, R.id.login_tv_findpwd, "field 'tv_findpwd'", TextView.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.login_btn_login, "field 'btn_login'", SuperTextView.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f090772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onClick'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    view7f090742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPswLogin = Utils.findRequiredViewAsType(source, R.id.ll_psw_login, "field 'llPswLogin'", LinearLayout.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_del, "field 'ivPhoneDel' and method 'onClick'");
    target.ivPhoneDel = Utils.castView(view, R.id.iv_phone_del, "field 'ivPhoneDel'", ImageView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, so any widget type in the layout is accepted.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    view = Utils.findRequiredView(source, R.id.iv_psw_change, "field 'ivPswChange' and method 'onClick'");
    target.ivPswChange = Utils.castView(view, R.id.iv_psw_change, "field 'ivPswChange'", ImageView.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linePsw = Utils.findRequiredView(source, R.id.line_psw, "field 'linePsw'");
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", CheckBox.class);
    // Bound only for its click; the activity gets no field for it, and the same holds for the
    // other views bound with just "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
    view7f0907db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onClick'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three third-party login buttons share the same onClick as everything else; which
    // provider is used depends on how onClick handles each view.
    view = Utils.findRequiredView(source, R.id.login_btn_loginforqq, "method 'onClick'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_loginforwechat, "method 'onClick'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_loginfordouyin, "method 'onClick'");
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    view7f090658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    view7f0907dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onClick'");
    view7f09069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches every listener, so no tap can reach
   * an activity whose fields are already null.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call because the saved view fields have already been nulled and calling
    // setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, this binding already
    // counts as unbound.
    this.target = null;

    target.et_account = null;
    target.et_pwd = null;
    target.tv_regaccount = null;
    target.tv_sms_tip = null;
    target.ll_psw_and_sms_code = null;
    target.tv_findpwd = null;
    target.btn_login = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvPwdLogin = null;
    target.llPswLogin = null;
    target.llCodeLogin = null;
    target.ivPhoneDel = null;
    target.linePhone = null;
    target.ivPswChange = null;
    target.linePsw = null;
    target.lineCode = null;
    target.rb = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise live as long as the view does.
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f090772.setOnClickListener(null);
    view7f090772 = null;
    view7f090742.setOnClickListener(null);
    view7f090742 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f0907db.setOnClickListener(null);
    view7f0907db = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090658.setOnClickListener(null);
    view7f090658 = null;
    view7f0907dd.setOnClickListener(null);
    view7f0907dd = null;
    view7f09069d.setOnClickListener(null);
    view7f09069d = null;
  }
}
