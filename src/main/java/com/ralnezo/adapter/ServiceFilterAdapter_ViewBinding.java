/*
 * Binds ServiceFilterAdapter's tvName and img to a row view, throwing if either id is missing or
 * has the wrong type. unbind nulls both fields, and a repeated call throws.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ServiceFilterAdapter_ViewBinding implements Unbinder {
    private ServiceFilterAdapter target;

    public ServiceFilterAdapter_ViewBinding(ServiceFilterAdapter target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        ServiceFilterAdapter target = this.target;
        // The constructor's target is nulled below, so only the first unbind passes this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.img = null;
    }
}
