/*
 * Binds LocationActivity's layout views into its fields and wires click handling for five of them.
 * The constructor looks up each required view under the given root and casts it to the field's
 * type. For each clickable view it keeps the view in a private field and attaches a debouncing
 * listener that forwards to onViewClicked. unbind may run only once after construction: it clears
 * the activity's view fields, detaches the five listeners and drops every held reference.
 */
package com.ralnezo.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.SearchEditText;

/**
 * Holds the target and the clicked views only so that unbind can reach them later; a null target
 * marks the binding as cleared.
 */
public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View view7f0902ae;

  private View view7f0907c8;

  private View view7f09069e;

  private View view7f09069f;

  private View view7f090290;

  /**
   * Uses the window's decor view as the lookup root, so each id must be found somewhere in the
   * activity's whole view tree.
   */
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception carrying the quoted description when the id is
    // absent or the view has the wrong type, so a layout change that drops one of these ids breaks
    // construction.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    view7f0902ae = view;
    // All five listeners call the same onViewClicked, which must tell the source apart by the
    // clicked view; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field 'mIvCenterLocation'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel1, "field 'tvCancel1' and method 'onViewClicked'");
    target.tvCancel1 = Utils.castView(view, R.id.tv_cancel1, "field 'tvCancel1'", SuperTextView.class);
    view7f09069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel2, "field 'tvCancel2' and method 'onViewClicked'");
    target.tvCancel2 = Utils.castView(view, R.id.tv_cancel2, "field 'tvCancel2'", TextView.class);
    view7f09069f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIvLocation = null;
    target.mIvCenterLocation = null;
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.llAddress = null;
    target.tvCancel1 = null;
    target.tvCancel2 = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
    view7f09069e.setOnClickListener(null);
    view7f09069e = null;
    view7f09069f.setOnClickListener(null);
    view7f09069f = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
  }
}
