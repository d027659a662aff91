/*
 * Connects BaseMyReleaseAdoptFragment1's three view fields to the views in its layout and clears
 * them again. The constructor looks up rv_order, foot and refresh_layout in the given root by id
 * and type. unbind nulls the fields; after that, a second unbind throws.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class BaseMyReleaseAdoptFragment1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BaseMyReleaseAdoptFragment1 target;

  public BaseMyReleaseAdoptFragment1_ViewBinding(BaseMyReleaseAdoptFragment1 target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once when the id is missing or has another view type,
    // so a bad layout shows up at bind time.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseMyReleaseAdoptFragment1 target = this.target;
    // Throws IllegalStateException on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;
  }
}
