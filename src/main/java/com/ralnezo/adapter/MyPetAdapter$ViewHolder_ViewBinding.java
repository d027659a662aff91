/*
 * Connects each annotated view field of MyPetAdapter.ViewHolder to its view in an inflated row,
 * and disconnects them again. ButterKnife.bind(holder, itemView) finds this class from the
 * holder's class name plus "_ViewBinding" and runs its constructor, which fills all eleven fields.
 * unbind later nulls the same fields. The binding's only state is the holder reference, which is
 * what lets unbind detect a second call.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.ralnezo.widget.GradientColorTextView;

public class MyPetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, so a non-null value means the
   * bindings are still live.
   */
  private MyPetAdapter.ViewHolder target;

  @UiThread
  public MyPetAdapter$ViewHolder_ViewBinding(MyPetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // absent, or the view has another type, it throws, and the quoted field text names the culprit
    // in that message. Every view of the holder must therefore exist in the row layout.
    target.ivPetIcon = Utils.findRequiredViewAsType(source, R.id.iv_pet_icon, "field 'ivPetIcon'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.tvPetType = Utils.findRequiredViewAsType(source, R.id.tv_pet_type, "field 'tvPetType'", TextView.class);
    target.tvPetTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pet_type_name, "field 'tvPetTypeName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvJueyu = Utils.findRequiredViewAsType(source, R.id.tv_jueyu, "field 'tvJueyu'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", GradientColorTextView.class);
    target.cvTag1 = Utils.findRequiredViewAsType(source, R.id.cv_tag1, "field 'cvTag1'", CardView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", GradientColorTextView.class);
    target.cvTag2 = Utils.findRequiredViewAsType(source, R.id.cv_tag2, "field 'cvTag2'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local first because the field is cleared before the holder's
    // views are nulled.
    MyPetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the check above and
    // throws instead of running twice.
    this.target = null;

    // Dropping the references leaves the holder without views. Any access after this point finds
    // null.
    target.ivPetIcon = null;
    target.tvPetName = null;
    target.tvPetType = null;
    target.tvPetTypeName = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvJueyu = null;
    target.tvTag1 = null;
    target.cvTag1 = null;
    target.tvTag2 = null;
    target.cvTag2 = null;
  }
}
