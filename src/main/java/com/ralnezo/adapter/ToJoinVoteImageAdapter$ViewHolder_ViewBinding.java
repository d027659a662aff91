/*
 * Copies ivImage, rlContent and ivDel from an item view into a ToJoinVoteImageAdapter.ViewHolder,
 * and clears them again. Each lookup by id also checks the view's type. unbind nulls the fields
 * and fails if it is called a second time.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ToJoinVoteImageAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ToJoinVoteImageAdapter.ViewHolder target;

	public ToJoinVoteImageAdapter$ViewHolder_ViewBinding(ToJoinVoteImageAdapter.ViewHolder target, View source) {
		this.target = target;

		// If the id is missing or the view has another type, findRequiredViewAsType throws, and
		// the quoted text names the field in that error.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
		target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
		target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
	}

	@Override
	public void unbind() {
		ToJoinVoteImageAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivImage = null;
		target.rlContent = null;
		target.ivDel = null;
	}
}
