/*
 * Binds the fragment's list, footer and refresh layout from its root view, each required to exist
 * with the stated type or construction throws IllegalStateException. unbind nulls those three
 * fields, letting the views be freed while the fragment object lives on.
 */
package com.ralnezo.ui.adopt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class UserAdoptApplyFragment_ViewBinding implements Unbinder {
  private UserAdoptApplyFragment target;

  public UserAdoptApplyFragment_ViewBinding(UserAdoptApplyFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserAdoptApplyFragment target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;
  }
}
