/*
 * Connects the twelve view fields of MyPetListActivity to views looked up by id, and sets all
 * twelve back to null on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails with the field name in its message if the id is missing or the view has another type.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MyScrollView;

public class MyPetListActivity_ViewBinding implements Unbinder {
  private MyPetListActivity target;

  public MyPetListActivity_ViewBinding(MyPetListActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so the
    // content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MyPetListActivity_ViewBinding(MyPetListActivity target, View source) {
    this.target = target;

    target.rvPet = Utils.findRequiredViewAsType(source, R.id.rv_pet, "field 'rvPet'", RecyclerView.class);
    target.ivNoPet = Utils.findRequiredViewAsType(source, R.id.iv_no_pet, "field 'ivNoPet'", ImageView.class);
    target.llNoPet = Utils.findRequiredViewAsType(source, R.id.ll_no_pet, "field 'llNoPet'", LinearLayout.class);
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.llAddPet = Utils.findRequiredViewAsType(source, R.id.ll_add_pet, "field 'llAddPet'", LinearLayout.class);
    target.llHasPet = Utils.findRequiredViewAsType(source, R.id.ll_has_pet, "field 'llHasPet'", LinearLayout.class);
    // This id comes from the com.lsp R class and not the app's own R, matching the @BindView on
    // the field.
    target.scrollView = Utils.findRequiredViewAsType(source, com.lsp.R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvAddPet = Utils.findRequiredViewAsType(source, R.id.tv_add_pet, "field 'tvAddPet'", TextView.class);
    target.llActionbar = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'llActionbar'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPetListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the activity is null, so any later code that touches them
    // throws NullPointerException.
    target.rvPet = null;
    target.ivNoPet = null;
    target.llNoPet = null;
    target.rvFood = null;
    target.rvGoods = null;
    target.rvStore = null;
    target.llAddPet = null;
    target.llHasPet = null;
    target.scrollView = null;
    target.tvAddPet = null;
    target.llActionbar = null;
    target.rlBack = null;
  }
}
