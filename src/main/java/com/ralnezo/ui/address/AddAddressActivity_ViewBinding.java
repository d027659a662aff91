/*
 * Links AddAddressActivity's view fields to the views in its layout by resource id, using
 * ButterKnife. Each lookup fails with an exception if the id is missing or the view has the wrong
 * type. unbind later clears the same fields so the activity no longer holds the views.
 */
package com.ralnezo.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // The description string is only used in the error message when the view is missing or has the
    // wrong type.
    target.layout_area = Utils.findRequiredViewAsType(source, R.id.addaddress_layout_area, "field 'layout_area'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.addaddress_et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.addaddress_et_phone, "field 'et_phone'", EditText.class);
    target.et_add = Utils.findRequiredViewAsType(source, R.id.addaddress_et_add, "field 'et_add'", EditText.class);
    target.tv_area_view = Utils.findRequiredViewAsType(source, R.id.addaddress_tv_area, "field 'tv_area_view'", TextView.class);
    target.switch_address = Utils.findRequiredViewAsType(source, R.id.addaddress_switch, "field 'switch_address'", Switch.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here.
    target.layout_area = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_add = null;
    target.tv_area_view = null;
    target.switch_address = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.tvEnsure = null;
  }
}
