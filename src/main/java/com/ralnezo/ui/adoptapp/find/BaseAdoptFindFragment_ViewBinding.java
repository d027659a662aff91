/*
 * ButterKnife binding for BaseAdoptFindFragment: the constructor finds the five views in the
 * inflated layout, assigns them to the fragment's fields and wires img_add to onClick(), and
 * unbind() clears those fields and the click listener.
 */
package com.ralnezo.ui.adoptapp.find;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class BaseAdoptFindFragment_ViewBinding implements Unbinder {
  private BaseAdoptFindFragment target;

  /**
   * Keeps the img_add view so that unbind() can remove its click listener.
   */
  private View view7f0901ec;

  public BaseAdoptFindFragment_ViewBinding(final BaseAdoptFindFragment target, View source) {
    this.target = target;

    View view;
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvPetAdopt = Utils.findRequiredViewAsType(source, R.id.rv_pet_adopt, "field 'rvPetAdopt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view7f0901ec = view;
    // A debouncing listener filters rapid repeat taps before it calls onClick() on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseAdoptFindFragment target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
    target.refreshLayout = null;
    target.footer = null;
    target.rvPetAdopt = null;
    target.imgAdd = null;

    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
  }
}
