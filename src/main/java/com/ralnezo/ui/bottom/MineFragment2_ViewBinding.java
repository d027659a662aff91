/*
 * Binds MineFragment2's thirteen display fields, which include text views, an image flag and three
 * RecyclerViews, inside the root view the caller passes. It then attaches thirteen debounced click
 * listeners that all forward to the fragment's onClick. None of the tappable ids has a fragment
 * field, so this binding's view references are the only handles to them. unbind uses those
 * references to detach the listeners after clearing the fields, and a second unbind throws.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private MineFragment2 target;

  /**
   * View references kept only for unbind; each points at a view whose only binding is a click
   * listener.
   */
  private View view_rl_msg;

  private View view_tv_edit;

  private View view_tv_all;

  private View view_ll_my_like;

  private View view_ll_my_collection;

  private View view_ll_my_follow;

  private View view_ll_my_fans;

  private View view_ll_my_dongtai;

  private View view_img_setting;

  private View view_img_scan;

  private View view_img_yaoqing;

  private View view_img_coupons;

  private View view_ll_user_info;

  /**
   * Only the explicit-source constructor exists, so the caller chooses the root view to search.
   * Any id below that is missing from it makes findRequiredView throw, with the field or method
   * named in the message.
   */
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    View view;
    // Display views are found and type-checked in one call. A view of another class at any of
    // these ids fails the cast and throws.
    target.imgTopAvatar = Utils.findRequiredViewAsType(source, R.id.img_top_avatar, "field 'imgTopAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgAuthFlag = Utils.findRequiredViewAsType(source, R.id.img_auth_flag, "field 'imgAuthFlag'", ImageView.class);
    target.tvCdNumber = Utils.findRequiredViewAsType(source, R.id.tv_cd_number, "field 'tvCdNumber'", TextView.class);
    // rv_order, rv_shop and rv_personal must be androidx RecyclerView instances, since that is the
    // class the cast checks.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvDongtaiNum = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.rvPersonal = Utils.findRequiredViewAsType(source, R.id.rv_personal, "field 'rvPersonal'", RecyclerView.class);
    // From here on, each id is looked up as a plain View, because only its listener is needed.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    view_rl_msg = view;
    // A tap that arrives before the main thread runs the posted re-enable is dropped. That flag is
    // shared by every debounced listener in the process, not just the ones in this fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives every tap with the tapped view as its only argument. That view
        // is all it has to tell rl_msg from tv_edit and the rest.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view_tv_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view_tv_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_like, "method 'onClick'");
    view_ll_my_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    view_ll_my_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "method 'onClick'");
    view_ll_my_follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onClick'");
    view_ll_my_fans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dongtai, "method 'onClick'");
    view_ll_my_dongtai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    view_img_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    view_img_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yaoqing, "method 'onClick'");
    view_img_yaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coupons, "method 'onClick'");
    view_img_coupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Registered last: if ll_user_info is missing, the constructor throws after the twelve earlier
    // listeners are already attached.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    view_ll_user_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before the cleanup, and the local copy is used for the rest of
    // the method.
    this.target = null;

    // After this, any fragment code that reads these fields sees null; the views themselves are
    // not touched.
    target.imgTopAvatar = null;
    target.tvNickname = null;
    target.imgAuthFlag = null;
    target.tvCdNumber = null;
    target.rvOrder = null;
    target.tvUnreadMsg = null;
    target.tvLikeNum = null;
    target.tvCollectionNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvDongtaiNum = null;
    target.rvShop = null;
    target.rvPersonal = null;

    // Removing each listener breaks the link from the view back to the fragment captured by the
    // anonymous class.
    view_rl_msg.setOnClickListener(null);
    view_rl_msg = null;
    view_tv_edit.setOnClickListener(null);
    view_tv_edit = null;
    view_tv_all.setOnClickListener(null);
    view_tv_all = null;
    view_ll_my_like.setOnClickListener(null);
    view_ll_my_like = null;
    view_ll_my_collection.setOnClickListener(null);
    view_ll_my_collection = null;
    view_ll_my_follow.setOnClickListener(null);
    view_ll_my_follow = null;
    view_ll_my_fans.setOnClickListener(null);
    view_ll_my_fans = null;
    view_ll_my_dongtai.setOnClickListener(null);
    view_ll_my_dongtai = null;
    view_img_setting.setOnClickListener(null);
    view_img_setting = null;
    view_img_scan.setOnClickListener(null);
    view_img_scan = null;
    view_img_yaoqing.setOnClickListener(null);
    view_img_yaoqing = null;
    view_img_coupons.setOnClickListener(null);
    view_img_coupons = null;
    view_ll_user_info.setOnClickListener(null);
    view_ll_user_info = null;
  }
}
