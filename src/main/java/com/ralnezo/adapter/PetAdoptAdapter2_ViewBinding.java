/*
 * ButterKnife binding that fills PetAdoptAdapter2's eleven view fields from a single row view and
 * clears them again. The adapter calls ButterKnife.bind(this, row) in convert, so a binding is
 * built for each row, and each one overwrites the fields set by the previous one.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class PetAdoptAdapter2_ViewBinding implements Unbinder {
  private PetAdoptAdapter2 target;

  @UiThread
  public PetAdoptAdapter2_ViewBinding(PetAdoptAdapter2 target, View source) {
    this.target = target;

    // Every lookup is required: a row layout that lacks one of these ids, or holds a different
    // view type under it, fails with an exception that names the field given in the message
    // string.
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYm = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tvYm'", SuperTextView.class);
    target.tvQc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvQc'", SuperTextView.class);
    target.tvJy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tvJy'", SuperTextView.class);
    target.imgShouQing = Utils.findRequiredViewAsType(source, R.id.img_shouqin, "field 'imgShouQing'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetAdoptAdapter2 target = this.target;
    // unbind works once per binding and throws on a second call. Clearing these fields nulls the
    // adapter's own view references, so convert must bind again before it touches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.tvDes = null;
    target.tvName = null;
    target.tvYm = null;
    target.tvQc = null;
    target.tvJy = null;
    target.imgShouQing = null;
    target.imgHeader = null;
  }
}
