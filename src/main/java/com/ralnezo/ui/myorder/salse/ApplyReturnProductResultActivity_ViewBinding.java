/*
 * Connects ApplyReturnProductResultActivity to its layout. Required lookups fill the activity's
 * view fields, and the back button, the commit button and the reason row all call
 * target.onViewClicked(View). unbind clears those fields and listeners, and it can do so only
 * once.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ApplyReturnProductResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind's null check on this field is what forbids calling unbind twice.
   */
  private ApplyReturnProductResultActivity target;

  /**
   * Kept only so unbind can detach the three click listeners; nothing else reads them.
   */
  private View viewIvBack;

  private View viewTvCommit;

  private View viewLlReason;

  @UiThread
  public ApplyReturnProductResultActivity_ViewBinding(ApplyReturnProductResultActivity target) {
    // Searches from the decor view, so the activity's content must already be set when this runs;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnProductResultActivity_ViewBinding(final ApplyReturnProductResultActivity target, View source) {
    this.target = target;

    View view;
    // Seventeen plain view fields, each required. A missing id or a wrong widget type throws
    // IllegalStateException with the quoted field name, which points at the mismatched entry.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvPetImg = Utils.findRequiredViewAsType(source, R.id.rv_pet_img, "field 'rvPetImg'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
    target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
    target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.llReturnAmount = Utils.findRequiredViewAsType(source, R.id.ll_return_amount, "field 'llReturnAmount'", LinearLayout.class);
    target.llReturnProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_product_info, "field 'llReturnProductInfo'", LinearLayout.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
    // The back button gets no field, only a listener; onViewClicked must tell it apart from the
    // other two by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCommit and llReason are both fields and click targets. Each is looked up once,
    // type-checked by castView, and then stored in both places.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    viewLlReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyReturnProductResultActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, including tvCommit and llReason, so the activity
    // holds no views after unbinding.
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvCommit = null;
    target.tvReasonTitle = null;
    target.tvReason = null;
    target.llReason = null;
    target.etDes = null;
    target.rvPetImg = null;
    target.tvAllPrice = null;
    target.tvActualPrice = null;
    target.tvDbNum = null;
    target.tvDbTime = null;
    target.tvDbAmount = null;
    target.tvReturnNum = null;
    target.tvReturnAmount = null;
    target.rvSub = null;
    target.llReturnAmount = null;
    target.llReturnProductInfo = null;
    target.llPlatform = null;

    // Each listener captured the activity as target; removing it stops the views from holding the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlReason.setOnClickListener(null);
    viewLlReason = null;
  }
}
