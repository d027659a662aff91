/*
 * Binds the views of one order row to the fields of OrderItemAdapter.ViewHolder and later clears
 * them. The constructor looks up each view in the given row view by id and casts it, and unbind
 * releases those references; each binding can be unbound once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class OrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderItemAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the row view lacks the id or holds
   * another view type, so the row must contain all seven views.
   */
  public OrderItemAdapter$ViewHolder_ViewBinding(OrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.itemContent = null;
  }
}
