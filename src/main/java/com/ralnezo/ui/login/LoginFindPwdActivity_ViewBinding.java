/*
 * Butter Knife binding for LoginFindPwdActivity that looks up each annotated view by id, assigns
 * it to the matching field, and nulls those fields again in unbind. No listeners are set here; the
 * activity wires its own clicks in initView.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class LoginFindPwdActivity_ViewBinding implements Unbinder {
  private LoginFindPwdActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set when this runs.
   */
  public LoginFindPwdActivity_ViewBinding(LoginFindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not the expected type, so binding fails
   * at once instead of leaving a null field.
   */
  public LoginFindPwdActivity_ViewBinding(LoginFindPwdActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.reg_et_account, "field 'etAccount'", EditText.class);
    target.ivPhoneDel = Utils.findRequiredViewAsType(source, R.id.iv_phone_del, "field 'ivPhoneDel'", ImageView.class);
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.reg_et_code, "field 'etCode'", EditText.class);
    target.tvSandcode = Utils.findRequiredViewAsType(source, R.id.reg_tv_sandcode, "field 'tvSandcode'", TextView.class);
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.reg_et_pwd, "field 'etPwd'", EditText.class);
    target.ivPswChange = Utils.findRequiredViewAsType(source, R.id.iv_psw_change, "field 'ivPswChange'", ImageView.class);
    target.linePsw = Utils.findRequiredView(source, R.id.line_psw, "field 'linePsw'");
    target.findBtnModify = Utils.findRequiredViewAsType(source, R.id.find_btn_modify, "field 'findBtnModify'", SuperTextView.class);
  }

  /**
   * Throws on a second call; the target is cleared first so later calls are detected.
   */
  @Override
  public void unbind() {
    LoginFindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its countdown task checks
    // tvSandcode for null before using it.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etAccount = null;
    target.ivPhoneDel = null;
    target.linePhone = null;
    target.etCode = null;
    target.tvSandcode = null;
    target.lineCode = null;
    target.etPwd = null;
    target.ivPswChange = null;
    target.linePsw = null;
    target.findBtnModify = null;
  }
}
