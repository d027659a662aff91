/*
 * Binds the views of a ServiceFragment layout to that fragment's fields, wires one click target to
 * the fragment's onViewClicked handler, and undoes both in unbind. The constructor does every
 * lookup at once against the given source view. Each id must exist in the inflated layout with the
 * stated type, or construction fails. unbind may run only once per binding.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Kept apart from the fragment's fields because this view has no field of its own, and unbind
   * needs it to detach the click listener.
   */
  private View viewLlMoreRecommendMerchant;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.llRecommendShop = Utils.findRequiredViewAsType(source, R.id.ll_recommend_shop, "field 'llRecommendShop'", LinearLayout.class);
    target.rvRecommendMerchant = Utils.findRequiredViewAsType(source, R.id.rv_recommend_merchant, "field 'rvRecommendMerchant'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rvMerchantPage = Utils.findRequiredViewAsType(source, R.id.rv_merchant_page, "field 'rvMerchantPage'", RecyclerView.class);
    // This id comes from the com.mobile.auth R class rather than the app's own R, so the layout
    // must use that same id.
    target.coordinator = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_recommend_merchant, "method 'onViewClicked'");
    viewLlMoreRecommendMerchant = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks and forwards the rest to
    // the fragment with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above instead of nulling the
    // fields again.
    this.target = null;

    target.llRecommendShop = null;
    target.rvRecommendMerchant = null;
    target.rvSort = null;
    target.appbarLayout = null;
    target.rvMerchantPage = null;
    target.coordinator = null;
    target.footer = null;
    target.refreshLayout = null;
    target.relEmpty = null;

    viewLlMoreRecommendMerchant.setOnClickListener(null);
    viewLlMoreRecommendMerchant = null;
  }
}
