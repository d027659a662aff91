/*
 * Connects the views of the return-order detail screen to fields on its activity, and sends clicks
 * on five views to the activity's single onViewClicked method. The two-argument constructor looks
 * up every view by id under a root view and stores each one in a target field. For the four views
 * that are clicked, it keeps a private reference and attaches a debounced listener. unbind nulls
 * every target field and detaches those listeners. The two steps must run in order, once each,
 * because a second unbind throws.
 */
package com.ralnezo.ui.merchant.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/**
 * Binding object for one activity instance; the activity is expected to hold it and call unbind
 * when its views are torn down.
 */
public class MerchantReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * repeated unbind fail.
   */
  private MerchantReturnOrderDetailActivity target;

  /**
   * The clicked views are kept here, separately from the target fields, so unbind can still reach
   * them to remove their listeners after the target fields have been nulled.
   */
  private View llKuaidClickView;

  private View tvClick0ClickView;

  private View tvClick1ClickView;

  private View tvClick2ClickView;

  /**
   * The back arrow has no field on the activity, so this reference is the only way unbind can
   * clear its listener.
   */
  private View ivBackClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view before this runs, or the required lookups fail.
   */
  public MerchantReturnOrderDetailActivity_ViewBinding(MerchantReturnOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantReturnOrderDetailActivity_ViewBinding(MerchantReturnOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch holder for each view that is both stored in a field and given a click
    // listener.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.llReturnDes1 = Utils.findRequiredViewAsType(source, R.id.ll_return_des1, "field 'llReturnDes1'", LinearLayout.class);
    target.llTypeTips1 = Utils.findRequiredViewAsType(source, R.id.ll_type_tips1, "field 'llTypeTips1'", LinearLayout.class);
    target.llTypeTips2 = Utils.findRequiredViewAsType(source, R.id.ll_type_tips2, "field 'llTypeTips2'", LinearLayout.class);
    target.llTypeTips3 = Utils.findRequiredViewAsType(source, R.id.ll_type_tips3, "field 'llTypeTips3'", LinearLayout.class);
    target.llTypeTips4 = Utils.findRequiredViewAsType(source, R.id.ll_type_tips4, "field 'llTypeTips4'", LinearLayout.class);
    target.llTypeTips5 = Utils.findRequiredViewAsType(source, R.id.ll_type_tips5, "field 'llTypeTips5'", LinearLayout.class);
    target.llReturnDes2 = Utils.findRequiredViewAsType(source, R.id.ll_return_des2, "field 'llReturnDes2'", LinearLayout.class);
    target.tvReturnTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_return_type_tips, "field 'tvReturnTypeTips'", TextView.class);
    target.tvReturnTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_type_title, "field 'tvReturnTypeTitle'", TextView.class);
    target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_status, "field 'tvReturnStatus'", TextView.class);
    target.tvKuaidiStatus = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_status, "field 'tvKuaidiStatus'", TextView.class);
    target.tvKuaidiAddress = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_address, "field 'tvKuaidiAddress'", TextView.class);
    // A clickable view that is also a field takes two steps: an untyped lookup so the same view
    // can be kept for the listener, then a cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ll_kuaid, "field 'llKuaid' and method 'onViewClicked'");
    target.llKuaid = Utils.castView(view, R.id.ll_kuaid, "field 'llKuaid'", LinearLayout.class);
    llKuaidClickView = view;
    // The Butter Knife debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, which stops double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvReasonResult = Utils.findRequiredViewAsType(source, R.id.tv_reason_result, "field 'tvReasonResult'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvAmountResult = Utils.findRequiredViewAsType(source, R.id.tv_amount_result, "field 'tvAmountResult'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_number_title, "field 'tvOrderNumberTitle'", TextView.class);
    target.tvOrderNumberResult = Utils.findRequiredViewAsType(source, R.id.tv_order_number_result, "field 'tvOrderNumberResult'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvDesImg = Utils.findRequiredViewAsType(source, R.id.rv_des_img, "field 'rvDesImg'", RecyclerView.class);
    // The three bottom action buttons and the logistics row all call the same onViewClicked; the
    // activity must tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_click_0, "field 'tvClick0' and method 'onViewClicked'");
    target.tvClick0 = Utils.castView(view, R.id.tv_click_0, "field 'tvClick0'", SuperTextView.class);
    tvClick0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_1, "field 'tvClick1' and method 'onViewClicked'");
    target.tvClick1 = Utils.castView(view, R.id.tv_click_1, "field 'tvClick1'", SuperTextView.class);
    tvClick1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_2, "field 'tvClick2' and method 'onViewClicked'");
    target.tvClick2 = Utils.castView(view, R.id.tv_click_2, "field 'tvClick2'", SuperTextView.class);
    tvClick2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Binds only a click handler here, with no field assignment, so the activity never holds this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local variable so that this.target can be cleared first, while the
    // local copy is still used to null the fields.
    MerchantReturnOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the views held by the activity so it keeps no references to the destroyed view tree.
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvTopTime = null;
    target.imgTop = null;
    target.llReturnDes1 = null;
    target.llTypeTips1 = null;
    target.llTypeTips2 = null;
    target.llTypeTips3 = null;
    target.llTypeTips4 = null;
    target.llTypeTips5 = null;
    target.llReturnDes2 = null;
    target.tvReturnTypeTips = null;
    target.tvReturnTypeTitle = null;
    target.tvReturnStatus = null;
    target.tvKuaidiStatus = null;
    target.tvKuaidiAddress = null;
    target.llKuaid = null;
    target.tvNamePhone = null;
    target.tvDetailAddress = null;
    target.llAddress = null;
    target.rvOrder = null;
    target.tvReasonTitle = null;
    target.tvReasonResult = null;
    target.tvAmountTitle = null;
    target.tvAmountResult = null;
    target.llAmount = null;
    target.tvTime = null;
    target.tvOrderNumberTitle = null;
    target.tvOrderNumberResult = null;
    target.tvDes = null;
    target.rvDesImg = null;
    target.tvClick0 = null;
    target.tvClick1 = null;
    target.tvClick2 = null;
    target.llBottom = null;

    // Removes the anonymous listeners, each of which holds a reference to the activity through the
    // target captured from the constructor.
    llKuaidClickView.setOnClickListener(null);
    llKuaidClickView = null;
    tvClick0ClickView.setOnClickListener(null);
    tvClick0ClickView = null;
    tvClick1ClickView.setOnClickListener(null);
    tvClick1ClickView = null;
    tvClick2ClickView.setOnClickListener(null);
    tvClick2ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
