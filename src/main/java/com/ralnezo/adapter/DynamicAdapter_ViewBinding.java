/*
 * Binds the views of one DynamicAdapter item layout onto the adapter's fields and later clears
 * them. The constructor looks up each id in the given source view, casts the view to the field's
 * type and stores it on the target; unbind nulls the same fields and drops the target reference.
 * The constructor must run before unbind, and unbind can succeed only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import pl.droidsonroids.gif.GifImageView;

public class DynamicAdapter_ViewBinding implements Unbinder {
  private DynamicAdapter target;

  /**
   * Each typed lookup throws if the id is absent from source or the view found is not of the
   * requested class, so a layout missing any of these thirteen views cannot be bound.
   */
  public DynamicAdapter_ViewBinding(DynamicAdapter target, View source) {
    this.target = target;

    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", ImageView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvTalkName = Utils.findRequiredViewAsType(source, R.id.tv_talk_name, "field 'tvTalkName'", SuperTextView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    // The checkbox id comes from the com.lsp R class rather than the app's own R, so the layout
    // must hold a view with that library id.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2 = null;
    target.gif = null;
    target.tvDesc = null;
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.llLike = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.cvContent = null;
    target.imgPlay = null;
    target.tvTalkName = null;
    target.imgTag = null;
    target.checkbox = null;
  }
}
