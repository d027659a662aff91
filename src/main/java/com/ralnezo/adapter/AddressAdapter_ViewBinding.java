/*
 * Locates each annotated view of an AddressAdapter row inside a source view and stores it in the
 * adapter's fields, then sets them back to null on unbind. The constructor runs once per
 * ButterKnife.bind call from convert. findRequiredViewAsType fails when an id is absent from the
 * layout or has the wrong view type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AddressAdapter_ViewBinding implements Unbinder {
  private AddressAdapter target;

  public AddressAdapter_ViewBinding(AddressAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.img_default = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'img_default'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Fetched as a plain View, so no type check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AddressAdapter target = this.target;
    // unbind may run only once per binding. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding holds no reference to
    // the adapter afterward.
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address_detail = null;
    target.tv_edit = null;
    target.tv_del = null;
    target.img_default = null;
    target.llBottom = null;
    target.viewLine = null;
  }
}
