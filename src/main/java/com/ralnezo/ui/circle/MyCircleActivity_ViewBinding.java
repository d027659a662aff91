/*
 * Connects MyCircleActivity's annotated view fields to views found under a root view, and stops
 * with a message naming the field when a required view is absent. Clicks on the right title view
 * and the back view go to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and listeners and
 * can run only once.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  /**
   * Held so that unbind can detach the back view's click listener.
   */
  private View view7f090279;

  /**
   * Held so that unbind can detach the right title view's click listener.
   */
  private View view7f0907d9;

  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvQuanzi = null;
    target.refreshLayout = null;
    target.footer = null;

    view7f0907d9.setOnClickListener(null);
    view7f0907d9 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
