/*
 * Binds PetTypeActivity's six view fields to the views found by id under the given root. unbind
 * nulls them again, so the activity holds no view references afterwards. No listeners are attached
 * here, because the activity wires its own handlers in initView. A second unbind throws, since the
 * first one clears the target.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetTypeActivity_ViewBinding implements Unbinder {
  private PetTypeActivity target;

  public PetTypeActivity_ViewBinding(PetTypeActivity target) {
    // Searches the window's decor view, so the content view must be set first; a missing id
    // throws, naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  public PetTypeActivity_ViewBinding(PetTypeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvPetType = Utils.findRequiredViewAsType(source, R.id.rv_pet_type, "field 'rvPetType'", RecyclerView.class);
    target.rvPetKind = Utils.findRequiredViewAsType(source, R.id.rv_pet_kind, "field 'rvPetKind'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    PetTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvPetType = null;
    target.rvPetKind = null;
    target.etSearch = null;
  }
}
