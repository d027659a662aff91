/*
 * Binds CircleFragment's four view fields and the click on the more link by looking each one up by
 * id under the given root view, and unbind undoes all of it. If an id is missing or has the wrong
 * type, findRequiredViewAsType and findRequiredView throw an exception that names the field or
 * method. The click listener is debounced, and its view is kept so unbind can detach it.
 */
package com.ralnezo.ui.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View viewLlMore;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.rvAllQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_all_quanzi, "field 'rvAllQuanzi'", RecyclerView.class);
    target.rvDt = Utils.findRequiredViewAsType(source, R.id.rv_dt, "field 'rvDt'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws, because the first call cleared target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllQuanzi = null;
    target.rvDt = null;
    target.footer = null;
    target.refreshLayout = null;

    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
  }
}
