/*
 * Binds CouponsUserActivity's title, indicator and pager fields by view id, and routes clicks on
 * the back view to its onClick. The one-argument constructor looks views up in the activity
 * window's decor view. unbind nulls those fields and removes the listener. It can succeed only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.ralnezo.ui.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponsUserActivity_ViewBinding implements Unbinder {
  private CouponsUserActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131296870;

  public CouponsUserActivity_ViewBinding(CouponsUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsUserActivity_ViewBinding(final CouponsUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296870 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it calls
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicator = null;
    target.vp = null;

    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
