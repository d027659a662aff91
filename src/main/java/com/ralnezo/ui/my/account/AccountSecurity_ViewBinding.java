/*
 * Connects AccountSecurity's view fields and its onClick handler to a layout. The constructor
 * finds each required view, casts it to the field's type, stores it in the activity, and gives the
 * three clickable views a debouncing listener that forwards to target.onClick. Those three views
 * are also kept in their own fields so that unbind can detach their listeners later. unbind clears
 * every reference and may run only once.
 */
package com.ralnezo.ui.my.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class AccountSecurity_ViewBinding implements Unbinder {
  private AccountSecurity target;

  private View view_iv_back;

  private View view_rl_phone;

  private View view_rl_password;

  public AccountSecurity_ViewBinding(AccountSecurity target) {
    // Searches the activity's whole window decor view, so the content layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurity_ViewBinding(final AccountSecurity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout; the
    // text names both the field and the method tied to the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // DebouncingOnClickListener ignores a click that lands right after another one, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view_rl_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view_rl_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.rlPassword = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through their anonymous listeners.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_rl_phone.setOnClickListener(null);
    view_rl_phone = null;
    view_rl_password.setOnClickListener(null);
    view_rl_password = null;
  }
}
