/*
 * Connects MyAdoptReleaseApplyActivity to its views. The one-argument constructor searches the
 * window's decor view, and the other searches any given view. Both fill the title, list, footer
 * and refresh-layout fields and send back-button taps to onClick through a debounced listener.
 * unbind clears those fields and the listener, and it may run only once.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyAdoptReleaseApplyActivity_ViewBinding implements Unbinder {
  private MyAdoptReleaseApplyActivity target;

  private View viewIvBack;

  @UiThread
  public MyAdoptReleaseApplyActivity_ViewBinding(MyAdoptReleaseApplyActivity target) {
    // The decor view holds the whole activity layout, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdoptReleaseApplyActivity_ViewBinding(final MyAdoptReleaseApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button is bound only for its click, so no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdoptReleaseApplyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.footer = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
