/*
 * Looks up the activity's required views, stores them in its fields, and gives the sign-up row and
 * the back button debouncing click listeners that both call the activity's onClick. The
 * one-argument constructor searches the activity's decor view. unbind undoes this by nulling the
 * view fields and detaching both listeners, and it can run only once.
 */
package com.ralnezo.ui.active;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  /**
   * Kept so unbind can detach the listener from the sign-up row.
   */
  private View view7f090384;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f090266;

  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at binding time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The sign-up row is looked up once and serves both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_sign_up, "field 'llSignUp' and method 'onClick'");
    target.llSignUp = Utils.castView(view, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlashSaleActivity target = this.target;
    // Because target is nulled on the first call, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;
    target.llSignUp = null;

    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
