/*
 * Connects PetCircleFragment's three view fields and its release click to an inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id and throws if one is missing or
 * of the wrong type. unbind clears the fields and the listener, and it may run only once.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PetCircleFragment_ViewBinding implements Unbinder {
  private PetCircleFragment target;

  private View viewImgRelease;

  @UiThread
  public PetCircleFragment_ViewBinding(final PetCircleFragment target, View source) {
    this.target = target;

    View view;
    target.indicatorCircle = Utils.findRequiredViewAsType(source, R.id.indicator_circle, "field 'indicatorCircle'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_release, "field 'imgRelease' and method 'onViewClicked'");
    target.imgRelease = Utils.castView(view, R.id.img_release, "field 'imgRelease'", ImageView.class);
    // Kept only so unbind can detach the listener set on it.
    viewImgRelease = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetCircleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorCircle = null;
    target.imgRelease = null;
    target.viewPage = null;

    viewImgRelease.setOnClickListener(null);
    viewImgRelease = null;
  }
}
