/*
 * Binds the layout of UpdateReleaseServiceActivity3 to the activity. The constructor looks up
 * twelve required views by resource id and stores them in the target's fields. It then finds six
 * clickable views, keeps its own references to them, and gives each a debounced listener that
 * forwards to the target's single onClick(View). unbind reverses all of this: it clears the
 * target's fields, detaches the six listeners and drops the held views. It may run only once after
 * binding.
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

public class UpdateReleaseServiceActivity3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private UpdateReleaseServiceActivity3 target;

  /**
   * Held only so unbind can detach this view's listener; the same holds for the five view fields
   * below it.
   */
  private View ivBack;

  private View llType;

  private View llPet;

  private View llYuyue;

  private View llTime;

  private View tvRelease;

  public UpdateReleaseServiceActivity3_ViewBinding(UpdateReleaseServiceActivity3 target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateReleaseServiceActivity3_ViewBinding(final UpdateReleaseServiceActivity3 target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field. A layout change that drops or retypes one of these ids therefore
    // fails here, at bind time, rather than later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // One local is reused for all six click targets, and each view is saved into its own field
    // before the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a fast double tap reaches onClick once. The target tells the six views apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pet, "method 'onClick'");
    llPet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyue, "method 'onClick'");
    llYuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    tvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateReleaseServiceActivity3 target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are cleared as well as the fields because each anonymous listener captures target,
    // so the views would otherwise keep the activity reachable.
    ivBack.setOnClickListener(null);
    ivBack = null;
    llType.setOnClickListener(null);
    llType = null;
    llPet.setOnClickListener(null);
    llPet = null;
    llYuyue.setOnClickListener(null);
    llYuyue = null;
    llTime.setOnClickListener(null);
    llTime = null;
    tvRelease.setOnClickListener(null);
    tvRelease = null;
  }
}
