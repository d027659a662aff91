/*
 * Connects GoodSelectSukPriceActivity to its layout. The constructor finds the back icon, the
 * title, the list, the add and confirm buttons and the three header texts, and assigns them to the
 * activity's fields. It also sends clicks on the back icon and the add and confirm buttons to
 * onViewClicked. unbind undoes this once, clearing every field and removing the three listeners.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class GoodSelectSukPriceActivity_ViewBinding implements Unbinder {
  private GoodSelectSukPriceActivity target;

  /**
   * Held only so that unbind can detach the click listeners from these three views.
   */
  private View view7f090266;

  private View view7f090611;

  private View view7f090798;

  @UiThread
  public GoodSelectSukPriceActivity_ViewBinding(GoodSelectSukPriceActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSelectSukPriceActivity_ViewBinding(final GoodSelectSukPriceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // message names the quoted field. The debouncing listener drops a click that follows another
    // too quickly, so rapid repeat taps on confirm are ignored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", SuperTextView.class);
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header texts tv1 to tv3 get no listeners; initData fills or hides them.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSelectSukPriceActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.tvAdd = null;
    target.tvSure = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
  }
}
