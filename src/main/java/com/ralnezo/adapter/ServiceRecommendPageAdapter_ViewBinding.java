/*
 * Links a ServiceRecommendPageAdapter to the nine views of one row. The constructor looks up each
 * id inside source with its expected type and assigns the result to the adapter's field. unbind
 * nulls all nine fields and the stored target, and it throws if the bindings were already cleared.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class ServiceRecommendPageAdapter_ViewBinding implements Unbinder {
  private ServiceRecommendPageAdapter target;

  public ServiceRecommendPageAdapter_ViewBinding(ServiceRecommendPageAdapter target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so their order here does not have to follow the
    // order in which the fields are declared.
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgHdj = Utils.findRequiredViewAsType(source, R.id.img_hdj, "field 'imgHdj'", ImageView.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    target.imgShopType = Utils.findRequiredViewAsType(source, R.id.img_shop_type, "field 'imgShopType'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRecommendPageAdapter target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relContent = null;
    target.ivPet = null;
    target.tvTitle = null;
    target.fl = null;
    target.tvPrice = null;
    target.imgHdj = null;
    target.llShopName = null;
    target.imgShopType = null;
    target.tvShopName = null;
  }
}
