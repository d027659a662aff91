/*
 * Attaches SearchUserFragment's user list, refresh layout, footer and no-data container from the
 * given view tree, and nulls them again in unbind. The fragment obtains this binder in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.ralnezo.ui.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // Each lookup is required: an ID missing from source throws here, so the fragment's layout
    // must contain all four views.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    // Guards against a second unbind, for example if onDestroyView ran twice on the same binding;
    // clearing target first makes the repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUser = null;
    target.refreshLayout = null;
    target.footer = null;
    target.rlNoData = null;
  }
}
