/*
 * Connects RecommendPetPageActivity's @BindView fields to views found under a root view and routes
 * clicks on five views to its onViewClicked. The constructor looks up each view by id, and
 * ButterKnife's required-view lookups throw if a view is missing or has the wrong type. It keeps
 * the clickable views so unbind can detach their listeners. unbind nulls the activity's fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class RecommendPetPageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private RecommendPetPageActivity target;

  /**
   * These references exist only so unbind can remove the click listeners it installed here.
   */
  private View llAllView;
  private View llFujinView;
  private View llZnpxView;
  private View ivBackView;
  private View llDisplayView;

  public RecommendPetPageActivity_ViewBinding(RecommendPetPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendPetPageActivity_ViewBinding(final RecommendPetPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // ll_all is both a bound field and a click source, so it is found once as a plain View and
    // then cast, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // DebouncingOnClickListener suppresses a repeated click that arrives before the previous one
    // has been handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivFujin = Utils.findRequiredViewAsType(source, R.id.iv_fujin, "field 'ivFujin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fujin, "field 'llFujin' and method 'onViewClicked'");
    target.llFujin = Utils.castView(view, R.id.ll_fujin, "field 'llFujin'", LinearLayout.class);
    llFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivZnpx = Utils.findRequiredViewAsType(source, R.id.iv_znpx, "field 'ivZnpx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_znpx, "field 'llZnpx' and method 'onViewClicked'");
    target.llZnpx = Utils.castView(view, R.id.ll_znpx, "field 'llZnpx'", LinearLayout.class);
    llZnpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.img_display, "field 'imgDisplay'", ImageView.class);
    // iv_back and ll_display have no fields in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_display, "method 'onViewClicked'");
    llDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendPetPageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is what the refreshLayout null checks
    // in showBeautifulPetList account for.
    target.tvTitle = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;
    target.relEmpty = null;
    target.tvTab1 = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvTab2 = null;
    target.ivFujin = null;
    target.llFujin = null;
    target.tvTab3 = null;
    target.ivZnpx = null;
    target.llZnpx = null;
    target.imgDisplay = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llFujinView.setOnClickListener(null);
    llFujinView = null;
    llZnpxView.setOnClickListener(null);
    llZnpxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDisplayView.setOnClickListener(null);
    llDisplayView = null;
  }
}
