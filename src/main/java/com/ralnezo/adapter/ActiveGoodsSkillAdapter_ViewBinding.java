/*
 * Assigns the five view fields of an ActiveGoodsSkillAdapter from a row view by id and type, and
 * clears them again on unbind. The constructor throws if any id is missing from source or its view
 * has the wrong type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ActiveGoodsSkillAdapter_ViewBinding implements Unbinder {
  private ActiveGoodsSkillAdapter target;

  public ActiveGoodsSkillAdapter_ViewBinding(ActiveGoodsSkillAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ActiveGoodsSkillAdapter target = this.target;
    // Target is nulled on the first unbind, so a second call throws here before it touches the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvJian = null;
  }
}
