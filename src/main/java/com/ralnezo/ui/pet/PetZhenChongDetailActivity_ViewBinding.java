/*
 * Binds PetZhenChongDetailActivity's list, refresh layout and title fields by id. It also sends
 * debounced clicks on iv_back to onViewClicked, which finishes the activity. unbind clears the
 * three fields and removes the click listener from the stored back-button view. It can run once; a
 * repeat call throws.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

public class PetZhenChongDetailActivity_ViewBinding implements Unbinder {
  private PetZhenChongDetailActivity target;

  /**
   * The back button has no field in the activity, so its view is kept here only to remove the
   * listener on unbind.
   */
  private View ivBackView;

  public PetZhenChongDetailActivity_ViewBinding(PetZhenChongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PetZhenChongDetailActivity_ViewBinding(final PetZhenChongDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched without a cast since only the listener is needed; the description names the bound
    // method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PetZhenChongDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
