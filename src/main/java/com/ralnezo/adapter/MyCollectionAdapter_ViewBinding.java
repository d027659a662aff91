/*
 * Binds eleven child views of a MyCollectionAdapter row into that adapter's fields, and later
 * clears them. Each view is looked up with Utils.findRequiredViewAsType, which throws if an id is
 * missing or has the wrong type. The checkbox id comes from com.lsp.R, and all the other ids come
 * from the app's R class.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class MyCollectionAdapter_ViewBinding implements Unbinder {
    /**
     * Adapter whose fields this binding fills; unbind sets it to null to mark the binding as
     * cleared.
     */
    private MyCollectionAdapter target;

    /**
     * The layout passed as source must contain all eleven ids, because every lookup is required.
     */
    public MyCollectionAdapter_ViewBinding(MyCollectionAdapter target, View source) {
        this.target = target;

        target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.imgHdj = Utils.findRequiredViewAsType(source, R.id.img_hdj, "field 'imgHdj'", ImageView.class);
        target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
        target.imgShopType = Utils.findRequiredViewAsType(source, R.id.img_shop_type, "field 'imgShopType'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvBaoYou = Utils.findRequiredViewAsType(source, R.id.tv_baoyou, "field 'tvBaoYou'", SuperTextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before the views are released, so a second unbind throws
        // IllegalStateException instead of clearing twice.
        MyCollectionAdapter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases each view reference held by the adapter.
        target.relContent = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.fl = null;
        target.tvPrice = null;
        target.imgHdj = null;
        target.llShopName = null;
        target.imgShopType = null;
        target.tvShopName = null;
        target.tvBaoYou = null;
        target.checkbox = null;
    }
}
