/*
 * Connects UserPageActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any root view it is given. Each lookup throws, naming the field, when the view is missing or has
 * the wrong type, and unbind nulls every field and may be called only once.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MyScrollView;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class UserPageActivity_ViewBinding implements Unbinder {
  private UserPageActivity target;

  public UserPageActivity_ViewBinding(UserPageActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public UserPageActivity_ViewBinding(UserPageActivity target, View source) {
    this.target = target;

    // Each quoted field name appears only in the error message raised when that lookup fails.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.rvPet = Utils.findRequiredViewAsType(source, R.id.rv_pet, "field 'rvPet'", RecyclerView.class);
    target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
    // This view is found with an id from com.lsp.R rather than the app's own R, so the layout has
    // to carry that id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.lsp.R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActionbar = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'llActionbar'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUsernam1 = Utils.findRequiredViewAsType(source, R.id.tv_usernam1, "field 'tvUsernam1'", TextView.class);
    target.tvUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_username2, "field 'tvUsername2'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.llPet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    target.llQuanzi = Utils.findRequiredViewAsType(source, R.id.ll_quanzi, "field 'llQuanzi'", LinearLayout.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserPageActivity target = this.target;
    // A second call throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvUsername = null;
    target.rvPet = null;
    target.rvQuanzi = null;
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llActionbar = null;
    target.refreshLayout = null;
    target.footer = null;
    target.ivUserIcon = null;
    target.tvUsernam1 = null;
    target.tvUsername2 = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.ivAuth = null;
    target.llPet = null;
    target.llQuanzi = null;
    target.rlStore = null;
  }
}
