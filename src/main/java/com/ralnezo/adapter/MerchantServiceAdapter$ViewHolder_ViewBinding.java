/*
 * Attaches a service card's seven views to its holder: the constructor looks up the icon, name,
 * price, comment count, favorite star, share count and content container by id in the card view
 * and assigns each to the matching holder field, and unbind sets all of them back to null.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MerchantServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantServiceAdapter.ViewHolder target;

  public MerchantServiceAdapter$ViewHolder_ViewBinding(MerchantServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    MerchantServiceAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the holder reference is cleared right after this check, so
    // a second call finds null and throws.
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
