/*
 * Binds ServiceMerchantPageAdapter's nine annotated fields, including the rating bar, the three
 * tag views and the inner RecyclerView, to a row view. Each lookup throws if its id is missing or
 * has the wrong type, and the quoted description appears in that message. unbind clears the same
 * nine fields once and throws on a second call. The three views the adapter reads through the
 * holder are not handled here.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.willy.ratingbar.BaseRatingBar;

public class ServiceMerchantPageAdapter_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the adapter; null afterwards.
     */
    private ServiceMerchantPageAdapter target;

    public ServiceMerchantPageAdapter_ViewBinding(ServiceMerchantPageAdapter target, View source) {
        this.target = target;

        // The class passed to each lookup must match the view in the layout, or the cast fails and
        // the constructor throws.
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", SuperTextView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", SuperTextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", SuperTextView.class);
        target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'rvServiceList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and nulled before the fields are cleared, so a repeated
        // unbind fails the null check instead of clearing twice.
        ServiceMerchantPageAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHeader = null;
        target.tvType = null;
        target.tvTitle = null;
        target.ratingBar = null;
        target.tvAddress = null;
        target.tvPet = null;
        target.tvProduct = null;
        target.tvService = null;
        target.rvServiceList = null;
    }
}
