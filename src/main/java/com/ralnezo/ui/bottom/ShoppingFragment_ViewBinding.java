/*
 * Binds nineteen views of a ShoppingFragment layout to the fragment's fields. It also sends clicks
 * from four "more" views to the fragment's single onViewClicked method, which receives the clicked
 * view. All lookups happen in the constructor against the source view, and each is required: a
 * missing id or a wrong type makes construction fail. unbind reverses the work by nulling every
 * bound field and detaching the four listeners, and it may run only once per binding.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MZBannerView;
import com.ralnezo.widget.countdown.CountDownView2;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * The four view fields below hold click targets that have no fragment field; unbind uses them to
   * remove the listeners.
   */
  private View viewLlSplashTimeMore;

  private View viewTvSkillMore;

  private View viewLlTodaySaleMore;

  private View viewLlQiangGouMore;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.frameBanner = Utils.findRequiredViewAsType(source, R.id.frame_banner, "field 'frameBanner'", FrameLayout.class);
    // MZBannerView and CountDownView2 are the app's own widget classes; the typed lookup checks
    // that the layout element really is of that class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView2.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    // This id is resolved from the com.mobile.auth R class, not the app's own R, so the layout
    // must carry that same id.
    target.coordinator = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvGoodSplashTime = Utils.findRequiredViewAsType(source, R.id.rv_good_splash_time, "field 'rvGoodSplashTime'", RecyclerView.class);
    target.rvGoodSkill = Utils.findRequiredViewAsType(source, R.id.rv_good_skill, "field 'rvGoodSkill'", RecyclerView.class);
    target.cardSplashTime = Utils.findRequiredViewAsType(source, R.id.card_splash_time, "field 'cardSplashTime'", CardView.class);
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
    target.rvTodaySale = Utils.findRequiredViewAsType(source, R.id.rv_today_sale, "field 'rvTodaySale'", RecyclerView.class);
    target.llTodaySale = Utils.findRequiredViewAsType(source, R.id.ll_today_sale, "field 'llTodaySale'", LinearLayout.class);
    target.rvQiangGou = Utils.findRequiredViewAsType(source, R.id.rv_qiang_gou, "field 'rvQiangGou'", RecyclerView.class);
    target.llQiangGou = Utils.findRequiredViewAsType(source, R.id.ll_qiang_gou, "field 'llQiangGou'", LinearLayout.class);
    // Each of the four click blocks follows the same pattern: look up the view, remember it, and
    // forward its debounced clicks to onViewClicked with the clicked view as argument.
    view = Utils.findRequiredView(source, R.id.ll_splash_time_more, "method 'onViewClicked'");
    viewLlSplashTimeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill_more, "method 'onViewClicked'");
    viewTvSkillMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_sale_more, "method 'onViewClicked'");
    viewLlTodaySaleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiang_gou_more, "method 'onViewClicked'");
    viewLlQiangGouMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails fast at the check above.
    this.target = null;

    // Nulling these fields lets the views be released when the fragment drops its view; the
    // fragment must not use them after unbind.
    target.frameBanner = null;
    target.banner = null;
    target.rvSort = null;
    target.tvEnd = null;
    target.countdownView = null;
    target.appbarLayout = null;
    target.rvProduct = null;
    target.relEmpty = null;
    target.coordinator = null;
    target.footer = null;
    target.refreshLayout = null;
    target.rvGoodSplashTime = null;
    target.rvGoodSkill = null;
    target.cardSplashTime = null;
    target.llSkill = null;
    target.rvTodaySale = null;
    target.llTodaySale = null;
    target.rvQiangGou = null;
    target.llQiangGou = null;

    // Listeners are removed through the saved views because each anonymous listener captures the
    // fragment and would otherwise keep it reachable from its view.
    viewLlSplashTimeMore.setOnClickListener(null);
    viewLlSplashTimeMore = null;
    viewTvSkillMore.setOnClickListener(null);
    viewTvSkillMore = null;
    viewLlTodaySaleMore.setOnClickListener(null);
    viewLlTodaySaleMore = null;
    viewLlQiangGouMore.setOnClickListener(null);
    viewLlQiangGouMore = null;
  }
}
