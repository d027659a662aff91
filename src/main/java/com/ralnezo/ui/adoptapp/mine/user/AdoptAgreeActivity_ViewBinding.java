/*
 * Connects AdoptAgreeActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the back and agree views to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses the work: it
 * nulls the target's fields and detaches both listeners, and it may run only once.
 */
package com.ralnezo.ui.adoptapp.mine.user;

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

public class AdoptAgreeActivity_ViewBinding implements Unbinder {
  private AdoptAgreeActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after the target's own field has been
   * cleared.
   */
  private View view7f090266;

  private View view7f09061a;

  @UiThread
  public AdoptAgreeActivity_ViewBinding(AdoptAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptAgreeActivity_ViewBinding(final AdoptAgreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", SuperTextView.class);
    view7f09061a = view;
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
    AdoptAgreeActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tvAgree = null;

    // Removing the listeners drops the last link from these views back to the activity through the
    // anonymous classes.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f09061a.setOnClickListener(null);
    view7f09061a = null;
  }
}
