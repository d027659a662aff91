/*
 * Fills a MyAdapter.ViewHolder with the seventeen views of one pet card and later empties those
 * fields again. The constructor looks up each view by id under the given root view and stores it,
 * cast to its declared type, on the holder. unbind nulls the same fields and clears the stored
 * holder, so each binding can be released once.
 */
package com.ralnezo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after the first unbind, and that null is what the guard in
   * unbind checks.
   */
  private MyAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a root view lacking any of these ids, or holding a view of
   * another class under one of them, makes construction fail with an exception whose message
   * carries the quoted field description.
   */
  @UiThread
  public MyAdapter$ViewHolder_ViewBinding(MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvPetType = Utils.findRequiredViewAsType(source, R.id.tv_pet_type, "field 'tvPetType'", TextView.class);
    target.tvPetTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pet_type_name, "field 'tvPetTypeName'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvJueyu = Utils.findRequiredViewAsType(source, R.id.tv_jueyu, "field 'tvJueyu'", TextView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    // The two tag text views must be GradientColorTextView instances in the layout; a plain
    // TextView under these ids fails the typed lookup.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", GradientColorTextView.class);
    target.cvTag1 = Utils.findRequiredViewAsType(source, R.id.cv_tag1, "field 'cvTag1'", CardView.class);
    target.ivTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag2, "field 'ivTag2'", ImageView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", GradientColorTextView.class);
    target.cvTag2 = Utils.findRequiredViewAsType(source, R.id.cv_tag2, "field 'cvTag2'", CardView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivPetIcon = Utils.findRequiredViewAsType(source, R.id.iv_pet_icon, "field 'ivPetIcon'", ImageView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
  }

  /**
   * Can be called only once: the first call drops the holder reference and nulls all seventeen
   * view fields, and a second call throws IllegalStateException. Overrides must call this method,
   * as required by CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call reaches the guard above and
    // throws.
    this.target = null;

    target.tvPetName = null;
    target.ivSex = null;
    target.tvPetType = null;
    target.tvPetTypeName = null;
    target.tvLikeNum = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvJueyu = null;
    target.ivTag1 = null;
    target.tvTag1 = null;
    target.cvTag1 = null;
    target.ivTag2 = null;
    target.tvTag2 = null;
    target.cvTag2 = null;
    target.llContent = null;
    target.ivPetIcon = null;
    target.tvCurrentPage = null;
  }
}
