/*
 * Connects all 23 annotated view fields of RecommendMerchantAdapter2 to their views inside a given
 * row, and sets them back to null on unbind. Construction looks up every field by id and class, so
 * the row layout must contain each id with a matching view type or the constructor throws. unbind
 * can succeed only once per binding.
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

public class RecommendMerchantAdapter2_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind, and that null marks the binding as already cleared.
   */
  private RecommendMerchantAdapter2 target;

  /**
   * Each lookup throws an exception that names the field if its id is missing from source or the
   * view found is not of the requested class. Binding stops at the first such failure.
   */
  public RecommendMerchantAdapter2_ViewBinding(RecommendMerchantAdapter2 target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three tag views must be SuperTextView instances in the layout, not plain TextViews, or
    // the lookup fails.
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", SuperTextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", SuperTextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", SuperTextView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", ImageView.class);
    target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.tvPetPrice = Utils.findRequiredViewAsType(source, R.id.tv_pet_price, "field 'tvPetPrice'", TextView.class);
    target.tvPetOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_pet_old_price, "field 'tvPetOldPrice'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.imgProductType = Utils.findRequiredViewAsType(source, R.id.img_product_type, "field 'imgProductType'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_old_price, "field 'tvProductOldPrice'", TextView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'imgService'", ImageView.class);
    target.imgServiceType = Utils.findRequiredViewAsType(source, R.id.img_service_type, "field 'imgServiceType'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    // These three containers are the cards whose visibility and click listeners the adapter
    // changes on every bind.
    target.llPet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // repeated call therefore sees null and throws instead of clearing twice.
    RecommendMerchantAdapter2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null so that the adapter no longer holds references to the row's views
    // after unbinding.
    target.imgHeader = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvPet = null;
    target.tvProduct = null;
    target.tvService = null;
    target.imgPet = null;
    target.imgPetType = null;
    target.tvPetName = null;
    target.tvPetPrice = null;
    target.tvPetOldPrice = null;
    target.imgProduct = null;
    target.imgProductType = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductOldPrice = null;
    target.imgService = null;
    target.imgServiceType = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.llPet = null;
    target.llProduct = null;
    target.llService = null;
  }
}
