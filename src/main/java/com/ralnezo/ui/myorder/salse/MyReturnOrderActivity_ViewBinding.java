/*
 * Connects MyReturnOrderActivity to its layout. Required lookups fill tvTitle, indicatorOrder and
 * viewPage, and the back button's click calls the no-argument onViewClicked(). unbind clears the
 * three fields and the listener, and throws if it is called twice.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyReturnOrderActivity_ViewBinding implements Unbinder {
  private MyReturnOrderActivity target;

  private View viewIvBack;

  @UiThread
  public MyReturnOrderActivity_ViewBinding(MyReturnOrderActivity target) {
    // Looks up from the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReturnOrderActivity_ViewBinding(final MyReturnOrderActivity target, View source) {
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
        // Calls the no-argument onViewClicked to match the activity's method, which finishes the
        // screen.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReturnOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorOrder = null;
    target.viewPage = null;

    // Removing the listener drops its captured target, so the back button no longer holds the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
