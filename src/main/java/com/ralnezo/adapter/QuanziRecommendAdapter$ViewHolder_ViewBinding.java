/*
 * Connects the two view fields of a QuanziRecommendAdapter.ViewHolder to their views by resource
 * id, and clears them in unbind. Each lookup throws if the id is missing or the view has another
 * type. unbind throws on a second call because it nulls target before clearing the fields.
 */
package com.ralnezo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.ralnezo.widget.GradientColorTextView;

public class QuanziRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuanziRecommendAdapter.ViewHolder target;

  public QuanziRecommendAdapter$ViewHolder_ViewBinding(QuanziRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", GradientColorTextView.class);
    target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuanziRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag1 = null;
    target.rvQuanzi = null;
  }
}
