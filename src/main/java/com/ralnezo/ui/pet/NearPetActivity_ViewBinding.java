/*
 * Binds NearPetActivity's annotated fields to views found under a root view and routes five
 * clickable views to onViewClicked. The constructor must run after the layout is set, since every
 * lookup is required. unbind reverses the binding by nulling the fields and detaching the
 * listeners, and it may be called only once.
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

public class NearPetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private NearPetActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. The back button and
   * display toggle have no field in the activity, so these references are the only ones held for
   * them.
   */
  private View llAllView;

  private View llFujinView;

  private View llZnpxView;

  private View ivBackView;

  private View llDisplayView;

  public NearPetActivity_ViewBinding(NearPetActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NearPetActivity_ViewBinding(final NearPetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has a different type. A layout change therefore surfaces at bind time rather than as a
    // null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // Views that are both fields and click targets are found once, cast for the field, and given a
    // listener. DebouncingOnClickListener drops repeated taps that arrive before the first one is
    // handled.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivFujin = Utils.findRequiredViewAsType(source, R.id.iv_fujin, "field 'ivFujin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fujin, "field 'llFujin' and method 'onViewClicked'");
    target.llFujin = Utils.castView(view, R.id.ll_fujin, "field 'llFujin'", LinearLayout.class);
    llFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivZnpx = Utils.findRequiredViewAsType(source, R.id.iv_znpx, "field 'ivZnpx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_znpx, "field 'llZnpx' and method 'onViewClicked'");
    target.llZnpx = Utils.castView(view, R.id.ll_znpx, "field 'llZnpx'", LinearLayout.class);
    llZnpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.img_display, "field 'imgDisplay'", ImageView.class);
    // Back and display are bound only for clicks, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_display, "method 'onViewClicked'");
    llDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearPetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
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
