/*
 * Binds SearchStoreAdapterV2's ivIcon, tvName and tvCity to a row view, and each lookup throws if
 * its id is missing or has the wrong type. unbind clears the three fields and throws if bindings
 * were already cleared.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class SearchStoreAdapterV2_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which is how a repeated unbind is detected.
     */
    private SearchStoreAdapterV2 target;

    public SearchStoreAdapterV2_ViewBinding(SearchStoreAdapterV2 target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied and nulled first, so the fields are cleared exactly once.
        SearchStoreAdapterV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvCity = null;
    }
}
