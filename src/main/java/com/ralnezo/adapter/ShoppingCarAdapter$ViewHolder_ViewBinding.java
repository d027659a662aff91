/*
 * Finds the checkbox, the shop name and the nested product list in one shop row and stores them
 * into a ShoppingCarAdapter.ViewHolder; unbind nulls the same fields and the target. Each lookup
 * throws if its id is absent from the row view or the view found has another type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsp.R;

public class ShoppingCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.ViewHolder target;

  public ShoppingCarAdapter$ViewHolder_ViewBinding(ShoppingCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Uses com.lsp.R for the checkbox; the other two ids come from com.ralnezo.chongdu.R.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rvTrolleyItem = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.rv_trolley_item, "field 'rvTrolleyItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.ViewHolder target = this.target;
    // unbind works once: target is nulled just below, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvCompanyName = null;
    target.rvTrolleyItem = null;
  }
}
