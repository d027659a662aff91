/*
 * ButterKnife binding for BaseAdoptTypeFragment: the constructor assigns the refresh layout,
 * footer and grid from the inflated view to the fragment's fields, and unbind() sets those fields
 * to null again.
 */
package com.ralnezo.ui.adoptapp.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class BaseAdoptTypeFragment_ViewBinding implements Unbinder {
  private BaseAdoptTypeFragment target;

  /**
   * findRequiredViewAsType throws when a view id is missing from the layout or has the wrong type,
   * so a layout mismatch fails at bind time.
   */
  public BaseAdoptTypeFragment_ViewBinding(BaseAdoptTypeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvPetAdopt = Utils.findRequiredViewAsType(source, R.id.rv_pet_adopt, "field 'rvPetAdopt'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseAdoptTypeFragment target = this.target;
    // Clearing target makes a second unbind() throw instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.rvPetAdopt = null;
  }
}
