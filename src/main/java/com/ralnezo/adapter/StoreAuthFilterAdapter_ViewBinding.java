/*
 * Copies three views from a row view into a StoreAuthFilterAdapter's tvName, img and ll fields,
 * and clears them again. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls the same fields and may run only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class StoreAuthFilterAdapter_ViewBinding implements Unbinder {
	private StoreAuthFilterAdapter target;

	public StoreAuthFilterAdapter_ViewBinding(StoreAuthFilterAdapter target, View source) {
		this.target = target;

		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		StoreAuthFilterAdapter target = this.target;
		// A second unbind fails here, because the first call set target to null before clearing
		// the fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvName = null;
		target.img = null;
		target.ll = null;
	}
}
