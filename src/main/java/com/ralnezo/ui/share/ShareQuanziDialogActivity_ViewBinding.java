/*
 * Connects the share activity's layout to its fields and click handler: the constructor looks up
 * seven required views, stores the two WeChat rows in llWechat and llFriends, and routes every tap
 * to target.onClick through a debouncing listener. It keeps its own reference to each view so
 * unbind can detach every listener and clear the fields, and a second unbind throws
 * IllegalStateException.
 */
package com.ralnezo.ui.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ShareQuanziDialogActivity_ViewBinding implements Unbinder {
  private ShareQuanziDialogActivity target;

  private View viewWechat;

  private View viewFriends;

  private View viewClose;

  private View viewQq;

  private View viewQzone;

  private View viewShareBg;

  private View viewReport;

  @UiThread
  public ShareQuanziDialogActivity_ViewBinding(ShareQuanziDialogActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQuanziDialogActivity_ViewBinding(final ShareQuanziDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewWechat = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onClick'");
    target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no field are still kept here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onClick'");
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_bg, "method 'onClick'");
    viewShareBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQuanziDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.llWechat = null;
    target.llFriends = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the stored view.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewShareBg.setOnClickListener(null);
    viewShareBg = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
