/*
 * Connects EditUserInfoActivity's fields and its onClick handler to views in an inflated layout,
 * and later undoes that. The constructor finds each id under the source view and stores it in the
 * matching activity field. For the back icon, the right-hand title text and the avatar row, it
 * also installs a listener that passes the clicked view to target.onClick. Those three views are
 * kept here as well, because unbind must detach their listeners after it has nulled the activity's
 * fields. unbind may run only once per binding.
 */
package com.ralnezo.ui.my.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Held apart from target.ivBack so that unbind can still detach this listener after the
   * activity's field has been cleared.
   */
  private View view_iv_back;

  private View view_tv_right;

  private View view_rl_avatar;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // All three clickable views share target.onClick, which receives the clicked view and so must
    // tell them apart by its id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view_tv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    view_rl_avatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only lookups. These throw at bind time if the id is absent or the view is not of the
    // stated class.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second unbind fails here, before it can call setOnClickListener on references that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlAvatar = null;
    target.imgAvatar = null;
    target.etNickname = null;
    target.tvUsername = null;
    target.tvPhone = null;

    // Each anonymous listener captures the activity, so removing the listeners drops that
    // reference from the views.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_rl_avatar.setOnClickListener(null);
    view_rl_avatar = null;
  }
}
