/*
 * Binds and releases the four views that StoreServiceFragment declares with BindView. The
 * constructor finds each one by id in the inflated source view and stores it in the fragment's
 * field. unbind sets those fields back to null so the fragment stops holding the views.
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

public class StoreServiceFragment_ViewBinding implements Unbinder {
  private StoreServiceFragment target;

  public StoreServiceFragment_ViewBinding(StoreServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different class,
    // and the message names the field.
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'tvNoData'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreServiceFragment target = this.target;
    // Only one unbind is allowed; a repeat call sees target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.rv = null;
  }
}
