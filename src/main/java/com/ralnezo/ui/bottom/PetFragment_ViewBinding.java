/*
 * The constructor fills eight view fields by id and gives each "more" link its own debounced
 * listener. Both listeners call the single onViewClicked, which tells the links apart by view id.
 * The two link views are kept only so unbind can detach their listeners. unbind nulls everything
 * and refuses a second call.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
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

/**
 * Binds PetFragment's views and its two "more" links to the inflated fragment_pet layout.
 */
public class PetFragment_ViewBinding implements Unbinder {
  private PetFragment target;

  private View viewLlMoreRecommend;

  private View viewLlMoreNear;

  /**
   * A missing id or a view of another type throws here, and the quoted text names the field or
   * method that needed it.
   */
  public PetFragment_ViewBinding(final PetFragment target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvPet = Utils.findRequiredViewAsType(source, R.id.rv_pet, "field 'rvPet'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    // The "more" links have no field in the fragment; they are looked up only to receive the
    // click.
    view = Utils.findRequiredView(source, R.id.ll_more_recommend, "method 'onViewClicked'");
    viewLlMoreRecommend = view;
    // Debounced, so a quick double tap starts the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_near, "method 'onViewClicked'");
    viewLlMoreNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PetFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.rvSort = null;
    target.llRecommend = null;
    target.rvRecommend = null;
    target.rvPet = null;
    target.footer = null;
    target.refreshLayout = null;
    target.relEmpty = null;

    // Detaching the listeners drops their captured reference to the fragment held by the views.
    viewLlMoreRecommend.setOnClickListener(null);
    viewLlMoreRecommend = null;
    viewLlMoreNear.setOnClickListener(null);
    viewLlMoreNear = null;
  }
}
