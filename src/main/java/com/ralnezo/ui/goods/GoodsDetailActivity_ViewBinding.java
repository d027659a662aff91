/*
 * Connects the product detail screen, GoodsDetailActivity, to its layout. The constructor resolves
 * every required view by id, including the image and video banner, the countdown view, the comment
 * and image lists and the scroll view, and stores each one in the activity's fields. Fourteen
 * views get debounced click listeners that all forward to the activity's one onViewClicked. The
 * binding keeps its own reference to each of those clickable views, since several have no activity
 * field, so that unbind can later strip the listeners. unbind must be called exactly once: it
 * nulls the activity's view fields and then detaches and drops the stored views.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.banner.ImageVideoBanner;
import com.ralnezo.widget.countdown.CountDownView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; the anonymous listeners capture the
   * constructor parameter instead, so they keep the activity reachable until they are removed.
   */
  private GoodsDetailActivity target;

  /**
   * The following fields exist only for unbind, one per clickable view. img_back, tv_add_car,
   * tv_buy, tv_all_comment, tv_share, tv_chat, tv_service, tv_enter_shop and ll_user_info have no
   * activity field, so these are the only references kept to them.
   */
  private View viewImgLike;

  private View viewTvAllSpec;

  private View viewLlHadSelectSpec;

  private View viewLlParameter;

  private View viewLlAddress;

  private View viewImgBack;

  private View viewTvAddCar;

  private View viewTvBuy;

  private View viewTvAllComment;

  private View viewTvShare;

  private View viewTvChat;

  private View viewTvService;

  private View viewTvEnterShop;

  private View viewLlUserInfo;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Resolves ids against the whole window, so the content view must already be set; a missing
    // view fails immediately with an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast. The cast
    // fails if the layout declares a different type, and the description text names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    viewImgLike = view;
    // ButterKnife's debouncing listener drops any further debounced click on the screen until a
    // reset posted to the main thread runs, so a quick double tap on like reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onViewClicked, so that method must dispatch on the
        // view's id; adding a clickable view here means adding a case there.
        target.onViewClicked(p0);
      }
    });
    // This run of plain lookups attaches no listeners. Each id is required, so a layout variant
    // that lacks, for example, the countdown or the active-price views cannot be bound by this
    // class.
    target.petRlTitle = Utils.findRequiredViewAsType(source, R.id.pet_rl_title, "field 'petRlTitle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageVideoBanner.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvActivePrice = Utils.findRequiredViewAsType(source, R.id.tv_active_price, "field 'tvActivePrice'", TextView.class);
    target.tvActiveOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_active_old_price, "field 'tvActiveOldPrice'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.llActiveBg = Utils.findRequiredViewAsType(source, R.id.ll_active_bg, "field 'llActiveBg'", LinearLayout.class);
    // Bound as a plain View because the field only needs generic view operations and no subtype.
    target.viewActiveLine = Utils.findRequiredViewAsType(source, R.id.view_active_line, "field 'viewActiveLine'", View.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // Typed as the library's SuperTextView, so the layout element for tv_all_spec must be that
    // class or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.tv_all_spec, "field 'tvAllSpec' and method 'onViewClicked'");
    target.tvAllSpec = Utils.castView(view, R.id.tv_all_spec, "field 'tvAllSpec'", SuperTextView.class);
    viewTvAllSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHadSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_had_select_spec, "field 'tvHadSelectSpec'", TextView.class);
    // The selected-spec row is clickable while its inner text tv_had_select_spec is bound only as
    // a field, so taps reach the handler through the row.
    view = Utils.findRequiredView(source, R.id.ll_had_select_spec, "field 'llHadSelectSpec' and method 'onViewClicked'");
    target.llHadSelectSpec = Utils.castView(view, R.id.ll_had_select_spec, "field 'llHadSelectSpec'", LinearLayout.class);
    viewLlHadSelectSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvOldPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_old_price_title, "field 'tvOldPriceTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.cardComment = Utils.findRequiredViewAsType(source, R.id.card_comment, "field 'cardComment'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_parameter, "field 'llParameter' and method 'onViewClicked'");
    target.llParameter = Utils.castView(view, R.id.ll_parameter, "field 'llParameter'", LinearLayout.class);
    viewLlParameter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // From here on the views are bound only for clicks, and each reference is held solely by this
    // binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add-to-cart and buy are separate views but reach the same handler; they are told apart only
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
    viewTvAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onViewClicked'");
    viewTvAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'onViewClicked'");
    viewTvEnterShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view; when adding another, also add a field above and a matching detach
    // in unbind, or its listener keeps the activity reachable after unbind.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Checked before target is cleared, so a second call throws instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field bound in the constructor. Any code in the activity that still
    // touches these views after unbind, such as a countdown or banner callback, will find null.
    target.imgLike = null;
    target.petRlTitle = null;
    target.banner = null;
    target.tvActiveTitle = null;
    target.countdownView = null;
    target.tvEnd = null;
    target.tvActivePrice = null;
    target.tvActiveOldPrice = null;
    target.tvActiveTime = null;
    target.llActiveBg = null;
    target.viewActiveLine = null;
    target.tvRating = null;
    target.tvCommentNum = null;
    target.tvParameter = null;
    target.rvComment = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvDes = null;
    target.rvImg = null;
    target.imgHeader = null;
    target.tvMerchantName = null;
    target.tvAllSpec = null;
    target.tvHadSelectSpec = null;
    target.llHadSelectSpec = null;
    target.tvOldPrice = null;
    target.tvOldPriceTitle = null;
    target.tvCity = null;
    target.cardComment = null;
    target.llParameter = null;
    target.llActive = null;
    target.llPrice = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.scrollView = null;

    // Each stored view is detached in the same order it was bound; every clickable view needs both
    // a setOnClickListener(null) and its reference cleared.
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewTvAllSpec.setOnClickListener(null);
    viewTvAllSpec = null;
    viewLlHadSelectSpec.setOnClickListener(null);
    viewLlHadSelectSpec = null;
    viewLlParameter.setOnClickListener(null);
    viewLlParameter = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvAllComment.setOnClickListener(null);
    viewTvAllComment = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvEnterShop.setOnClickListener(null);
    viewTvEnterShop = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
  }
}
