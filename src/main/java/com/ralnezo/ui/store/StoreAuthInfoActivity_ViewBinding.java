/*
 * Binds the activity's annotated view fields to views found by id, and wires the iv_back click to
 * the activity's onClick. One constructor uses the window's decor view as the search root, and the
 * other takes any root. Each lookup throws if its view is missing or has the wrong type, so the
 * layout must contain every listed id. The click goes through DebouncingOnClickListener, which
 * ignores repeat clicks that arrive before the previous one has been handled. ivBackView is kept
 * so that unbind can remove that listener. unbind nulls every bound field, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class StoreAuthInfoActivity_ViewBinding implements Unbinder {
  private StoreAuthInfoActivity target;

  private View ivBackView;

  public StoreAuthInfoActivity_ViewBinding(StoreAuthInfoActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAuthInfoActivity_ViewBinding(final StoreAuthInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'llMerchantInfo'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthType = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'tvAuthType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'tvLegalName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.freBg = Utils.findRequiredViewAsType(source, R.id.fre_bg, "field 'freBg'", FrameLayout.class);
    target.imgBis = Utils.findRequiredViewAsType(source, R.id.img_bis, "field 'imgBis'", ImageView.class);
    // The method name is passed only for the error message if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Held so unbind can detach the listener, which keeps a reference to target.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreAuthInfoActivity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llMerchantInfo = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvAuthType = null;
    target.tvAddress = null;
    target.tvLegalName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.tvDes = null;
    target.freBg = null;
    target.imgBis = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
