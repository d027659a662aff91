/*
 * Fills the img and tvName fields of a ServiceRecommendMerchantAdapter from one cell's views, and
 * clears both fields when unbind is called.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ServiceRecommendMerchantAdapter_ViewBinding implements Unbinder {
  private ServiceRecommendMerchantAdapter target;

  public ServiceRecommendMerchantAdapter_ViewBinding(ServiceRecommendMerchantAdapter target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRecommendMerchantAdapter target = this.target;
    // A repeated unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
  }
}
