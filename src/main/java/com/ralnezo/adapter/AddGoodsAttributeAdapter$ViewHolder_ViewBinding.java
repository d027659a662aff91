/*
 * Connects one attribute row's views to its holder: the constructor finds the name label and the
 * flow layout in the row view by id and stores them on the holder, and unbind later clears both
 * fields.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class AddGoodsAttributeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddGoodsAttributeAdapter.ViewHolder target;

  public AddGoodsAttributeAdapter$ViewHolder_ViewBinding(AddGoodsAttributeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flAttribute = Utils.findRequiredViewAsType(source, R.id.fl_attribute, "field 'flAttribute'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    AddGoodsAttributeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.flAttribute = null;
  }
}
