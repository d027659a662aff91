/*
 * Connects the views of a DynamicDetailActivity layout to the activity's fields and sends clicks
 * on ten views to its single onViewClicked method. The constructor looks up each view by id under
 * a root view and casts it to the field's type. It also keeps every clickable view in a private
 * field, so that unbind can later detach the listener without looking the view up again. unbind
 * may run once after construction: it nulls the target, every bound field and every listener, and
 * a second call throws.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MZBannerView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private DynamicDetailActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners.
   */
  private View imgHeaderClick;

  private View tvFollowClick;

  private View cardGuanlianClick;

  private View tvCanYuClick;

  private View tvCommentClick;

  private View ivBackClick;

  private View llUserInfoClick;

  private View llLikeClick;

  private View llCommentBottomClick;

  private View imgRightClick;

  /**
   * Uses the window's decor view as the root, so each required id may sit anywhere in the
   * activity's window content.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing, or a view has the wrong type, Utils throws, and the description string
   * becomes part of the exception message; the strings have no other use.
   */
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click handler is looked up once, so the same instance is
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", ImageView.class);
    imgHeaderClick = view;
    // All ten listeners forward to the same onViewClicked, so that method has to branch on v's id
    // to tell the sources apart; ButterKnife's debouncing listener filters rapid repeated clicks
    // before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", SuperTextView.class);
    tvFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.card_guanlian, "field 'cardGuanlian' and method 'onViewClicked'");
    target.cardGuanlian = Utils.castView(view, R.id.card_guanlian, "field 'cardGuanlian'", CardView.class);
    cardGuanlianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgGuanlianHeader = Utils.findRequiredViewAsType(source, R.id.img_guanlian_header, "field 'imgGuanlianHeader'", ImageView.class);
    target.tvGuanlianPrice = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_price, "field 'tvGuanlianPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_canyu, "field 'tvCanYu' and method 'onViewClicked'");
    target.tvCanYu = Utils.castView(view, R.id.tv_canyu, "field 'tvCanYu'", TextView.class);
    tvCanYuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    // The next four views are not stored in activity fields; the reference kept here is the only
    // handle unbind has to clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_bottom, "method 'onViewClicked'");
    llCommentBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    imgRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; nulling it before the clearing below makes any later
    // call throw IllegalStateException.
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the bound views after unbind.
    target.imgHeader = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvFollow = null;
    target.banner = null;
    target.tvBannerNum = null;
    target.cardGuanlian = null;
    target.imgGuanlianHeader = null;
    target.tvGuanlianPrice = null;
    target.tvContent = null;
    target.tvCanYu = null;
    target.tvTime = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.tvComment = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvEmptyComment = null;

    // Each anonymous listener captures target, so removing it stops a surviving view from keeping
    // the activity reachable; the reference is dropped afterwards.
    imgHeaderClick.setOnClickListener(null);
    imgHeaderClick = null;
    tvFollowClick.setOnClickListener(null);
    tvFollowClick = null;
    cardGuanlianClick.setOnClickListener(null);
    cardGuanlianClick = null;
    tvCanYuClick.setOnClickListener(null);
    tvCanYuClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llUserInfoClick.setOnClickListener(null);
    llUserInfoClick = null;
    llLikeClick.setOnClickListener(null);
    llLikeClick = null;
    llCommentBottomClick.setOnClickListener(null);
    llCommentBottomClick = null;
    imgRightClick.setOnClickListener(null);
    imgRightClick = null;
  }
}
