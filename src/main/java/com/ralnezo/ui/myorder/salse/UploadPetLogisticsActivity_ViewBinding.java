/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and fails with the
 * quoted description if a view is missing or of the wrong type. The three clickable views get
 * debouncing listeners that forward to onViewClicked, which tells them apart by id. unbind nulls
 * every field and detaches the listeners, and may run only once.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class UploadPetLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private UploadPetLogisticsActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvCommitView;

  private View ivBackView;

  private View llTimeView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public UploadPetLogisticsActivity_ViewBinding(UploadPetLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadPetLogisticsActivity_ViewBinding(final UploadPetLogisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
    target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
    target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // tv_commit is both a field and a click target, so it is found once, cast to SuperTextView,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back and ll_time have no fields; they only get listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPetLogisticsActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNo = null;
    target.rvSub = null;
    target.tvDbTime = null;
    target.tvDbAmount = null;
    target.tvDbNum = null;
    target.llPlatform = null;
    target.tvAllPrice = null;
    target.tvActualPrice = null;
    target.tvTime = null;
    target.rvImg = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
