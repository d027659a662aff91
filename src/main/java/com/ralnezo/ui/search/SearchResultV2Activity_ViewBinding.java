/*
 * Binds SearchResultV2Activity's views and click handlers from an inflated view tree, and later
 * releases them. The constructor looks up each required view by ID, casts it and assigns it to the
 * activity's fields. It attaches a debouncing click listener to the distance row, the price row
 * and the cancel text, and each listener forwards to the activity's onViewClicked. It keeps those
 * three clickable views in its own fields so that unbind can remove their listeners. unbind then
 * nulls every activity field it set.
 */
package com.ralnezo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultV2Activity_ViewBinding implements Unbinder {
  private SearchResultV2Activity target;

  /**
   * Holds the distance row (the same view as llDistance) so unbind can detach its click listener.
   */
  private View view7f090311;

  private View view7f090359;

  private View view7f090753;

  /**
   * Convenience constructor that uses the activity's window decor view as the root for all
   * lookups, so the activity's content view must already be set.
   */
  @UiThread
  public SearchResultV2Activity_ViewBinding(SearchResultV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in this order; Butter Knife's findRequiredView throws if an ID is absent
   * from the source tree, so a missing view fails here rather than later.
   */
  @UiThread
  public SearchResultV2Activity_ViewBinding(final SearchResultV2Activity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivZh = Utils.findRequiredViewAsType(source, R.id.iv_zh, "field 'ivZh'", ImageView.class);
    // One lookup serves two roles for this view: it fills the llDistance field and receives the
    // click handler, so the same view is cast and then wired.
    view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    view7f090311 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The cancel text is bound only for its click, so the activity gets no field for it and the
    // view is kept only here.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    view7f090753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding. The target reference is cleared before the fields so
   * that a second call fails fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.magicIndicator = null;
    target.llScreen = null;
    target.tvDistance = null;
    target.ivZh = null;
    target.llDistance = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.viewPager = null;

    // Removes the listeners so the anonymous classes, which capture the activity, stop referencing
    // it through the views.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090753.setOnClickListener(null);
    view7f090753 = null;
  }
}
