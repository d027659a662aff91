/*
 * Binds the nine views of an adoption row to PetAdoptAdapter's own fields and later clears them.
 * Because the target is the adapter itself, each new binding repoints those shared fields at the
 * given row view, replacing the previous row's views.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class PetAdoptAdapter_ViewBinding implements Unbinder {
  private PetAdoptAdapter target;

  /**
   * Each lookup throws an exception naming the field when the row view lacks the id or holds a
   * different view type, so all nine views must exist in the row.
   */
  public PetAdoptAdapter_ViewBinding(PetAdoptAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvYm = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tvYm'", SuperTextView.class);
    target.tvQc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvQc'", SuperTextView.class);
    target.tvJy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tvJy'", SuperTextView.class);
    target.imgShouQing = Utils.findRequiredViewAsType(source, R.id.img_shouqing, "field 'imgShouQing'", ImageView.class);
  }

  @Override
  public void unbind() {
    PetAdoptAdapter target = this.target;
    // A binding can be unbound once; clearing target below makes any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.tvDes = null;
    target.tvContent = null;
    target.tvYm = null;
    target.tvQc = null;
    target.tvJy = null;
    target.imgShouQing = null;
  }
}
