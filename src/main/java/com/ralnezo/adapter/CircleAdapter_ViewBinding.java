/*
 * Connects CircleAdapter's @BindView fields to the views of one row: the constructor looks up each
 * id in the source view and assigns it to the matching field, and unbind clears those fields
 * again. ButterKnife.bind(this, view) in CircleAdapter.convert finds this class from the target's
 * class name plus _ViewBinding and constructs it. Its name and constructor signature must
 * therefore match the adapter. convert discards the returned Unbinder, so each new bind simply
 * overwrites the fields.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class CircleAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private CircleAdapter target;

  public CircleAdapter_ViewBinding(CircleAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or its view has a different
    // class, and the quoted field name appears in that error; every id here must therefore exist
    // in item_new_circle.
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", SuperTextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgGuanlianHeader = Utils.findRequiredViewAsType(source, R.id.img_guanlian_header, "field 'imgGuanlianHeader'", ImageView.class);
    target.tvGuanlianTitle = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_title, "field 'tvGuanlianTitle'", TextView.class);
    target.tvGuanlianPrice = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_price, "field 'tvGuanlianPrice'", TextView.class);
    target.llGuanlian = Utils.findRequiredViewAsType(source, R.id.ll_guanlian, "field 'llGuanlian'", LinearLayout.class);
    target.tvCanyu = Utils.findRequiredViewAsType(source, R.id.tv_canyu, "field 'tvCanyu'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    target.cardGif = Utils.findRequiredViewAsType(source, R.id.card_gif, "field 'cardGif'", CardView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", SuperTextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleAdapter target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the adapter no longer holds references to this
    // row's views.
    target.llUserInfo = null;
    target.tvFollow = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgGuanlianHeader = null;
    target.tvGuanlianTitle = null;
    target.tvGuanlianPrice = null;
    target.llGuanlian = null;
    target.tvCanyu = null;
    target.rvImg = null;
    target.imgGif = null;
    target.cardGif = null;
    target.tvAddress = null;
    target.tvComment = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.llComment = null;
    target.tvCommentNum = null;
  }
}
