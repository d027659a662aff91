/*
 * Wires MyReleaseActivity to its layout: the constructor looks up the search box, indicator and
 * pager by id into the activity's fields, and attaches debounced click listeners to the back and
 * right-hand views, both forwarding to the activity's onClick. unbind reverses this and may be
 * called only once, after binding.
 */
package com.ralnezo.ui.myrelease;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  /**
   * Kept so unbind can detach the click listener set here; tvRightView is kept for the same
   * reason.
   */
  private View ivBackView;

  private View tvRightView;

  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.indicatorOrder = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'indicatorOrder'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyReleaseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.indicatorOrder = null;
    target.viewPage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
