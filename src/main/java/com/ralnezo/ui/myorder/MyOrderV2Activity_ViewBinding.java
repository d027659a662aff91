/*
 * Wires MyOrderV2Activity's indicator, refresh layout, footer, order list and title to the source
 * layout. Clicks on the back icon and the title go to target.onViewClicked with the clicked view,
 * which branches on its id. The title is both a field and a click target, while the back icon is
 * click-only. unbind clears the fields, removes both listeners through the references kept here,
 * and throws when called a second time.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderV2Activity_ViewBinding implements Unbinder {
  private MyOrderV2Activity target;

  private View viewIvBack;

  /**
   * Same view as target.tvTitle, kept so that unbind can detach its listener after that field is
   * nulled.
   */
  private View viewTvTitle;

  @UiThread
  public MyOrderV2Activity_ViewBinding(MyOrderV2Activity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderV2Activity_ViewBinding(final MyOrderV2Activity target, View source) {
    this.target = target;

    View view;
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'indicatorOrder'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // R.id.foot must be a ClassicsFooter, or the lookup fails at bind time.
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // A debounced tap on the title reaches onViewClicked, which shows the filter popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderV2Activity target = this.target;
    // A second call stops here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorOrder = null;
    target.refreshLayout = null;
    target.footer = null;
    target.rvOrder = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
