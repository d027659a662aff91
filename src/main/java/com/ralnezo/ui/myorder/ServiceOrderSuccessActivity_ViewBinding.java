/*
 * Connects each view field of ServiceOrderSuccessActivity to the view with the matching id in its
 * layout, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window from its decor view, while the two-argument form searches under any
 * given root. Lookups use Butter Knife's findRequiredViewAsType, which throws an exception naming
 * the field if a view is missing or of another type, so the layout must contain every listed id.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.willy.ratingbar.BaseRatingBar;

public class ServiceOrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private ServiceOrderSuccessActivity target;

  public ServiceOrderSuccessActivity_ViewBinding(ServiceOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderSuccessActivity_ViewBinding(ServiceOrderSuccessActivity target, View source) {
    this.target = target;

    // Each line looks up one id under source and casts it to the field's type. A bound field added
    // to the activity needs a matching line here and in unbind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvMakeOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_make_order_time, "field 'tvMakeOrderTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvToComment = Utils.findRequiredViewAsType(source, R.id.tv_to_comment, "field 'tvToComment'", TextView.class);
    target.llReturnInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'llReturnInfo'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundCt = Utils.findRequiredViewAsType(source, R.id.tv_refund_ct, "field 'tvRefundCt'", TextView.class);
    target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tvRefundNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderSuccessActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so code that touches them
    // after unbind gets null.
    target.ivBack = null;
    target.tvState = null;
    target.tvCompanyName = null;
    target.ivIcon = null;
    target.tvServiceTitle = null;
    target.tvContent = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.ivQrCode = null;
    target.tvPayPrice = null;
    target.tvPayTime = null;
    target.tvMakeOrderTime = null;
    target.tvPayWay = null;
    target.tvPayNo = null;
    target.tvTradeNo = null;
    target.simpleRatingBar = null;
    target.etComment = null;
    target.llCode = null;
    target.llPayInfo = null;
    target.llComment = null;
    target.tvToComment = null;
    target.llReturnInfo = null;
    target.tvRefundReason = null;
    target.tvRefundPrice = null;
    target.tvRefundNum = null;
    target.tvRefundCt = null;
    target.tvRefundNo = null;
  }
}
