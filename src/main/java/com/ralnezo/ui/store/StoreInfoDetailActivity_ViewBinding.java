/*
 * Binds five text views of the store info screen to a StoreInfoDetailActivity. Clicks on iv_back,
 * ll_phone, ll_address and ll_zz are forwarded to its onClick, which picks an action by view id.
 * Those four views are kept here so unbind can detach their listeners after nulling the activity's
 * fields. unbind may be called only once.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class StoreInfoDetailActivity_ViewBinding implements Unbinder {
  private StoreInfoDetailActivity target;

  private View view1034;

  private View view1069;

  private View view1003;

  private View view1206;

  public StoreInfoDetailActivity_ViewBinding(StoreInfoDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoDetailActivity_ViewBinding(final StoreInfoDetailActivity target, View source) {
    // Each lookup is required. A missing id or a wrong view class throws, so the layout must
    // contain all nine ids.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view1034 = view;
    // The debouncing listener ignores rapid repeat clicks and passes the view to onClick, whose
    // switch matches this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view1069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view1003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zz, "method 'onClick'");
    view1206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoDetailActivity target = this.target;
    // A null target means unbind already ran. The reference is cleared first so that a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Removing the listeners releases their hold on the activity before the views themselves are
    // dropped.
    view1034.setOnClickListener(null);
    view1034 = null;
    view1069.setOnClickListener(null);
    view1069 = null;
    view1003.setOnClickListener(null);
    view1003 = null;
    view1206.setOnClickListener(null);
    view1206 = null;
  }
}
