/*
 * Fills a GoodKindAdapter.ViewHolder's eight view fields from the views found by id in its item
 * view, and clears them on unbind. The lookups throw IllegalStateException when an id is missing
 * or a view's type differs, so both goods row layouts the adapter inflates must contain all eight
 * ids with matching types. unbind works once; a second call throws.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class GoodKindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodKindAdapter.ViewHolder target;

  public GoodKindAdapter$ViewHolder_ViewBinding(GoodKindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodKindAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the guard above rejects any later call.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvStoreName = null;
    target.tvPrice = null;
    target.tvCommentsNum = null;
    target.ivCollect = null;
    target.tvCollectNum = null;
    target.llContent = null;
  }
}
