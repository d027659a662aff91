/*
 * Connects each view field of a ProductCommentsAdapter.ViewHolder to its view in an inflated
 * comment row, and later clears those fields. The constructor looks up every field by resource id
 * inside the source view and stores the holder as target. unbind takes that target, nulls the
 * reference and then nulls every field the constructor set. The constructor must run before
 * unbind, and unbind works only once per instance.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.willy.ratingbar.BaseRatingBar;

public class ProductCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ProductCommentsAdapter.ViewHolder target;

  public ProductCommentsAdapter$ViewHolder_ViewBinding(ProductCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the quoted
    // field when the id is absent from source or the view is not of the given class, so the item
    // layout must hold all seventeen ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'tvInform'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    target.tvAddCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_add_comment_content, "field 'tvAddCommentContent'", TextView.class);
    target.llAddComment = Utils.findRequiredViewAsType(source, R.id.ll_add_comment, "field 'llAddComment'", LinearLayout.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.tv_browser, "field 'tvBrowser'", TextView.class);
    target.ivCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_comment_like, "field 'ivCommentLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductCommentsAdapter.ViewHolder target = this.target;
    // A second call on the same instance fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes the check above reject any
    // later call.
    this.target = null;

    target.ivIcon = null;
    target.tvUsername = null;
    target.tvCommentTime = null;
    target.tvInform = null;
    target.tvProductTitle = null;
    target.simpleRatingBar = null;
    target.rvImage = null;
    target.tvCommentContent = null;
    target.tvDays = null;
    target.rvAddImage = null;
    target.tvAddCommentContent = null;
    target.llAddComment = null;
    target.tvBrowser = null;
    target.ivCommentLike = null;
    target.tvLike = null;
    target.llLike = null;
    target.llComment = null;
  }
}
