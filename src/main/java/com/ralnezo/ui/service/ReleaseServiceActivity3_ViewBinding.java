/*
 * Binds twelve views of ReleaseServiceActivity3's layout into its fields and sends taps on six
 * views (the back icon, the four ll_ rows and the release text) to the single onClick(View)
 * method. Each tap goes through a debouncing listener that drops taps arriving too close together.
 * Passing the tapped view lets onClick branch on its id. Every lookup throws if an id is missing
 * or the view has another type, so the layout must contain all eighteen ids. unbind() clears the
 * fields, detaches all six listeners and throws on a second call.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ReleaseServiceActivity3_ViewBinding implements Unbinder {
  private ReleaseServiceActivity3 target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener; they are
   * assigned in the same order as the listeners are set.
   */
  private View view7f090266;

  private View view7f09039d;

  private View view7f090342;

  private View view7f0903b0;

  private View view7f090391;

  private View view7f090755;

  public ReleaseServiceActivity3_ViewBinding(ReleaseServiceActivity3 target) {
    // The whole window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseServiceActivity3_ViewBinding(final ReleaseServiceActivity3 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field and id names differ here and for rvDes, so renaming either one must keep these
    // pairs in step.
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_gg, "field 'rvAd'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.rv_js, "field 'rvDes'", RecyclerView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.rvYuYue = Utils.findRequiredViewAsType(source, R.id.rv_yuyue, "field 'rvYuYue'", RecyclerView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The local view is reused for each click target; the field assignment right after it is what
    // keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pet, "method 'onClick'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyue, "method 'onClick'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The release button goes through the same onClick as the rows, so debouncing also limits
    // repeated release taps.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseServiceActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvAd = null;
    target.tvType = null;
    target.tvPet = null;
    target.etTitle = null;
    target.etPrice = null;
    target.rvDes = null;
    target.etDescribe = null;
    target.tvInputNum = null;
    target.rvYuYue = null;
    target.tvYuyue = null;
    target.tvTime = null;

    // Removing the listeners matters as much as nulling fields, since each anonymous listener
    // holds the activity as target.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
  }
}
