/*
 * Fills a MerchantGoodsAdapter.ViewHolder's seven view fields from its row and clears them on
 * unbind. The ButterKnife.bind call in the holder constructor creates it, so each holder does its
 * id lookups once when created, not on every bind.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MerchantGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantGoodsAdapter.ViewHolder target;

  public MerchantGoodsAdapter$ViewHolder_ViewBinding(MerchantGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception whose
    // message names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantGoodsAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCommentsNum = null;
    target.ivCollect = null;
    target.tvShareNum = null;
    target.llContent = null;
  }
}
