/*
 * Binds the four views StorePetFragment uses from the fragment's inflated root: the load-more
 * footer, the refresh layout, the no-data layout and the RecyclerView. unbind nulls them again and
 * may run only once.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class StorePetFragment_ViewBinding implements Unbinder {
  private StorePetFragment target;

  /**
   * All four lookups are required, so a missing id or a wrong class throws. No click listeners are
   * attached here.
   */
  public StorePetFragment_ViewBinding(StorePetFragment target, View source) {
    this.target = target;

    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'tvNoData'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StorePetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.rv = null;
  }
}
