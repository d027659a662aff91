/*
 * Connects the views of a store pet cell to the matching fields of StorePetAdapter when
 * constructed, and clears them again on unbind. Each lookup is by id and is checked against the
 * expected type. So a layout that lacks one of these ids, or has a different view class there,
 * fails at construction rather than at first use.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class StorePetAdapter_ViewBinding implements Unbinder {
  private StorePetAdapter target;

  public StorePetAdapter_ViewBinding(StorePetAdapter target, View source) {
    // The target is kept so that unbind can clear the same object's fields.
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", SuperTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", SuperTextView.class);
    target.llPet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", SuperTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StorePetAdapter target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the target is still referenced.
    target.llContent = null;
    target.ivPet = null;
    target.imgPetType = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvBirthday = null;
    target.llPet = null;
    target.tvDes = null;
    target.tvSex = null;
    target.tvPrice = null;
  }
}
