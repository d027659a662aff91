/*
 * Binds ShareQRCodeDialogActivity's share sheet. The two WeChat rows become the fields llWechat
 * and llFriends, and those rows plus close, QQ, Qzone and the backdrop send clicks to the
 * activity's onClick(View). Lookups start from the window's decor view and throw on a missing id
 * or a wrong type, and the one allowed unbind detaches all six listeners and nulls both fields.
 */
package com.ralnezo.ui.share;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

/**
 * Unlike the binder for ShareActivityDialogActivity it binds no report row, so the layout must
 * contain exactly these six ids to bind.
 */
public class ShareQRCodeDialogActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private ShareQRCodeDialogActivity target;

  private View view_img_close;

  private View view_ll_wechat;

  private View view_ll_friends;

  private View view_ll_qq;

  private View view_ll_qzone;

  private View view_rl_share_bg;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  public ShareQRCodeDialogActivity_ViewBinding(ShareQRCodeDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareQRCodeDialogActivity_ViewBinding(final ShareQRCodeDialogActivity target, View source) {
    this.target = target;

    View view;
    // Each listener captures target, so the rows reference the activity until unbind removes the
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view_ll_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onClick'");
    target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    view_ll_friends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close and backdrop share onClick with the share rows; the activity finishes for both ids.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view_img_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    view_ll_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onClick'");
    view_ll_qzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_bg, "method 'onClick'");
    view_rl_share_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run once; after it, llWechat and llFriends are null and the activity no longer receives
   * clicks from these views.
   */
  @Override
  public void unbind() {
    ShareQRCodeDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.llFriends = null;

    view_img_close.setOnClickListener(null);
    view_img_close = null;
    view_ll_wechat.setOnClickListener(null);
    view_ll_wechat = null;
    view_ll_friends.setOnClickListener(null);
    view_ll_friends = null;
    view_ll_qq.setOnClickListener(null);
    view_ll_qq = null;
    view_ll_qzone.setOnClickListener(null);
    view_ll_qzone = null;
    view_rl_share_bg.setOnClickListener(null);
    view_rl_share_bg = null;
  }
}
