/*
 * Binds the location picker's views into the activity's fields by ID and routes back-button clicks
 * to its onViewClicked through a debouncing listener. unbind reverses all of this and may run only
 * once per binding.
 */
package com.ralnezo.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.SearchEditText;

public class LocationActivity2_ViewBinding implements Unbinder {
  private LocationActivity2 target;

  private View ivBackView;

  public LocationActivity2_ViewBinding(LocationActivity2 target) {
    // Uses the window's decor view as the root, so every bound ID must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity2_ViewBinding(final LocationActivity2 target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    // The back button has no field, so its view is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity2 target = this.target;
    // target doubles as the bound flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.footer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
