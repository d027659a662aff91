/*
 * Connects AdoptHomeFragment to its inflated layout. Each required view is looked up by id in the
 * source view and stored in the fragment's field. The three sort tabs and the filter label are
 * also kept here and given a debounced listener that forwards to the fragment's onClick. unbind
 * undoes all of this exactly once: it nulls the fragment's fields and removes the listeners, so
 * the views stop referring back to the fragment.
 */
package com.ralnezo.ui.adoptapp.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fills the tab strip, pager and sort/filter fields, and routes the sort and filter taps to onClick.
 */
public class AdoptHomeFragment_ViewBinding implements Unbinder {
  private AdoptHomeFragment target;

  /**
   * The clickable views are held apart from the fragment's fields so that unbind can still reach
   * them after those fields are nulled.
   */
  private View view_tv_sort_all;
  private View view_tv_sort_near;
  private View view_tv_sort_new;
  private View view_tv_filter;

  @UiThread
  public AdoptHomeFragment_ViewBinding(final AdoptHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and it names the
    // field in the message.
    target.indicatorType = Utils.findRequiredViewAsType(source, R.id.indicator_type, "field 'indicatorType'", MagicIndicator.class);
    target.vpAdopt = Utils.findRequiredViewAsType(source, R.id.vp_adopt, "field 'vpAdopt'", ViewPager.class);
    // One lookup serves both the field and the click wiring; castView checks the type afterwards.
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onClick'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    view_tv_sort_all = view;
    // The debouncing listener drops a tap that arrives right after a handled one, so a quick
    // double tap on a sort tab posts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_near, "field 'tvSortNear' and method 'onClick'");
    target.tvSortNear = Utils.castView(view, R.id.tv_sort_near, "field 'tvSortNear'", TextView.class);
    view_tv_sort_near = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onClick'");
    target.tvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'tvSortNew'", TextView.class);
    view_tv_sort_new = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view_tv_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptHomeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorType = null;
    target.vpAdopt = null;
    target.tvSortAll = null;
    target.tvSortNear = null;
    target.tvSortNew = null;
    target.tvFilter = null;

    // Removing the listeners drops the views' hold on the fragment through the anonymous listener
    // classes.
    view_tv_sort_all.setOnClickListener(null);
    view_tv_sort_all = null;
    view_tv_sort_near.setOnClickListener(null);
    view_tv_sort_near = null;
    view_tv_sort_new.setOnClickListener(null);
    view_tv_sort_new = null;
    view_tv_filter.setOnClickListener(null);
    view_tv_filter = null;
  }
}
