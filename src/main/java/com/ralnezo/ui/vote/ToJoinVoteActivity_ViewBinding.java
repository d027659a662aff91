/*
 * Wires the six view fields of `ToJoinVoteActivity` to views found by id under a root view, and
 * clears them again on `unbind`. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.ralnezo.ui.vote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ToJoinVoteActivity_ViewBinding implements Unbinder {
  private ToJoinVoteActivity target;

  public ToJoinVoteActivity_ViewBinding(ToJoinVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToJoinVoteActivity_ViewBinding(ToJoinVoteActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is missing or the view is of another type; the
    // quoted field name is used in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ToJoinVoteActivity target = this.target;
    // A second `unbind` finds `target` already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer
    // points at the activity.
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.etPhone = null;
    target.rvImage = null;
    target.etContent = null;
    target.tvSubmit = null;
  }
}
