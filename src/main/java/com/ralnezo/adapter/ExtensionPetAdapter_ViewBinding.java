/*
 * Finds the twelve views of a released-pet row by id and stores them on the ExtensionPetAdapter
 * fields that convert writes to. unbind clears the same fields and drops the target. The
 * constructor must run before unbind, which can succeed only once.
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

public class ExtensionPetAdapter_ViewBinding implements Unbinder {
  private ExtensionPetAdapter target;

  public ExtensionPetAdapter_ViewBinding(ExtensionPetAdapter target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException when the id is missing or the view has
    // another class, so the layout must supply every one of these views.
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTuiGuang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tvTuiGuang'", SuperTextView.class);
    target.tvShangXia = Utils.findRequiredViewAsType(source, R.id.tv_shang_xia, "field 'tvShangXia'", SuperTextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewLine is declared as a plain View, so it is fetched without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionPetAdapter target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.imgPetType = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvTuiGuang = null;
    target.tvShangXia = null;
    target.tvDel = null;
    target.llBottom = null;
    target.viewLine = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
  }
}
