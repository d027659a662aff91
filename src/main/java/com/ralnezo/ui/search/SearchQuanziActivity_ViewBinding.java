/*
 * Binds the ten views that SearchQuanziActivity marks with @BindView to its fields by id when
 * constructed, and nulls those fields again on unbind.
 */
package com.ralnezo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class SearchQuanziActivity_ViewBinding implements Unbinder {
  private SearchQuanziActivity target;

  public SearchQuanziActivity_ViewBinding(SearchQuanziActivity target) {
    // Searches the window's decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchQuanziActivity_ViewBinding(SearchQuanziActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given type, and
    // the message names the field.
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDeleteHistory = Utils.findRequiredViewAsType(source, R.id.tv_delete_history, "field 'tvDeleteHistory'", TextView.class);
    target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlowLayout.class);
    target.flSearchFind = Utils.findRequiredViewAsType(source, R.id.fl_search_find, "field 'flSearchFind'", FlowLayout.class);
    // The field et_search binds to R.id.search_et, so ids and field names do not always share a
    // pattern.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_search'", EditText.class);
    target.layout_hotpoint = Utils.findRequiredViewAsType(source, R.id.search_layout_hotpoint, "field 'layout_hotpoint'", LinearLayout.class);
    target.layout_think = Utils.findRequiredViewAsType(source, R.id.search_layout_think, "field 'layout_think'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchQuanziActivity target = this.target;
    // Guards against a second call; target is cleared before the fields, so any repeat unbind hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all ten view references held by the activity.
    target.tvSearchCancel = null;
    target.ivBack = null;
    target.tvDeleteHistory = null;
    target.rvQuanzi = null;
    target.rlHistory = null;
    target.flSearchHistory = null;
    target.flSearchFind = null;
    target.et_search = null;
    target.layout_hotpoint = null;
    target.layout_think = null;
  }
}
