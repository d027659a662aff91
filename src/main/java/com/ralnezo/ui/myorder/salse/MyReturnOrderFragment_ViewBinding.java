/*
 * Connects MyReturnOrderFragment's refresh layout, footer and RecyclerView to their views by id,
 * and unbind clears those fields again.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyReturnOrderFragment_ViewBinding implements Unbinder {
  private MyReturnOrderFragment target;

  public MyReturnOrderFragment_ViewBinding(MyReturnOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or has another type, so the layout must
    // contain all three ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyReturnOrderFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvOrder = null;
  }
}
