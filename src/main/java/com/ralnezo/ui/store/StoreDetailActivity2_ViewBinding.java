/*
 * Connects StoreDetailActivity2 to its layout for ButterKnife. The constructor looks up each view
 * by id under the given root, assigns the activity's bound fields, and gives six views a
 * DebouncingOnClickListener that forwards to the activity's onClick. It keeps references to those
 * six clickable views so unbind can detach their listeners. unbind then clears every field it set
 * and can run only once; a second call throws.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private StoreDetailActivity2 target;

  private View tvFollowView;
  private View llFollowView;
  private View ivBackView;
  private View llSearchView;
  private View imgMoreView;
  private View llStoreDetailView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public StoreDetailActivity2_ViewBinding(StoreDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity2_ViewBinding(final StoreDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field or method in that error.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.imgStoreHeader = Utils.findRequiredViewAsType(source, R.id.img_store_header, "field 'imgStoreHeader'", ImageView.class);
    target.tvStoreNickname = Utils.findRequiredViewAsType(source, R.id.tv_store_nickname, "field 'tvStoreNickname'", TextView.class);
    // tv_follow is both a bound field and a click target, so one lookup serves both uses;
    // ll_follow below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // The debouncing listener drops a click that arrives before the re-enable step posted by the
    // previous click has run on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorOrder'", MagicIndicator.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    target.llDisplay = Utils.findRequiredViewAsType(source, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The back, search, more and store-detail views are click targets only; they are kept in
    // fields just so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_detail, "method 'onClick'");
    llStoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields lets the check above catch a second unbind.
    this.target = null;

    target.imgHeader = null;
    target.tvStoreName = null;
    target.imgStoreHeader = null;
    target.tvStoreNickname = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.indicatorOrder = null;
    target.ivDisplay = null;
    target.llDisplay = null;
    target.appbarLayout = null;
    target.viewPage = null;
    target.coordinator = null;

    // Removing the listeners drops the views' links to the activity, which each anonymous listener
    // holds through target.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    llStoreDetailView.setOnClickListener(null);
    llStoreDetailView = null;
  }
}
