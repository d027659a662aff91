/*
 * Connects GoodCustomerSpecActivity to its layout. The constructor looks up the title, the
 * right-hand button, the list and the save button and stores them in the activity's fields. It
 * also routes clicks on the right-hand button, the save button and the back icon to onViewClicked.
 * unbind reverses this once, clearing the fields and the listeners.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class GoodCustomerSpecActivity_ViewBinding implements Unbinder {
  private GoodCustomerSpecActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view7f090766;

  private View view7f09076a;

  private View view7f090266;

  @UiThread
  public GoodCustomerSpecActivity_ViewBinding(GoodCustomerSpecActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCustomerSpecActivity_ViewBinding(final GoodCustomerSpecActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. DebouncingOnClickListener drops a click that comes right after
    // another, so rapid repeat taps are ignored.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    view7f09076a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCustomerSpecActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rv = null;
    target.tvSave = null;

    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f09076a.setOnClickListener(null);
    view7f09076a = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
