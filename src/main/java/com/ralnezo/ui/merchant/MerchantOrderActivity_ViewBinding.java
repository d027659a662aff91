/*
 * Connects MerchantOrderActivity's annotated fields and back-icon handler to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument constructor looks up each required id and sets a debounced listener that calls
 * onViewClicked. unbind may run once: it nulls the fields and detaches the listener, and a second
 * call throws.
 */
package com.ralnezo.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MerchantOrderActivity_ViewBinding implements Unbinder {
  private MerchantOrderActivity target;

  /**
   * The back icon view, kept so that unbind can remove its listener.
   */
  private View view2131296870;

  public MerchantOrderActivity_ViewBinding(MerchantOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantOrderActivity_ViewBinding(final MerchantOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'indicatorOrder'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorOrder = null;
    target.viewPage = null;

    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
