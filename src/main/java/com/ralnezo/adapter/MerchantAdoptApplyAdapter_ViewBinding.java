/*
 * Fills a MerchantAdoptApplyAdapter's view fields from a row view and clears them on unbind; the
 * ButterKnife.bind call in convert creates one of these for each converted row, pointing the
 * adapter's fields at that row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantAdoptApplyAdapter_ViewBinding implements Unbinder {
  private MerchantAdoptApplyAdapter target;

  public MerchantAdoptApplyAdapter_ViewBinding(MerchantAdoptApplyAdapter target, View source) {
    this.target = target;

    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // viewLine only has to exist, with no type check, because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The tv_del view fills tvButton and must be a SuperTextView.
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvButton'", SuperTextView.class);
    target.tvHadAdopt = Utils.findRequiredViewAsType(source, R.id.tv_had_adopt, "field 'tvHadAdopt'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantAdoptApplyAdapter target = this.target;
    // Only the first unbind clears the fields; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPet = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvZy = null;
    target.tvContent = null;
    target.viewLine = null;
    target.tvButton = null;
    target.tvHadAdopt = null;
  }
}
