/*
 * Binds the activity's annotated view fields from its view tree and routes clicks on tv_right and
 * iv_back to onViewClicked through debouncing listeners. It keeps the two clicked views so unbind
 * can detach their listeners. It also nulls the target's fields, and unbind may run only once.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class RecommendMerchantActivity2_ViewBinding implements Unbinder {
  private RecommendMerchantActivity2 target;

  private View ivBackView;

  private View tvRightView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when binding happens.
   */
  public RecommendMerchantActivity2_ViewBinding(RecommendMerchantActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendMerchantActivity2_ViewBinding(final RecommendMerchantActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvRightView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not open the
    // city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendMerchantActivity2 target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
