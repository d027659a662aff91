/*
 * Butter Knife view binding for WuliuCompanyAdapter.ViewHolder: the constructor looks up the three
 * row views by id and stores them in the holder's fields, and unbind nulls them again.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class WuliuCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuliuCompanyAdapter.ViewHolder target;

  public WuliuCompanyAdapter$ViewHolder_ViewBinding(WuliuCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WuliuCompanyAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.checkbox = null;
    target.llContent = null;
  }
}
