/*
 * Binds the store detail screen's widgets to fields of a StoreDetailActivity and routes clicks on
 * seven views to its single onClick method. The constructor looks up each view in the given root
 * by id, assigns fourteen activity fields, and attaches a debouncing listener to each clickable
 * view while keeping that view in a private field. unbind reverses this. It nulls the activity's
 * view fields and detaches each stored listener, and it may run only once per binding.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the binding as already cleared.
   */
  private StoreDetailActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener. Three of these
   * views are also activity fields. The views for iv_back, tv_search, img_search and img_phone are
   * held only here.
   */
  private View view1184;

  private View view1245;

  private View view1129;

  private View view1033;

  private View view1212;

  private View view1073;

  private View view1074;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class makes Utils throw, so the
   * layout and these ids must stay in step.
   */
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is fetched once, then cast into the activity field and given a click listener. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType' and method 'onClick'");
    target.tvShopType = Utils.castView(view, R.id.tv_shop_type, "field 'tvShopType'", SuperTextView.class);
    view1184 = view;
    // The debouncing listener ignores repeat clicks that arrive before its posted reset runs. It
    // then hands the clicked view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", SuperTextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", SuperTextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", SuperTextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view1245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorOrder'", MagicIndicator.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_display, "field 'llDisplay' and method 'onClick'");
    target.llDisplay = Utils.castView(view, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
    view1129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    // The remaining four clickable views are bound only for their listener and are not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view1033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view1212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view1073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    view1074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the activity reference before clearing its fields, so a second call throws instead of
   * touching the views again.
   */
  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views. Code that reads these fields after
    // unbind gets null.
    target.imgHeader = null;
    target.tvName = null;
    target.tvShopType = null;
    target.tvPet = null;
    target.tvProduct = null;
    target.tvService = null;
    target.tvStoreType = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.indicatorOrder = null;
    target.ivDisplay = null;
    target.llDisplay = null;
    target.viewPage = null;
    target.tvOpenTime = null;

    // Listeners are removed before the stored views are released, because each anonymous listener
    // captures the activity.
    view1184.setOnClickListener(null);
    view1184 = null;
    view1245.setOnClickListener(null);
    view1245 = null;
    view1129.setOnClickListener(null);
    view1129 = null;
    view1033.setOnClickListener(null);
    view1033 = null;
    view1212.setOnClickListener(null);
    view1212 = null;
    view1073.setOnClickListener(null);
    view1073 = null;
    view1074.setOnClickListener(null);
    view1074 = null;
  }
}
