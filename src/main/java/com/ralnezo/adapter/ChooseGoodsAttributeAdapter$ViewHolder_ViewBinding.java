/*
 * Wires a choose-attribute row holder to its views: the constructor looks up the name label and
 * the value flow layout in the given row view and assigns them, and unbind drops those references.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class ChooseGoodsAttributeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseGoodsAttributeAdapter.ViewHolder target;

  public ChooseGoodsAttributeAdapter$ViewHolder_ViewBinding(
      ChooseGoodsAttributeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flAttribute = Utils.findRequiredViewAsType(source, R.id.fl_attribute, "field 'flAttribute'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ChooseGoodsAttributeAdapter.ViewHolder target = this.target;
    // The stored holder is nulled on the first unbind, so calling it again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.flAttribute = null;
  }
}
