/*
 * Binds BillCommonActivity's bill detail views by id. Eleven display views plus the order-detail
 * card go into fields, and the card and the back button send clicks to the activity's
 * onClick(View), which must branch on view id. Lookups start at the decor view and throw on a
 * missing id or a wrong type, and unbind, callable once, clears the twelve fields and both
 * listeners.
 */
package com.ralnezo.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class BillCommonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here is how a repeated unbind is detected.
   */
  private BillCommonActivity target;

  /**
   * Kept only so unbind can remove the listeners placed on these two views.
   */
  private View view_iv_back;

  private View view_ll_order_detail;

  public BillCommonActivity_ViewBinding(BillCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of the lookups decides which missing id is reported first, and views bound before a
   * failure stay assigned.
   */
  public BillCommonActivity_ViewBinding(final BillCommonActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.imgProductHeader = Utils.findRequiredViewAsType(source, R.id.img_product_header, "field 'imgProductHeader'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductDes = Utils.findRequiredViewAsType(source, R.id.tv_product_des, "field 'tvProductDes'", TextView.class);
    // Cast to CardView: the layout must give this id to a CardView, or binding throws.
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail' and method 'onClick'");
    target.llOrderDetail = Utils.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'", CardView.class);
    view_ll_order_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is never stored on the activity; its click listener is its only link.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillCommonActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgHeader = null;
    target.tvTitle2 = null;
    target.tvMoney = null;
    target.tvOrderStatus = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPayNo = null;
    target.imgProductHeader = null;
    target.tvProductTitle = null;
    target.tvProductDes = null;
    target.llOrderDetail = null;

    // Removing the listeners drops the views' reference to the activity held by the anonymous
    // classes.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_order_detail.setOnClickListener(null);
    view_ll_order_detail = null;
  }
}
