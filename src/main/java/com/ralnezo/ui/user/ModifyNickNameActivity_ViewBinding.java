/*
 * Binds ModifyNickNameActivity's confirm button, nickname edit box, back image, title and
 * right-hand text view by id and type. The lookup throws if any id is missing or has another type.
 * No listeners are set here, since the activity attaches its own in initView, so unbind only
 * clears the five fields and refuses a second call.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // Uses the decor view as the search root, so the content view must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etUsername = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
