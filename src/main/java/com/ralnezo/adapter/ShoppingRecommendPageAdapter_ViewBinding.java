/*
 * Looks up the ten views of a recommended-product card by id and writes them into
 * ShoppingRecommendPageAdapter's fields; unbind clears the same fields and the target. Each
 * findRequiredViewAsType call throws if its id is missing from the source view or the view found
 * is not of the named class, and the message names the field, such as 'tvBaoYou'. The adapter
 * binds again on every convert, so each new binding overwrites the fields set by the one before.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class ShoppingRecommendPageAdapter_ViewBinding implements Unbinder {
  private ShoppingRecommendPageAdapter target;

  public ShoppingRecommendPageAdapter_ViewBinding(ShoppingRecommendPageAdapter target,
      View source) {
    this.target = target;

    // Lookups are independent of each other, but one that throws stops every later field from
    // being set.
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivPet'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgHdj = Utils.findRequiredViewAsType(source, R.id.img_hdj, "field 'imgHdj'", ImageView.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    target.imgShopType = Utils.findRequiredViewAsType(source, R.id.img_shop_type, "field 'imgShopType'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBaoYou = Utils.findRequiredViewAsType(source, R.id.tv_baoyou, "field 'tvBaoYou'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ShoppingRecommendPageAdapter target = this.target;
    // unbind works once: target is nulled just below, so a second call throws here.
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
    target.tvBaoYou = null;
  }
}
