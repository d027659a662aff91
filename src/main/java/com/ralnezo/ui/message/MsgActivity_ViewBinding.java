/*
 * Injects the message screen's back button, header action, tab indicator and pager into
 * MsgActivity's fields, each looked up by id and required class, and clears them in unbind.
 */
package com.ralnezo.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.ralnezo.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * Activity form: searches the whole window by using its decor view as the root.
   */
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.indicatorMsg = Utils.findRequiredViewAsType(source, R.id.indicator_msg, "field 'indicatorMsg'", MagicIndicator.class);
    target.vpMsg = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'vpMsg'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws IllegalStateException
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.indicatorMsg = null;
    target.vpMsg = null;
  }
}
