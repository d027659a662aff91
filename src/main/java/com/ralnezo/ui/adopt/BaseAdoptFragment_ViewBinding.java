/*
 * Binds BaseAdoptFragment's refresh layout, footer and list by view ID, and releases them again on
 * unbind.
 */
package com.ralnezo.ui.adopt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class BaseAdoptFragment_ViewBinding implements Unbinder {
  private BaseAdoptFragment target;

  public BaseAdoptFragment_ViewBinding(BaseAdoptFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so the layout must
    // contain all three IDs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvPetAdopt = Utils.findRequiredViewAsType(source, R.id.rv_pet_adopt, "field 'rvPetAdopt'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseAdoptFragment target = this.target;
    // A second unbind throws. Clearing the fields drops the fragment's references to the old
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvPetAdopt = null;
  }
}
