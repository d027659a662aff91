/*
 * Connects AllJoinCircleActivity to its layout. The one-argument constructor searches the window's
 * decor view, fills the indicator and pager fields by id, and routes the back icon's debounced
 * clicks to onClick. unbind clears these references and throws if it runs a second time.
 */
package com.ralnezo.ui.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllJoinCircleActivity_ViewBinding implements Unbinder {
  private AllJoinCircleActivity target;

  private View viewIvBack;

  @UiThread
  public AllJoinCircleActivity_ViewBinding(AllJoinCircleActivity target) {
    // Uses the activity's whole window as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllJoinCircleActivity_ViewBinding(final AllJoinCircleActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllJoinCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPage = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
