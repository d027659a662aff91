/*
 * Binds the map picker's views into the fields of LocationMapActivity by ID and sends clicks from
 * five views to its single onViewClicked handler through debouncing listeners. The constructor
 * does all the lookups at once, so every listed ID must exist in the layout or the required-view
 * check fails. Each clickable view is also kept in a private field so that unbind can detach its
 * listener after clearing the activity's fields. After unbind the binding holds no references, and
 * a second call throws.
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

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  private View ivLocationView;

  private View tvRightView;

  private View tvCancel1View;

  private View tvCancel2View;

  private View ivBackView;

  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // Uses the window's decor view as the root for every lookup, so the IDs are searched across
    // the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // Views that are both fields and click targets are found once as plain views, then cast to the
    // field's type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound as fields and get no click handling here.
    target.mIvCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field 'mIvCenterLocation'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field and address container are plain fields; only the two cancel views around
    // them get click listeners.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel1, "field 'tvCancel1' and method 'onViewClicked'");
    target.tvCancel1 = Utils.castView(view, R.id.tv_cancel1, "field 'tvCancel1'", SuperTextView.class);
    tvCancel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel2, "field 'tvCancel2' and method 'onViewClicked'");
    target.tvCancel2 = Utils.castView(view, R.id.tv_cancel2, "field 'tvCancel2'", TextView.class);
    tvCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is a click target with no field, so only the private view reference keeps it
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // target doubles as the bound flag: clearing it first means a repeated unbind throws instead
    // of clearing fields twice.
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

    // Listeners are removed from the kept view references rather than from the activity's fields,
    // which were already cleared above; the back button has no activity field at all.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCancel1View.setOnClickListener(null);
    tvCancel1View = null;
    tvCancel2View.setOnClickListener(null);
    tvCancel2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
