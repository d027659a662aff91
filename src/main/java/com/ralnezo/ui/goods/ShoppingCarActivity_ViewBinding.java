/*
 * Connects the cart screen, ShoppingCarActivity, to its layout. The constructor finds the delete,
 * edit, settle, select-all checkbox and back views, the list, the refresh layout with its footer,
 * the price area and the empty-state layout, and fills the activity's fields with them. Five of
 * those views get debounced listeners that all forward to the activity's onClick, and the binding
 * keeps its own references to them so that unbind can later detach the listeners and clear the
 * fields. unbind may run only once.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first thing in unbind; the listeners capture the constructor parameter, so they hold
   * the activity until they are removed.
   */
  private ShoppingCarActivity target;

  /**
   * Kept only for unbind; iv_back in particular has no field on the activity, so viewIvBack is its
   * only reference.
   */
  private View viewTvDel;

  private View viewTvRight;

  private View viewTvSettle;

  private View viewCheckbox;

  private View viewIvBack;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Searches from the decor view, so setContentView must already have run or construction throws
    // on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then cast to TextView for the field, so the same instance is both stored and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and id differ: the cart list is stored in rvTrolley but found under R.id.rv.
    target.rvTrolley = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvTrolley'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'onClick'");
    target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    viewTvSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the R class of com.lsp rather than the app's own R, so the checkbox must
    // be declared with that resource id in the inflated layout.
    view = Utils.findRequiredView(source, com.lsp.R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicking a CheckBox toggles it before its click listener runs, so onClick sees the new
        // checked state. Debouncing can drop a listener call without stopping the toggle itself.
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // The footer is looked up separately from refreshLayout; it must still be present somewhere in
    // the window's views.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Back is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // Because the next line nulls target, a second unbind throws here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can be released; refresh or adapter callbacks
    // that run later will see these fields as null.
    target.tvDel = null;
    target.rvTrolley = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.tvTotalPrice = null;
    target.tvSettle = null;
    target.checkbox = null;
    target.rlBottom = null;
    target.llPrice = null;
    target.footer = null;
    target.llNoData = null;

    // Detaches each of the five listeners, which also drops their captured reference to the
    // activity.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvSettle.setOnClickListener(null);
    viewTvSettle = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
