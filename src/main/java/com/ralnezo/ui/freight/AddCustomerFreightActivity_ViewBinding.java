/*
 * Binds the name field, province labels, list and title of the customer freight template screen
 * into AddCustomerFreightActivity, and sends clicks on back, save and reset to its onClick(View).
 * The constructor looks up each id in the given root and throws if one is missing. unbind nulls
 * those fields, detaches the three listeners and throws if called a second time.
 */
package com.ralnezo.ui.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AddCustomerFreightActivity_ViewBinding implements Unbinder {
  private AddCustomerFreightActivity target;

  /**
   * Click-only views are kept here because the activity has no field for them, so unbind can still
   * remove their listeners.
   */
  private View ivBackView;

  private View tvSaveView;

  private View tvResetView;

  public AddCustomerFreightActivity_ViewBinding(AddCustomerFreightActivity target) {
    // Searches from the window's decor view, so every id must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerFreightActivity_ViewBinding(final AddCustomerFreightActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvProNormal = Utils.findRequiredViewAsType(source, R.id.tv_pro_normal, "field 'tvProNormal'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvXiangGang = Utils.findRequiredViewAsType(source, R.id.tv_xiang_gang, "field 'tvXiangGang'", TextView.class);
    target.tvAoMen = Utils.findRequiredViewAsType(source, R.id.tv_ao_men, "field 'tvAoMen'", TextView.class);
    target.tvTanWan = Utils.findRequiredViewAsType(source, R.id.tv_tan_wan, "field 'tvTanWan'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled an accepted
    // one, then passes the view on; onClick picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCustomerFreightActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvProNormal = null;
    target.rv = null;
    target.tvXiangGang = null;
    target.tvAoMen = null;
    target.tvTanWan = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
