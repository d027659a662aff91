/*
 * Looks up every view field of SearchServiceActivity by id in a root view, and gives the type tab,
 * the sort tab and the back button debounced click listeners that forward to the activity's
 * onClick. unbind reverses this by nulling the fields and removing the three listeners, and it may
 * run only once.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class SearchServiceActivity_ViewBinding implements Unbinder {
  private SearchServiceActivity target;

  private View llAllView;

  private View llFujinView;

  private View imgBackView;

  public SearchServiceActivity_ViewBinding(SearchServiceActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchServiceActivity_ViewBinding(final SearchServiceActivity target, View source) {
    this.target = target;

    // Holds each view that also gets a click listener; each one is kept in its own field so unbind
    // can detach its listener.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // A required lookup throws an exception naming the field or method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewFjLine = Utils.findRequiredView(source, R.id.view_fj_line, "field 'viewFjLine'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivFujin = Utils.findRequiredViewAsType(source, R.id.iv_fujin, "field 'ivFujin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fujin, "field 'llFujin' and method 'onClick'");
    target.llFujin = Utils.castView(view, R.id.ll_fujin, "field 'llFujin'", LinearLayout.class);
    llFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field on the activity and only gets the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchServiceActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTab1 = null;
    target.ivAll = null;
    target.llAll = null;
    target.viewFjLine = null;
    target.tvTab2 = null;
    target.ivFujin = null;
    target.llFujin = null;
    target.rv = null;
    target.footer = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references back to the activity.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llFujinView.setOnClickListener(null);
    llFujinView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
