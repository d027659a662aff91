/*
 * Looks up the views of an AddPetActivity screen by resource id, stores each one in the matching
 * field of the activity, and clears those fields again on unbind. The constructor does every
 * lookup at once, so the layout must already be set on the activity. unbind may be called only
 * once per binding, and afterwards the activity's view fields stay null until a new binding is
 * made.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsp.RulerView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.GradientColorTextView;

public class AddPetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private AddPetActivity target;

  @UiThread
  public AddPetActivity_ViewBinding(AddPetActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window rather than in one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPetActivity_ViewBinding(AddPetActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is not found under source or
    // the view is not of the given class. A layout missing any of these ids therefore cannot be
    // bound at all.
    target.cvGg = Utils.findRequiredViewAsType(source, R.id.cv_gg, "field 'cvGg'", CardView.class);
    target.cvMm = Utils.findRequiredViewAsType(source, R.id.cv_mm, "field 'cvMm'", CardView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.rlAddTag = Utils.findRequiredViewAsType(source, R.id.rl_add_tag, "field 'rlAddTag'", RelativeLayout.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", GradientColorTextView.class);
    target.cvTab2 = Utils.findRequiredViewAsType(source, R.id.cv_tab2, "field 'cvTab2'", CardView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", GradientColorTextView.class);
    target.cvTab1 = Utils.findRequiredViewAsType(source, R.id.cv_tab1, "field 'cvTab1'", CardView.class);
    target.llDog = Utils.findRequiredViewAsType(source, R.id.ll_dog, "field 'llDog'", LinearLayout.class);
    target.llCat = Utils.findRequiredViewAsType(source, R.id.ll_cat, "field 'llCat'", LinearLayout.class);
    target.llBird = Utils.findRequiredViewAsType(source, R.id.ll_bird, "field 'llBird'", LinearLayout.class);
    target.llFish = Utils.findRequiredViewAsType(source, R.id.ll_fish, "field 'llFish'", LinearLayout.class);
    target.llRabbit = Utils.findRequiredViewAsType(source, R.id.ll_rabbit, "field 'llRabbit'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPetIcon = Utils.findRequiredViewAsType(source, R.id.iv_pet_icon, "field 'ivPetIcon'", ImageView.class);
    // The weight ruler must be a RulerView, and the two tab labels above must be
    // GradientColorTextView, or the type check fails for those ids.
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", RulerView.class);
    target.tvComplete1 = Utils.findRequiredViewAsType(source, R.id.tv_complete1, "field 'tvComplete1'", TextView.class);
    target.tvComplete2 = Utils.findRequiredViewAsType(source, R.id.tv_complete2, "field 'tvComplete2'", TextView.class);
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.ivMm = Utils.findRequiredViewAsType(source, R.id.iv_mm, "field 'ivMm'", ImageView.class);
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
    target.tvPetType = Utils.findRequiredViewAsType(source, R.id.tv_pet_type, "field 'tvPetType'", TextView.class);
    target.etPetName = Utils.findRequiredViewAsType(source, R.id.et_pet_name, "field 'etPetName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPetActivity target = this.target;
    // A second call finds target already null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the activity while
    // the local copy is still used below.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so code that runs
    // after unbind must not touch them.
    target.cvGg = null;
    target.cvMm = null;
    target.rlBirthday = null;
    target.tvBirthday = null;
    target.rlAddTag = null;
    target.tvTab2 = null;
    target.cvTab2 = null;
    target.tvTab1 = null;
    target.cvTab1 = null;
    target.llDog = null;
    target.llCat = null;
    target.llBird = null;
    target.llFish = null;
    target.llRabbit = null;
    target.ivBack = null;
    target.ivPetIcon = null;
    target.rulerWeight = null;
    target.tvComplete1 = null;
    target.tvComplete2 = null;
    target.ivGg = null;
    target.tvGg = null;
    target.ivMm = null;
    target.tvMm = null;
    target.tvPetType = null;
    target.etPetName = null;
  }
}
