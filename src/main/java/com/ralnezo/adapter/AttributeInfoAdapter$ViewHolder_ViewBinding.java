/*
 * Binds four views of AttributeInfoAdapter.ViewHolder by id from the inflated item, and unbind
 * clears them again. findRequiredViewAsType throws if a view id is absent or has the wrong class,
 * and the field name in quotes goes into that message.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AttributeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttributeInfoAdapter.ViewHolder target;

  public AttributeInfoAdapter$ViewHolder_ViewBinding(AttributeInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  public void unbind() {
    AttributeInfoAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once only: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivDel = null;
    target.etPrice = null;
    target.etNum = null;
  }
}
