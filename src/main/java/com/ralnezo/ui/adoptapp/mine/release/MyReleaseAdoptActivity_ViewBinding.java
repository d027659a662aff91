/*
 * Connects MyReleaseAdoptActivity to its layout. The title, tab strip and pager fields are filled
 * from the decor view or from a given view, and the back button is wired to onViewClicked through
 * a debounced listener. unbind nulls the fields, removes that listener and throws if it is called
 * twice.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyReleaseAdoptActivity_ViewBinding implements Unbinder {
  private MyReleaseAdoptActivity target;

  private View viewIvBack;

  @UiThread
  public MyReleaseAdoptActivity_ViewBinding(MyReleaseAdoptActivity target) {
    // The decor view holds the whole content layout, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseAdoptActivity_ViewBinding(final MyReleaseAdoptActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'indicatorOrder'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseAdoptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorOrder = null;
    target.viewPage = null;

    // The back view was kept at bind time for this step, since the activity has no field for it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
