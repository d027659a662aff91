/*
 * Connects AllCircleFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's fields, and routes taps on the search button through a
 * debouncing listener to onViewClicked. unbind reverses this by nulling the fields and the click
 * listener, and it may run only once per binding.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class AllCircleFragment_ViewBinding implements Unbinder {
  private AllCircleFragment target;

  private View viewTvSearch;

  @UiThread
  public AllCircleFragment_ViewBinding(final AllCircleFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCircleFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvTitle = null;
    target.rvSub = null;
    target.footer = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
