/*
 * Connects AdoptPetDetailActivity's annotated fields and its click handler to the views. The
 * constructor looks up each id under the given root, or under the window's decor view in the
 * one-argument form. It stores the typed views in the activity's fields and gives six views a
 * listener that forwards to onViewClicked. The clickable views are also kept here so that unbind
 * can detach their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.ralnezo.ui.adopt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.banner.ImageVideoBanner;

public class AdoptPetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AdoptPetDetailActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View llUserInfoClickView;
  private View tvAdoptClickView;
  private View imgBackClickView;
  private View imgShareClickView;
  private View tvCollectionClickView;
  private View tvChatClickView;

  public AdoptPetDetailActivity_ViewBinding(AdoptPetDetailActivity target) {
    // Binds against the activity's decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AdoptPetDetailActivity_ViewBinding(final AdoptPetDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has a different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageVideoBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvTj = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'rvTj'", RecyclerView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Views that are both fields and click targets are found once, cast, and then given the
    // listener. The description names both uses so an error message shows each of them.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitAdopt = Utils.findRequiredViewAsType(source, R.id.tv_wait_adopt, "field 'tvWaitAdopt'", TextView.class);
    target.tvAlreadyAdopt = Utils.findRequiredViewAsType(source, R.id.tv_already_adopt, "field 'tvAlreadyAdopt'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", SuperTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.petRlTitle = Utils.findRequiredViewAsType(source, R.id.pet_rl_title, "field 'petRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'tvAdopt' and method 'onViewClicked'");
    target.tvAdopt = Utils.castView(view, R.id.tv_adopt, "field 'tvAdopt'", TextView.class);
    tvAdoptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, share, collection and chat views get only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    tvChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdoptPetDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.banner = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvViewCount = null;
    target.tvCity = null;
    target.tvRelease = null;
    target.tvContent = null;
    target.rvTj = null;
    target.imgHeader = null;
    target.tvName = null;
    target.llUserInfo = null;
    target.tvWaitAdopt = null;
    target.tvAlreadyAdopt = null;
    target.tvRealName = null;
    target.scrollView = null;
    target.petRlTitle = null;
    target.tvAdopt = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    llUserInfoClickView.setOnClickListener(null);
    llUserInfoClickView = null;
    tvAdoptClickView.setOnClickListener(null);
    tvAdoptClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    tvCollectionClickView.setOnClickListener(null);
    tvCollectionClickView = null;
    tvChatClickView.setOnClickListener(null);
    tvChatClickView = null;
  }
}
