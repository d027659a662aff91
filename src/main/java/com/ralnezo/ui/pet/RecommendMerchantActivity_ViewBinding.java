/*
 * Connects RecommendMerchantActivity to its layout with Butter Knife. The constructor finds the
 * title, right-hand text, order list, footer and refresh layout, stores them in the activity's
 * fields, and routes taps on the right text and the back icon to the activity's onViewClicked.
 * unbind later nulls those fields and detaches both listeners, and it may run only once.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class RecommendMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which treats null as already cleared and throws.
   */
  private RecommendMerchantActivity target;

  private View tvRightRef;

  /**
   * The back icon has no field on the activity, so this ref is the only handle unbind has for
   * removing its listener.
   */
  private View ivBackRef;

  public RecommendMerchantActivity_ViewBinding(RecommendMerchantActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set; a
    // required id missing from it makes the lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendMerchantActivity_ViewBinding(final RecommendMerchantActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener, so the same view instance is cast, stored
    // and wired.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;

    // Listeners are removed because each one captures target, and leaving them attached would keep
    // the activity reachable from its views.
    tvRightRef.setOnClickListener(null);
    tvRightRef = null;
    ivBackRef.setOnClickListener(null);
    ivBackRef = null;
  }
}
