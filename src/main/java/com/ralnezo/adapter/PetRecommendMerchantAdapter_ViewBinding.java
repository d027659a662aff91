/*
 * Sets and clears the ll, img and tvName fields of PetRecommendMerchantAdapter from a merchant
 * row; convert builds one through ButterKnife.bind each time it binds a row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetRecommendMerchantAdapter_ViewBinding implements Unbinder {
  private PetRecommendMerchantAdapter target;

  public PetRecommendMerchantAdapter_ViewBinding(PetRecommendMerchantAdapter target, View source) {
    this.target = target;

    // Each lookup throws if item_merchant_recommend has no view with this id or the view has
    // another type, so the layout must keep all three ids.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PetRecommendMerchantAdapter target = this.target;
    // target is cleared before the fields, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img = null;
    target.tvName = null;
  }
}
