/*
 * Wires the activity's annotated view fields to views in its layout and later clears them. The
 * one-argument constructor uses the window's decor view as the root for the lookups. Each lookup
 * resolves an id to a view of the expected type and names the field in the error when it fails.
 * unbind nulls the target and all seven fields, so the activity must not touch those views
 * afterwards.
 */
package com.ralnezo.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class AddressMangmentActivity_ViewBinding implements Unbinder {
  private AddressMangmentActivity target;

  public AddressMangmentActivity_ViewBinding(AddressMangmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangmentActivity_ViewBinding(AddressMangmentActivity target, View source) {
    this.target = target;

    // Each lookup runs once, in this order, before the activity's initView reads the fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addressmangment_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressMangmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.footer = null;
    target.rlNoData = null;
  }
}
