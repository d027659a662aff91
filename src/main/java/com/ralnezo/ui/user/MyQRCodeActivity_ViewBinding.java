/*
 * Binds the invite screen's view fields to views found by id under a root, using the decor view
 * when only the activity is given, so the content view must already be set.
 * Utils.findRequiredViewAsType fails with the field name when a view is missing or of another
 * type. unbind clears the stored target first and then nulls each field, so a repeated unbind
 * throws IllegalStateException instead of running again.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.llXuzhi = Utils.findRequiredViewAsType(source, R.id.ll_xuzhi, "field 'llXuzhi'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShareInput = Utils.findRequiredViewAsType(source, R.id.tv_share_input, "field 'tvShareInput'", TextView.class);
    target.rvInviteRecord = Utils.findRequiredViewAsType(source, R.id.rv_invite_record, "field 'rvInviteRecord'", RecyclerView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivQrCode = null;
    target.ivDot = null;
    target.llXuzhi = null;
    target.tvShare = null;
    target.tvShareInput = null;
    target.rvInviteRecord = null;
    target.tvInviteNum = null;
    target.refreshLayout = null;
  }
}
