/*
 * Finds VideoDetailActivity's list, footer and refresh layout under a root view and sends taps on
 * ll_back and ll_share to onViewClicked, which tells them apart by id. Neither tap view becomes a
 * field on the activity. The two view fields exist only so that unbind can remove their listeners
 * after clearing the activity's three fields.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View viewLlBack;

  private View viewLlShare;

  /**
   * Searches the decor view, so the activity's content view must already be set.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The footer field is looked up by the id foot, so renaming either side makes this lookup
    // throw IllegalStateException.
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.footer = null;
    target.refreshLayout = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}
