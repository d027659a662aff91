/*
 * Connects MyReturnOrderDetailActivity to its layout. Required lookups fill the activity's view
 * fields, and the back button, two action buttons and the llKuaid row all call
 * target.onViewClicked(View), which must branch on the view it is passed. unbind reverses this
 * once: it nulls every field, removes the four listeners and drops its references, and a second
 * call throws. Build it on the UI thread after the content view exists, because every lookup is
 * required and a missing id throws immediately.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MyReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how unbind knows it has already run.
   */
  private MyReturnOrderDetailActivity target;

  /**
   * These four clickable views are held only so unbind can take their listeners off.
   */
  private View viewIvBack;

  private View viewTvClick1;

  private View viewTvClick2;

  private View viewLlKuaid;

  @UiThread
  public MyReturnOrderDetailActivity_ViewBinding(MyReturnOrderDetailActivity target) {
    // The decor view is the lookup root, so the whole window's view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReturnOrderDetailActivity_ViewBinding(final MyReturnOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Twenty-five plain fields are bound in order. Each lookup checks both that the view exists
    // and its type, and throws IllegalStateException naming the field. Renaming an id in the
    // layout therefore fails here instead of surfacing later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tip, "field 'tvOrderStatusTip'", TextView.class);
    target.tvKuaidiStatus = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_status, "field 'tvKuaidiStatus'", TextView.class);
    target.tvKuaidiAddress = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_address, "field 'tvKuaidiAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llTk = Utils.findRequiredViewAsType(source, R.id.ll_tk, "field 'llTk'", LinearLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.llThTk = Utils.findRequiredViewAsType(source, R.id.ll_th_tk, "field 'llThTk'", LinearLayout.class);
    target.tvReturnTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_type_title, "field 'tvReturnTypeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_number_title, "field 'tvOrderNumberTitle'", TextView.class);
    target.tvOrderNumberResult = Utils.findRequiredViewAsType(source, R.id.tv_order_number_result, "field 'tvOrderNumberResult'", TextView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvReasonResult = Utils.findRequiredViewAsType(source, R.id.tv_reason_result, "field 'tvReasonResult'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvDesImg = Utils.findRequiredViewAsType(source, R.id.rv_des_img, "field 'rvDesImg'", RecyclerView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvAmountResult = Utils.findRequiredViewAsType(source, R.id.tv_amount_result, "field 'tvAmountResult'", TextView.class);
    target.llHh = Utils.findRequiredViewAsType(source, R.id.ll_hh, "field 'llHh'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back button has no field, yet its click reaches the same onViewClicked as the others, so
    // that method must recognise iv_back by the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvClick1 and tvClick2 are both fields and click targets; castView checks that each is a
    // SuperTextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_click_1, "field 'tvClick1' and method 'onViewClicked'");
    target.tvClick1 = Utils.castView(view, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
    viewTvClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_2, "field 'tvClick2' and method 'onViewClicked'");
    target.tvClick2 = Utils.castView(view, R.id.tv_click_2, "field 'tvClick2'", SuperTextView.class);
    viewTvClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llKuaid is stored as a LinearLayout field and is also clickable. Because it is bound last, a
    // failure here leaves the earlier fields already set on the activity.
    view = Utils.findRequiredView(source, R.id.ll_kuaid, "field 'llKuaid' and method 'onViewClicked'");
    target.llKuaid = Utils.castView(view, R.id.ll_kuaid, "field 'llKuaid'", LinearLayout.class);
    viewLlKuaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReturnOrderDetailActivity target = this.target;
    // Throws on a second call instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, including the castView ones, so the activity
    // keeps no reference to its views.
    target.tvTitle = null;
    target.rvOrder = null;
    target.imgTop = null;
    target.tvOrderStatus = null;
    target.tvTopTime = null;
    target.tvOrderStatusTip = null;
    target.tvKuaidiStatus = null;
    target.llKuaid = null;
    target.tvKuaidiAddress = null;
    target.llAddress = null;
    target.llTk = null;
    target.tvNamePhone = null;
    target.tvDetailAddress = null;
    target.llThTk = null;
    target.tvReturnTypeTitle = null;
    target.tvTime = null;
    target.tvOrderNumberTitle = null;
    target.tvOrderNumberResult = null;
    target.tvReasonTitle = null;
    target.tvReasonResult = null;
    target.tvDes = null;
    target.rvDesImg = null;
    target.llAmount = null;
    target.tvAmountTitle = null;
    target.tvAmountResult = null;
    target.llHh = null;
    target.llBottom = null;
    target.tvClick1 = null;
    target.tvClick2 = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners captured
    // target, so this breaks the path from the views back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvClick1.setOnClickListener(null);
    viewTvClick1 = null;
    viewTvClick2.setOnClickListener(null);
    viewTvClick2 = null;
    viewLlKuaid.setOnClickListener(null);
    viewLlKuaid = null;
  }
}
