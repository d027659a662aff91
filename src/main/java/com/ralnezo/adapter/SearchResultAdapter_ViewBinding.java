/*
 * Connects SearchResultAdapter's annotated view fields to a row view and later clears them. The
 * constructor looks up each id in source and casts it, throwing if an id is absent or has the
 * wrong type. unbind nulls the same fields, and a second call throws. Every ButterKnife.bind call
 * in the adapter's convert creates a new instance, and each instance points the shared fields at
 * that call's row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class SearchResultAdapter_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the adapter. It becomes null after unbind, which is how a
     * repeated call is detected.
     */
    private SearchResultAdapter target;

    public SearchResultAdapter_ViewBinding(SearchResultAdapter target, View source) {
        this.target = target;

        // The quoted description goes into the exception message when the id is not found in
        // source.
        target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
        target.imgPetType = Utils.findRequiredViewAsType(source, R.id.img_pet_type, "field 'imgPetType'", ImageView.class);
        target.tvFlashSale = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale, "field 'tvFlashSale'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llFlashSale = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale, "field 'llFlashSale'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling the field before clearing the views makes any later
        // unbind fail at the null check.
        SearchResultAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields set by the constructor are cleared here, so adding a bound view means
        // updating both places.
        target.ivPet = null;
        target.imgPetType = null;
        target.tvFlashSale = null;
        target.tvTime = null;
        target.llFlashSale = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.llContent = null;
    }
}
