/*
 * Connects MyAdoptApplyActivity's annotated fields and its back-button handler to views found
 * under a root view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set or the required lookups fail.
 */
package com.ralnezo.ui.adopt;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyAdoptApplyActivity_ViewBinding implements Unbinder {
  private MyAdoptApplyActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f090263;

  public MyAdoptApplyActivity_ViewBinding(MyAdoptApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAdoptApplyActivity_ViewBinding(final MyAdoptApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'indicatorOrder'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090263 = view;
    // A debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAdoptApplyActivity target = this.target;
    // A second unbind throws instead of passing silently; fields are cleared only on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorOrder = null;
    target.viewPage = null;

    view7f090263.setOnClickListener(null);
    view7f090263 = null;
  }
}
