/*
 * Fills WithdrawMoneyActivity's @BindView fields from a layout and clears them again. The
 * constructor resolves sixteen required views by id and type against the given root and attaches
 * no click listeners; the activity sets its own in initView. unbind nulls every field and throws
 * IllegalStateException on a second call.
 */
package com.ralnezo.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind call. unbind uses null here to detect a
   * repeated call.
   */
  private WithdrawMoneyActivity target;

  /**
   * Searches the activity's decor view, so the content layout must already be in place for the
   * required lookups to succeed.
   */
  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view is not of the
    // given class, and the description string names the field in that message. The order only
    // decides which missing view is reported first.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWithdrawWx = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_wx, "field 'ivWithdrawWx'", ImageView.class);
    target.rlWithdrawWx = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_wx, "field 'rlWithdrawWx'", RelativeLayout.class);
    target.ivWithdrawAlipay = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_alipay, "field 'ivWithdrawAlipay'", ImageView.class);
    target.rlWithdrawAlipay = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_alipay, "field 'rlWithdrawAlipay'", RelativeLayout.class);
    target.llUnBind = Utils.findRequiredViewAsType(source, R.id.ll_un_bind, "field 'llUnBind'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's fields are cleared. No listeners were attached here, so none are removed,
    // and the activity's own lambdas stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMoney = null;
    target.ivWithdrawWx = null;
    target.rlWithdrawWx = null;
    target.ivWithdrawAlipay = null;
    target.rlWithdrawAlipay = null;
    target.llUnBind = null;
    target.tvAccount = null;
    target.llBind = null;
    target.etMoney = null;
    target.tvAllMoney = null;
    target.tvMoney1 = null;
    target.tvTixian = null;
    target.tvHint = null;
  }
}
