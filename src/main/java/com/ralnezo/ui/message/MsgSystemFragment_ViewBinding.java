/*
 * Looks up MsgSystemFragment's message RecyclerView, SmartRefreshLayout and empty-state
 * RelativeLayout by their layout ids, failing at bind time if any is missing or of the wrong type.
 * It is created through ButterKnife.bind in onCreateView, and its unbind() is called from
 * onDestroyView, which sets the fields back to null.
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

public class MsgSystemFragment_ViewBinding implements Unbinder {
  private MsgSystemFragment target;

  public MsgSystemFragment_ViewBinding(MsgSystemFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSystemFragment target = this.target;
    // A repeated unbind() throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.refreshLayout = null;
    target.rlNoData = null;
  }
}
