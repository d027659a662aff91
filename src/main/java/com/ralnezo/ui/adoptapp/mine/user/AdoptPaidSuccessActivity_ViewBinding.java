// ButterKnife view binding for AdoptPaidSuccessActivity (the generated binding is not in the first commit): finds the @BindView views and wires the @OnClick ids.
package com.ralnezo.ui.adoptapp.mine.user;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the back button and the money, payment-type and payment-time text views of
 * AdoptPaidSuccessActivity. Taps on iv_back and tv_detail both go to the same onClick, which tells
 * them apart by view id.
 */
public class AdoptPaidSuccessActivity_ViewBinding implements Unbinder {
  private AdoptPaidSuccessActivity target;
  private View view_iv_back;
  private View view_tv_detail;

  /**
   * Binds against the activity's decor view, which holds its whole content layout.
   */
  public AdoptPaidSuccessActivity_ViewBinding(AdoptPaidSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdoptPaidSuccessActivity_ViewBinding(final AdoptPaidSuccessActivity target, View source) {
    this.target = target;
    View view;
    // iv_back is both a field and a click target, so one lookup feeds both castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPaidType = Utils.findRequiredViewAsType(source, R.id.tv_paid_type, "field 'tvPaidType'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    // tv_detail has no field and is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    view_tv_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdoptPaidSuccessActivity target = this.target;
    // target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvMoney = null;
    target.tvPaidType = null;
    target.tvPaidTime = null;
    // Listeners are removed through the views kept at bind time, after the activity's fields are
    // cleared.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_detail.setOnClickListener(null);
    view_tv_detail = null;
  }
}
