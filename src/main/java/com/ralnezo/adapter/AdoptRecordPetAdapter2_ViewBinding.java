/*
 * Binds the ll, img and tvPetName views of an AdoptRecordPetAdapter2 row by id into the adapter,
 * and nulls them on unbind. Each id must exist in the layout with the matching view type.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AdoptRecordPetAdapter2_ViewBinding implements Unbinder {
  private AdoptRecordPetAdapter2 target;

  public AdoptRecordPetAdapter2_ViewBinding(AdoptRecordPetAdapter2 target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdoptRecordPetAdapter2 target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img = null;
    target.tvPetName = null;
  }
}
