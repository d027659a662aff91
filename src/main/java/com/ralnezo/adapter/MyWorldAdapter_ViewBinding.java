/*
 * Fills the fourteen @BindView fields that MyWorldAdapter declares on itself with views found
 * under a row's item view, and clears them again. MyWorldAdapter.convert calls
 * ButterKnife.bind(this, itemView) for each row. Each call builds a new instance of this class,
 * which overwrites the adapter's fields so they point at that row. unbind nulls the same fields
 * and refuses a second call.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import pl.droidsonroids.gif.GifImageView;

public class MyWorldAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields were last set by this instance. It is null once unbind has run.
   */
  private MyWorldAdapter target;

  @UiThread
  public MyWorldAdapter_ViewBinding(MyWorldAdapter target, View source) {
    this.target = target;

    // Each id must be present under source with the stated type; otherwise the lookup throws,
    // naming the quoted field. The lookups run in sequence, so the first missing view stops the
    // constructor with the earlier fields already assigned.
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
  @CallSuper
  public void unbind() {
    // The adapter reference is read into a local first because the field is cleared before the
    // view fields are nulled.
    MyWorldAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    // After this point the adapter holds no row views until the next bind reassigns them.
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
