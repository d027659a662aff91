/*
 * Binds the service detail screen's views by resource id into fields of ServiceDetailActivity and
 * routes nine clickable views to its single onViewClicked(View), which must tell them apart by
 * view id. Twenty-six views are stored in fields. img_like and tv_buy are both stored and
 * clickable, while back, share, all-comments, user info, enter-shop, chat and service only get
 * listeners. The constructor must run after the activity's layout is set, because every lookup is
 * required and a missing id or a view of the wrong type throws. unbind undoes both halves and may
 * run only once.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnezo.widget.banner.ImageVideoBanner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

/**
 * Holds the activity plus one reference per clickable view, because a listener cannot be removed
 * later without the view it was put on.
 */
public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here means the bindings are already
   * cleared.
   */
  private ServiceDetailActivity target;

  /**
   * Each of these nine keeps a view that got a listener, so unbind can detach it; img_like and
   * tv_buy are kept here even though the activity also holds them.
   */
  private View imgBackView;
  private View imgLikeView;
  private View tvShareView;
  private View tvAllCommentView;
  private View llUserInfoView;
  private View tvEnterShopView;
  private View tvChatView;
  private View tvServiceView;
  private View tvBuyView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   */
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each anonymous listener below captures target, so the views hold a reference to the activity
   * until unbind clears their listeners.
   */
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.petRlTitle = Utils.findRequiredViewAsType(source, R.id.pet_rl_title, "field 'petRlTitle'", RelativeLayout.class);
    // Looked up once as a plain View and then cast, so the same instance serves as the field and
    // as the click source; the description string names both in the exception message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    // DebouncingOnClickListener drops further clicks on any view it guards until the main thread
    // posts its re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a view of another class than the one given
    // throws here instead of failing later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageVideoBanner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tvUseType'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.cardComment = Utils.findRequiredViewAsType(source, R.id.card_comment, "field 'cardComment'", CardView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.imgCommentHeader = Utils.findRequiredViewAsType(source, R.id.img_comment_header, "field 'imgCommentHeader'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // The buy button, like img_like, is fetched once and used both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field; only the listener ties it to the activity, and the view is kept solely so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onViewClicked'");
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'onViewClicked'");
    tvEnterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; afterwards the activity's view fields are null and these views no
   * longer call it.
   */
  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binder stops referring to the activity as soon as unbinding
    // starts.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; activity
    // code that touches them after this gets a NullPointerException.
    target.petRlTitle = null;
    target.imgLike = null;
    target.scrollView = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvTypeName = null;
    target.tvUseType = null;
    target.tvValidTime = null;
    target.tvReturn = null;
    target.imgHeader = null;
    target.tvMerchantName = null;
    target.tvRating = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.cardComment = null;
    target.tvCommentNum = null;
    target.imgCommentHeader = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
    target.tvDes = null;
    target.rvImg = null;
    target.tvBuy = null;

    // Removing each listener breaks the view-to-activity reference the anonymous classes created;
    // the order of these removals does not matter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvEnterShopView.setOnClickListener(null);
    tvEnterShopView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
