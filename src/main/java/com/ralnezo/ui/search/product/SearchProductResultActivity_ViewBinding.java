/*
 * Wires SearchProductResultActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the matching activity field, and routes taps
 * on back, cancel, distance and price to onViewClicked through debouncing listeners. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears all
 * of this and may be called only once.
 */
package com.ralnezo.ui.search.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchProductResultActivity_ViewBinding implements Unbinder {
  private SearchProductResultActivity target;

  private View llDistanceView;

  private View llPriceView;

  private View ivBackView;

  private View tvSearchCancelView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public SearchProductResultActivity_ViewBinding(SearchProductResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchProductResultActivity_ViewBinding(final SearchProductResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent or the view has the wrong type, naming
    // the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivZh = Utils.findRequiredViewAsType(source, R.id.iv_zh, "field 'ivZh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    llDistanceView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has passed
    // through the main loop, so rapid taps reach onViewClicked once.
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
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductResultActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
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

    // Removing the listeners drops the views' references back to the activity through these
    // anonymous classes.
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
  }
}
