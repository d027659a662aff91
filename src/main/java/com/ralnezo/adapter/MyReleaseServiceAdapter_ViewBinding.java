/*
 * Connects the view fields of MyReleaseServiceAdapter to views inside a row view, and clears them
 * again. The constructor looks up each id in source and stores the result in the target's field.
 * unbind sets every field back to null and works only once.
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

public class MyReleaseServiceAdapter_ViewBinding implements Unbinder {
  private MyReleaseServiceAdapter target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the requested class. The quoted field name is used in that error message.
   */
  public MyReleaseServiceAdapter_ViewBinding(MyReleaseServiceAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", SuperTextView.class);
    target.tvShangXia = Utils.findRequiredViewAsType(source, R.id.tv_shang_xia, "field 'tvShangXia'", SuperTextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewLine is looked up as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
    target.tvTuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tvTuiguang'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    MyReleaseServiceAdapter target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvEdit = null;
    target.tvShangXia = null;
    target.tvDel = null;
    target.llBottom = null;
    target.viewLine = null;
    target.tvRemark = null;
    target.tvRemark2 = null;
    target.tvTuiguang = null;
  }
}
