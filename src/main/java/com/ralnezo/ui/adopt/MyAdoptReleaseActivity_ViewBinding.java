/*
 * Connects MyAdoptReleaseActivity's annotated fields to views found under a root view. It routes
 * clicks on the back icon and on the right-hand image to onViewClicked(View), which tells them
 * apart by id. The one-argument constructor uses the window's decor view as the root. unbind
 * clears each field and listener, and a second call throws.
 */
package com.ralnezo.ui.adopt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyAdoptReleaseActivity_ViewBinding implements Unbinder {
  private MyAdoptReleaseActivity target;

  /**
   * Each clickable view is kept only so unbind can later remove its listener.
   */
  private View view7f090263;

  private View view7f090227;

  public MyAdoptReleaseActivity_ViewBinding(MyAdoptReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAdoptReleaseActivity_ViewBinding(final MyAdoptReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_right is both a field and a click target, so it is found once, then cast to ImageView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view7f090227 = view;
    // A debouncing listener ignores rapid repeat taps and passes the tapped view on, so the
    // activity's switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw if the layout lacks any of these ids or if a view has a different type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAdoptReleaseActivity target = this.target;
    // Only the first call clears the bindings; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight = null;
    target.rvOrder = null;
    target.foot = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so neither view keeps a listener
    // that points back at the activity.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
  }
}
