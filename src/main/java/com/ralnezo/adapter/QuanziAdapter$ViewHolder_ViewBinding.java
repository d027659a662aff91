/*
 * Fills the view fields of a QuanziAdapter.ViewHolder from an inflated row and clears them again.
 * The constructor looks up each view by its resource id in the given source view and assigns it to
 * the matching holder field. unbind nulls every field and drops the holder reference.
 * ButterKnife.bind in the holder's constructor finds this class by name, so the name must stay the
 * holder's binary name followed by _ViewBinding.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import pl.droidsonroids.gif.GifImageView;

public class QuanziAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a null value marks the binding as cleared.
   */
  private QuanziAdapter.ViewHolder target;

  public QuanziAdapter$ViewHolder_ViewBinding(QuanziAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted string names the field in that message.
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", ImageView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.tvParty = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'tvParty'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuanziAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2 = null;
    target.gif = null;
    target.tvParty = null;
    target.tvDesc = null;
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.llLike = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.cvContent = null;
    target.imgPlay = null;
  }
}
