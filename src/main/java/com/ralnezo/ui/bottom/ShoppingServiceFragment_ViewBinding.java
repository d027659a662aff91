/*
 * Binds the ShoppingServiceFragment views and routes clicks on its two search boxes, city label
 * and cart to the fragment's onViewClicked, then undoes both in unbind. Each of the four clickable
 * views is looked up once and used twice: it becomes the fragment field after a checked cast, and
 * it becomes the click target. The indicator, badge text and pager are bound as plain fields.
 * Every lookup is required, so the layout must contain each id with a matching type.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingServiceFragment_ViewBinding implements Unbinder {
  private ShoppingServiceFragment target;

  /**
   * Saved click targets; unbind detaches the listeners through these after the fragment fields are
   * already null.
   */
  private View viewLlSearchShop;

  private View viewLlSearchService;

  private View viewTvCity;

  private View viewRelCar;

  public ShoppingServiceFragment_ViewBinding(final ShoppingServiceFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it; castView then checks the type, here LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_search_shop, "field 'llSearchShop' and method 'onViewClicked'");
    target.llSearchShop = Utils.castView(view, R.id.ll_search_shop, "field 'llSearchShop'", LinearLayout.class);
    viewLlSearchShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_service, "field 'llSearchService' and method 'onViewClicked'");
    target.llSearchService = Utils.castView(view, R.id.ll_search_service, "field 'llSearchService'", LinearLayout.class);
    viewLlSearchService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'indicatorOrder'", MagicIndicator.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_car, "field 'relCar' and method 'onViewClicked'");
    target.relCar = Utils.castView(view, R.id.rel_car, "field 'relCar'", RelativeLayout.class);
    viewRelCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShoppingServiceFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchShop = null;
    target.llSearchService = null;
    target.tvCity = null;
    target.indicatorOrder = null;
    target.tvUnreadMsg = null;
    target.relCar = null;
    target.viewPage = null;

    // Removing the listeners drops each view's reference to the anonymous listener that captures
    // the fragment.
    viewLlSearchShop.setOnClickListener(null);
    viewLlSearchShop = null;
    viewLlSearchService.setOnClickListener(null);
    viewLlSearchService = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewRelCar.setOnClickListener(null);
    viewRelCar = null;
  }
}
