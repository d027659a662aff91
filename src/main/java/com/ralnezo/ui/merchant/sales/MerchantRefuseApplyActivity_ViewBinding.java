/*
 * Binds MerchantRefuseApplyActivity's views from a root view and sends clicks on the commit and
 * back views to its onViewClicked(View). The constructor fills the activity's fields and keeps the
 * two clickable views, so unbind can remove their listeners later. unbind may run only once, and
 * only after the constructor has run.
 */
package com.ralnezo.ui.merchant.sales;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantRefuseApplyActivity_ViewBinding implements Unbinder {
  private MerchantRefuseApplyActivity target;

  private View view_tv_commit;
  private View view_iv_back;

  /**
   * The window's decor view is the lookup root, so the activity's content view has to be set
   * before this constructor runs, or the required lookups fail.
   */
  public MerchantRefuseApplyActivity_ViewBinding(MerchantRefuseApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantRefuseApplyActivity_ViewBinding(final MerchantRefuseApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvApplyInfo = Utils.findRequiredViewAsType(source, R.id.tv_apply_info, "field 'tvApplyInfo'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The commit view is looked up once and used twice: cast to SuperTextView for the field, and
    // kept in view_tv_commit so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    view_tv_commit = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on commit reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantRefuseApplyActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvApplyInfo = null;
    target.etReason = null;
    target.tvCount = null;
    target.tvCommit = null;

    view_tv_commit.setOnClickListener(null);
    view_tv_commit = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
