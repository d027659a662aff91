/*
 * Binds UserInfoActivity's views and routes clicks on six views to its onClick(View). Each
 * clickable view is kept in its own field so unbind can remove the listener. Three of them
 * (iv_avatar, ivBack and, via their ids, the rows) differ in that only the avatar and back icon
 * are also assigned to activity fields. The rows rl_auth, rl_user_name, rl_nickname and rl_address
 * are click targets only. unbind nulls the activity's fields and clears every listener, and may be
 * called once.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * One field per clickable view, held only so unbind can detach its listener.
   */
  private View avatarView;

  private View ivBackView;

  private View rlAuthView;

  private View rlUserNameView;

  private View rlNicknameView;

  private View rlAddressView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view, then cast for the field and reused for the listener. The
    // message names both uses for the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.userinfo_iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.userinfo_iv_avatar, "field 'iv_avatar'", ImageView.class);
    avatarView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onClick chooses its action by the view's id.
        target.onClick(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.userinfo_tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvIsAuth = Utils.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'tvIsAuth'", TextView.class);
    // This row has no activity field, so it is only stored here for unbinding and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_auth, "method 'onClick'");
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onClick'");
    rlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_username = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.tvIsAuth = null;

    // Removing each listener releases the anonymous class's captured reference to the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    rlUserNameView.setOnClickListener(null);
    rlUserNameView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
