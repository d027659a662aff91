/*
 * Copies five views from an item view into TuiGuangPetAdapter's own fields, and clears them again.
 * Each lookup by id also checks the view's type. Because the adapter's convert calls
 * ButterKnife.bind on every row, a new binding is built per row. Each one points the same adapter
 * fields at that row's views. unbind nulls all five fields and fails on a second call.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class TuiGuangPetAdapter_ViewBinding implements Unbinder {
	private TuiGuangPetAdapter target;

	public TuiGuangPetAdapter_ViewBinding(TuiGuangPetAdapter target, View source) {
		this.target = target;

		// A missing id or a wrong view type makes the lookup throw, and the quoted text names the
		// field in that error.
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		// The promote button is looked up as a SuperTextView, so the view with this id in the
		// layout must be one.
		target.tvTuiGuang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'tvTuiGuang'", SuperTextView.class);
	}

	@Override
	public void unbind() {
		TuiGuangPetAdapter target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img = null;
		target.tvTitle = null;
		target.tvDes = null;
		target.tvPrice = null;
		target.tvTuiGuang = null;
	}
}
