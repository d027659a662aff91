/*
 * Binds SearchResultFilterAdapter's tvName and img to a row view, throwing if either id is missing
 * or has the wrong type. unbind nulls both fields, and a second call throws.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class SearchResultFilterAdapter_ViewBinding implements Unbinder {
    private SearchResultFilterAdapter target;

    public SearchResultFilterAdapter_ViewBinding(SearchResultFilterAdapter target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchResultFilterAdapter target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind is caught by this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.img = null;
    }
}
