/*
 * Connects MyAdoptReleaseAdapter's view fields to the views inside a given root view, and later
 * clears them. The constructor fills every field at once from the source view, and unbind releases
 * them. unbind may run only once per binding: it drops its reference to the target, so a second
 * call finds it null and throws.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MyAdoptReleaseAdapter_ViewBinding implements Unbinder {
  private MyAdoptReleaseAdapter target;

  /**
   * Each lookup searches source by id. The typed lookups also cast to the field's class, so a
   * missing view or a view of another class makes binding fail. The layout must therefore contain
   * all ten ids.
   */
  public MyAdoptReleaseAdapter_ViewBinding(MyAdoptReleaseAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tv_apply_people, "field 'tvApplyPeople'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvYm = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tvYm'", SuperTextView.class);
    target.tvQc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvQc'", SuperTextView.class);
    target.tvJy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tvJy'", SuperTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
  }

  /**
   * Nulling every field stops the target from holding the views after release.
   */
  @Override
  public void unbind() {
    MyAdoptReleaseAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvApplyPeople = null;
    target.tvDes = null;
    target.tvContent = null;
    target.tvYm = null;
    target.tvQc = null;
    target.tvJy = null;
    target.viewLine = null;
    target.tvDel = null;
  }
}
