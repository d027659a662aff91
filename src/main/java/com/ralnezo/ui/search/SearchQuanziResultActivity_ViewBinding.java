/*
 * Binds the six view fields of SearchQuanziResultActivity by looking up their ids under a root
 * view, and unbind sets them all back to null. The one-argument constructor uses the activity
 * window's decor view as that root, so any view in the window can be found. The binding holds the
 * activity only until unbind runs, and a second unbind call throws.
 */
package com.ralnezo.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchQuanziResultActivity_ViewBinding implements Unbinder {
  private SearchQuanziResultActivity target;

  public SearchQuanziResultActivity_ViewBinding(SearchQuanziResultActivity target) {
    // The decor view is the root of the whole window, so lookups cover the full content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchQuanziResultActivity_ViewBinding(SearchQuanziResultActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // shows up when the screen opens.
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchQuanziResultActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchCancel = null;
    target.ivBack = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.llResult = null;
  }
}
