/*
 * Connects the views of a TalkDetailSubActivity layout to the activity's fields and sends clicks
 * on eight views to its single onViewClicked(View) handler, which can tell them apart by the view
 * passed in. The one-argument constructor looks views up from the activity window's decor view,
 * and the two-argument one from any root it is given. Each lookup is a required one through
 * ButterKnife's Utils, so binding throws when an id is missing or a view has the wrong type.
 * unbind may run only once after binding: it nulls the activity's view fields and detaches every
 * click listener.
 */
package com.ralnezo.ui.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class TalkDetailSubActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private TalkDetailSubActivity target;

  /**
   * Click views are held apart from the activity's fields so unbind can remove their listeners;
   * the back, comment and like rows have a listener here but no matching field on the activity.
   */
  private View imgRightClickView;

  private View rlGifClickView;

  private View tvLikeNumClickView;

  private View tvSendClickView;

  private View llCommentBottomClickView;

  private View ivBackClickView;

  private View llCommentClickView;

  private View llLikeClickView;

  public TalkDetailSubActivity_ViewBinding(TalkDetailSubActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TalkDetailSubActivity_ViewBinding(final TalkDetailSubActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables it, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gif, "field 'rlGif' and method 'onViewClicked'");
    target.rlGif = Utils.castView(view, R.id.rl_gif, "field 'rlGif'", CardView.class);
    rlGifClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    // The lookup is typed as TextView, so the activity's etContent field must accept a TextView.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_bottom, "field 'llCommentBottom' and method 'onViewClicked'");
    target.llCommentBottom = Utils.castView(view, R.id.ll_comment_bottom, "field 'llCommentBottom'", LinearLayout.class);
    llCommentBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound for clicks only; the activity holds no field for them, so unbind
    // only clears their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalkDetailSubActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // After this, any code in the activity that reads these view fields gets null.
    target.tvTitle = null;
    target.imgRight = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvImg = null;
    target.imgGif = null;
    target.rlGif = null;
    target.tvComment = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvEmptyComment = null;
    target.etContent = null;
    target.tvSend = null;
    target.llCommentBottom = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives the activity from keeping the activity reachable.
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    rlGifClickView.setOnClickListener(null);
    rlGifClickView = null;
    tvLikeNumClickView.setOnClickListener(null);
    tvLikeNumClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    llCommentBottomClickView.setOnClickListener(null);
    llCommentBottomClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llLikeClickView.setOnClickListener(null);
    llLikeClickView = null;
  }
}
