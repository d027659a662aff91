/*
 * Binds the nine views of the order success screen to fields on a PetOrderSuccessActivity. It also
 * routes the back and detail buttons to that activity's onViewClicked(View). The constructor
 * performs every lookup and attaches debouncing listeners, keeping the two clicked views
 * privately. unbind() nulls the fields and detaches the listeners, and may run only once.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetOrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a second unbind() is detected.
   */
  private PetOrderSuccessActivity target;

  /**
   * Neither clickable view has an activity field. These references exist only so unbind() can
   * remove their listeners.
   */
  private View ivBackView;

  private View tvOrderDetailView;

  /**
   * Searches the decor view, so the activity's layout must already be set, or the required lookups
   * throw.
   */
  public PetOrderSuccessActivity_ViewBinding(PetOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type aborts binding with an IllegalStateException that
   * names the field or method.
   */
  public PetOrderSuccessActivity_ViewBinding(final PetOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvPsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ps_price, "field 'tvPsPrice'", TextView.class);
    target.llPs = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", LinearLayout.class);
    target.imgQcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'imgQcode'", ImageView.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPaidType = Utils.findRequiredViewAsType(source, R.id.tv_order_paid_type, "field 'tvOrderPaidType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Repeat clicks in quick succession are suppressed before reaching onViewClicked, so the
    // detail button cannot start two detail screens from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onViewClicked'");
    tvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this, the activity fields are null and the two views no longer hold listeners that
   * capture the activity.
   */
  @Override
  public void unbind() {
    PetOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPsPrice = null;
    target.llPs = null;
    target.imgQcode = null;
    target.llZt = null;
    target.tvOrderNo = null;
    target.tvOrderMoney = null;
    target.llOrderMoney = null;
    target.tvOrderTime = null;
    target.tvOrderPaidType = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
  }
}
