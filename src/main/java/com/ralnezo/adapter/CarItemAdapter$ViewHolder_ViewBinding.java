/*
 * Connects a cart row holder to its nine views. The constructor stores the checkbox, image, texts,
 * counter and two containers in the holder, and unbind nulls each of them. The target is kept so
 * that unbind can reach the holder later.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lsp.R;
import com.ralnezo.widget.CustomNumCounterView;

/**
 * Fills the cart row holder. The checkbox is found through com.lsp.R, imported here as R, and
 * every other view through com.ralnezo.chongdu.R. Each lookup throws if the view is missing or has
 * another type.
 */
public class CarItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null after unbind.
   */
  private CarItemAdapter.ViewHolder target;

  /**
   * ButterKnife calls this when CarItemAdapter.ViewHolder binds itself, passing the inflated row
   * as source.
   */
  public CarItemAdapter$ViewHolder_ViewBinding(CarItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_content must be a SuperTextView to match the holder's field type.
    target.tvContent = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_content, "field 'tvContent'", SuperTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // The count control is looked up as CustomNumCounterView, so the layout must use that class at
    // tv_num.
    target.tvNum = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_num, "field 'tvNum'", CustomNumCounterView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.item_content, "field 'itemContent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvNum = null;
    target.itemContent = null;
    target.llContent = null;
  }
}
