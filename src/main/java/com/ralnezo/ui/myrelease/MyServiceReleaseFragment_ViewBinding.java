/*
 * Binds the fragment's list, refresh footer and refresh layout from a given root view into its
 * fields, and unbind nulls them again; findRequiredViewAsType fails if a view with that id is
 * missing or has another type.
 */
package com.ralnezo.ui.myrelease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyServiceReleaseFragment_ViewBinding implements Unbinder {
  private MyServiceReleaseFragment target;

  public MyServiceReleaseFragment_ViewBinding(MyServiceReleaseFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyServiceReleaseFragment target = this.target;
    // Only one unbind is allowed: target is cleared on the first call, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;
  }
}
