/*
 * Looks up the views of a circle post row inside a source view, stores them in the matching fields
 * of a FollowCircleAdapter, and releases them on unbind. The constructor fills every field in one
 * pass, and each lookup checks that the view exists and casts it to the declared type. unbind
 * works only once: it drops the adapter reference first, so a second call fails, and then nulls
 * each field so the adapter no longer holds the views.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MZBannerView;

public class FollowCircleAdapter_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private FollowCircleAdapter target;

  /**
   * source must contain every listed id with a view of the listed class. findRequiredViewAsType
   * throws IllegalStateException, naming the field from the quoted description, when a view is
   * absent or has the wrong type. So a layout change that drops or renames any of these ids fails
   * here rather than later in the adapter.
   */
  public FollowCircleAdapter_ViewBinding(FollowCircleAdapter target, View source) {
    this.target = target;

    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Two parallel groups, each a header image, a price text and a card, are bound from ids that
    // differ only by the trailing 2.
    target.imgGuanlianHeader = Utils.findRequiredViewAsType(source, R.id.img_guanlian_header, "field 'imgGuanlianHeader'", ImageView.class);
    target.tvGuanlianPrice = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_price, "field 'tvGuanlianPrice'", TextView.class);
    target.cardGuanlian = Utils.findRequiredViewAsType(source, R.id.card_guanlian, "field 'cardGuanlian'", CardView.class);
    target.imgGuanlianHeader2 = Utils.findRequiredViewAsType(source, R.id.img_guanlian_header2, "field 'imgGuanlianHeader2'", ImageView.class);
    target.tvGuanlianPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_price2, "field 'tvGuanlianPrice2'", TextView.class);
    target.cardGuanlian2 = Utils.findRequiredViewAsType(source, R.id.card_guanlian2, "field 'cardGuanlian2'", CardView.class);
    target.tvCanyu = Utils.findRequiredViewAsType(source, R.id.tv_canyu, "field 'tvCanyu'", TextView.class);
    target.relImg = Utils.findRequiredViewAsType(source, R.id.rel_img, "field 'relImg'", RelativeLayout.class);
    // The banner and its counter are library widget types, so these ids in the layout must use
    // exactly those classes or the cast in the lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", SuperTextView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    target.cardGif = Utils.findRequiredViewAsType(source, R.id.card_gif, "field 'cardGif'", CardView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowCircleAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfo = null;
    target.tvShare = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgGuanlianHeader = null;
    target.tvGuanlianPrice = null;
    target.cardGuanlian = null;
    target.imgGuanlianHeader2 = null;
    target.tvGuanlianPrice2 = null;
    target.cardGuanlian2 = null;
    target.tvCanyu = null;
    target.relImg = null;
    target.banner = null;
    target.tvBannerNum = null;
    target.imgGif = null;
    target.cardGif = null;
    target.tvAddress = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.tvCommentNum = null;
  }
}
