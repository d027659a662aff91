/*
 * Connects each @BindView field of MyReleasePetAdapter to the matching view under a row's root,
 * and clears them on unbind. The constructor looks up every id through ButterKnife's Utils, which
 * requires the view to be present with the declared type. The quoted field name is used in the
 * error raised when a view is missing. unbind is allowed only once per binding, because it drops
 * the target reference first.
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

public class MyReleasePetAdapter_ViewBinding implements Unbinder {
  private MyReleasePetAdapter target;

  public MyReleasePetAdapter_ViewBinding(MyReleasePetAdapter target, View source) {
    this.target = target;

    // Each lookup here fails if the row layout lacks the id, so every id listed must exist in the
    // layout the adapter inflates.
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", SuperTextView.class);
    target.tvShangXia = Utils.findRequiredViewAsType(source, R.id.tv_shang_xia, "field 'tvShangXia'", SuperTextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewLine is a plain View, so no type cast is requested.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
    target.tvTuiguang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tvTuiguang'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    MyReleasePetAdapter target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the adapter.
    target.ivPet = null;
    target.imgPetType = null;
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
