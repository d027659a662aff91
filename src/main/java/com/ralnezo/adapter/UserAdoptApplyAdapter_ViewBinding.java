/*
 * Connects UserAdoptApplyAdapter's annotated view fields to a row view. The constructor looks up
 * each view by id in the given source view and stores it in the adapter, and unbind clears those
 * fields again. A binding stays tied to one target until unbind, which may run only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class UserAdoptApplyAdapter_ViewBinding implements Unbinder {
  private UserAdoptApplyAdapter target;

  /**
   * Each lookup throws when the id is missing from source or the view has another type, so the row
   * layout must hold all ten ids with matching types. Note that tv_del is stored in the tvButton
   * field.
   */
  public UserAdoptApplyAdapter_ViewBinding(UserAdoptApplyAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvYm = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tvYm'", SuperTextView.class);
    target.tvQc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvQc'", SuperTextView.class);
    target.tvJy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tvJy'", SuperTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvButton'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    UserAdoptApplyAdapter target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvContent = null;
    target.tvYm = null;
    target.tvQc = null;
    target.tvJy = null;
    target.viewLine = null;
    target.tvApply = null;
    target.tvButton = null;
  }
}
