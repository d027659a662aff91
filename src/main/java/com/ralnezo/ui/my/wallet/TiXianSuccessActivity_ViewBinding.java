/*
 * Binds the six view fields of TiXianSuccessActivity from its layout, checking each for presence
 * and type and naming the field in any error. The one-argument constructor searches the window's
 * decor view. unbind nulls every field, which the activity's countdown tick checks through tvBack,
 * and throws if it is called twice.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class TiXianSuccessActivity_ViewBinding implements Unbinder {
  private TiXianSuccessActivity target;

  public TiXianSuccessActivity_ViewBinding(TiXianSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianSuccessActivity_ViewBinding(TiXianSuccessActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    TiXianSuccessActivity target = this.target;
    // this.target is cleared right after this check, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAccount = null;
    target.tvMoney = null;
    target.tvBack = null;
  }
}
