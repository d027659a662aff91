/*
 * Connects ten annotated fields of MyQRCodeActivity to views in its layout and clears them again.
 * Construction looks up each id under the source view, which by default is the window's decor
 * view. It assigns the typed result straight into the activity's package-visible field, and a
 * missing or mistyped view fails with an exception. unbind drops the target first and then nulls
 * every field, so a second call throws IllegalStateException instead of running again.
 */
package com.ralnezo.ui.my.qrcode;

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
    // The decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
    this.target = target;

    // The quoted field names identify the field in the error raised when its view is absent or of
    // another type.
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
    // A null target marks bindings that were already cleared.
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
