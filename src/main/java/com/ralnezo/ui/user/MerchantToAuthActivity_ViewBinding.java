/*
 * Connects MerchantToAuthActivity to its layout. Each of the back image, share text and auth view
 * is found once by id, cast into the activity's field and given a debounced listener. That
 * listener passes the tapped view to onClick, which acts on its id. Separate references to the
 * three views are kept so that unbind can detach the listeners after the activity's fields are
 * nulled; unbind throws if run twice.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MerchantToAuthActivity_ViewBinding implements Unbinder {
  private MerchantToAuthActivity target;

  private View imgBackView;

  private View tvShareView;

  private View tvAuthView;

  public MerchantToAuthActivity_ViewBinding(MerchantToAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantToAuthActivity_ViewBinding(final MerchantToAuthActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onClick'");
    // Cast to SuperTextView, so the view with this id must be of that type or the cast check
    // fails.
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", SuperTextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantToAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvShare = null;
    target.tvAuth = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
