/*
 * Looks up MsgPlatformFragment's message RecyclerView, SmartRefreshLayout and empty-state
 * RelativeLayout in the inflated view by their layout ids and assigns them to the fragment's
 * fields. Each lookup is required, so a missing id or a view of another type fails at bind time.
 * unbind() later sets all three fields back to null.
 */
package com.ralnezo.ui.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

public class MsgPlatformFragment_ViewBinding implements Unbinder {
  private MsgPlatformFragment target;

  public MsgPlatformFragment_ViewBinding(MsgPlatformFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPlatformFragment target = this.target;
    // A second unbind() throws here, because the first call already set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.refreshLayout = null;
    target.rlNoData = null;
  }
}
