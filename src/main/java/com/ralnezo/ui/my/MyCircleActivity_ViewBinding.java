/*
 * Connects MyCircleActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each required view in source, assigns it to the matching field and, for
 * tv_right and iv_back, sets a DebouncingOnClickListener that forwards the click to onClick.
 * unbind nulls those fields, removes both listeners, and throws if it is called a second time.
 */
package com.ralnezo.ui.my;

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

  private View view7f090766;

  private View view7f090266;

  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The two clickable views are kept so unbind can remove their listeners.
    view7f090766 = view;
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
    view7f090266 = view;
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
    // target is set to null at the end of the first unbind, so this check makes a repeated call
    // fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvQuanzi = null;
    target.refreshLayout = null;
    target.footer = null;

    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
