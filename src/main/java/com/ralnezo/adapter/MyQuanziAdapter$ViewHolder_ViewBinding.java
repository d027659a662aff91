/*
 * Fills the view fields of a MyQuanziAdapter.ViewHolder from an inflated item view and clears them
 * on release. The ViewHolder constructor triggers this binding through ButterKnife.bind, so every
 * field is set before onBindViewHolder reads it. unbind clears the target reference first, so a
 * second call throws instead of nulling the fields twice.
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

import com.ralnezo.chongdu.R;

import pl.droidsonroids.gif.GifImageView;

public class MyQuanziAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyQuanziAdapter.ViewHolder target;

  /**
   * All fourteen lookups are required. If the item layout lacks any of these ids, or a view has a
   * different class, binding fails when the holder is constructed rather than later when it is
   * bound.
   */
  public MyQuanziAdapter$ViewHolder_ViewBinding(MyQuanziAdapter.ViewHolder target, View source) {
    this.target = target;

    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", ImageView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.tvParty = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'tvParty'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    // The checkbox id comes from the com.lsp resource class rather than the app's own R, so the
    // item layout must use that library's id for the checkbox.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyQuanziAdapter.ViewHolder target = this.target;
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
    target.ivLike = null;
    target.tvLikeNum = null;
    target.cvContent = null;
    target.imgPlay = null;
    target.checkbox = null;
  }
}
