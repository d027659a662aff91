/*
 * Binds the back, share and authenticate views of MerchantToAuthActivity to its fields and sends
 * clicks on all three to its onClick method, which switches on the view id. Each view is found by
 * id under a root view, cast to the field type and kept here, so unbind can remove its listener
 * and null the fields. unbind may be called only once.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantToAuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private MerchantToAuthActivity target;

  private View imgBackView;

  private View tvShareView;

  private View tvAuthView;

  /**
   * The one-argument form searches the activity's whole window, so setContentView must already
   * have run.
   */
  @UiThread
  public MerchantToAuthActivity_ViewBinding(MerchantToAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantToAuthActivity_ViewBinding(final MerchantToAuthActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat clicks on any bound view until clicks are re-enabled
    // on the main thread, so a double tap on share opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onClick'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", SuperTextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantToAuthActivity target = this.target;
    // Calling unbind twice throws rather than touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvShare = null;
    target.tvAuth = null;

    // Clearing the listeners drops the anonymous listeners, each of which holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
