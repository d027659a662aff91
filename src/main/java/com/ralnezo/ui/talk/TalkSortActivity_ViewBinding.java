/*
 * Binds the five views that TalkSortActivity declares with @BindView and wires its back button to
 * the no-argument onViewClicked. The one-argument constructor searches the window's decor view,
 * and the other searches any root it is given. unbind is allowed once: it nulls those fields and
 * removes the click listener so the back view no longer holds the activity.
 */
package com.ralnezo.ui.talk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class TalkSortActivity_ViewBinding implements Unbinder {
  private TalkSortActivity target;

  private View ivBackClickView;

  /**
   * Every lookup is required, so the content view must already be set before this runs.
   */
  public TalkSortActivity_ViewBinding(TalkSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalkSortActivity_ViewBinding(final TalkSortActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TalkSortActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTitle = null;
    target.rvSub = null;
    target.footer = null;
    target.refreshLayout = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
