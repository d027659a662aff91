/*
 * Looks up each view used by RelevantPetsTypesActivity by its layout id, casts it to the field's
 * type and assigns it to that field, then clears those fields again on unbind.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class RelevantPetsTypesActivity_ViewBinding implements Unbinder {
  private RelevantPetsTypesActivity target;

  public RelevantPetsTypesActivity_ViewBinding(RelevantPetsTypesActivity target) {
    // Uses the window's decor view as the root for the search, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RelevantPetsTypesActivity_ViewBinding(RelevantPetsTypesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type. The field is never left silently null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FlowLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelevantPetsTypesActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvType = null;
    target.flSelect = null;
    target.searchview = null;
    target.llTop = null;
  }
}
