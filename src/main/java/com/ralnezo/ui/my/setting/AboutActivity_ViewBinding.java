/*
 * Wires AboutActivity's annotated fields to views in a layout. The one-argument constructor uses
 * the activity's decor view as the source. The two-argument constructor finds each view by id,
 * checks its type and stores it in the matching field. unbind clears every field and the stored
 * target, so a second unbind throws.
 */
package com.ralnezo.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // By default views are searched in the whole window, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another class, and the
    // quoted field name appears in that error.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'tv_version'", TextView.class);
    target.rl_checkver = Utils.findRequiredViewAsType(source, R.id.about_rl_checkver, "field 'rl_checkver'", RelativeLayout.class);
    target.rl_introduction = Utils.findRequiredViewAsType(source, R.id.about_rl_introduction, "field 'rl_introduction'", RelativeLayout.class);
    target.rl_agreement = Utils.findRequiredViewAsType(source, R.id.about_rl_agreement, "field 'rl_agreement'", RelativeLayout.class);
    target.rel_ys = Utils.findRequiredViewAsType(source, R.id.rel_ys, "field 'rel_ys'", RelativeLayout.class);
    target.rel_zz = Utils.findRequiredViewAsType(source, R.id.rel_zz, "field 'rel_zz'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.aboutRlQuestion = Utils.findRequiredViewAsType(source, R.id.about_rl_question, "field 'aboutRlQuestion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target first makes a repeat unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.rl_checkver = null;
    target.rl_introduction = null;
    target.rl_agreement = null;
    target.rel_ys = null;
    target.rel_zz = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.aboutRlQuestion = null;
  }
}
