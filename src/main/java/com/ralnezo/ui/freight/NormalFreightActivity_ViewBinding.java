/*
 * Points NormalFreightActivity's view fields at their layout views and routes taps on the back
 * button to its onClick; unbind undoes both. The constructor writes directly into the activity's
 * package-visible fields. unbind works once, and after it the activity no longer holds the views.
 */
package com.ralnezo.ui.freight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class NormalFreightActivity_ViewBinding implements Unbinder {
  private NormalFreightActivity target;

  private View view7f090266;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window.
   */
  public NormalFreightActivity_ViewBinding(NormalFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalFreightActivity_ViewBinding(final NormalFreightActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProNormal = Utils.findRequiredViewAsType(source, R.id.tv_pro_normal, "field 'tvProNormal'", TextView.class);
    target.tvProRemote = Utils.findRequiredViewAsType(source, R.id.tv_pro_remote, "field 'tvProRemote'", TextView.class);
    target.tvRemoteGatTitle = Utils.findRequiredViewAsType(source, R.id.tv_remote_gat_title, "field 'tvRemoteGatTitle'", TextView.class);
    target.tvRemoteGatSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_remote_gat_sub_title, "field 'tvRemoteGatSubTitle'", TextView.class);
    target.tvXiangGang = Utils.findRequiredViewAsType(source, R.id.tv_xiang_gang, "field 'tvXiangGang'", TextView.class);
    target.tvAoMen = Utils.findRequiredViewAsType(source, R.id.tv_ao_men, "field 'tvAoMen'", TextView.class);
    target.tvTanWan = Utils.findRequiredViewAsType(source, R.id.tv_tan_wan, "field 'tvTanWan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so that unbind can detach the listener.
    view7f090266 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NormalFreightActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvProNormal = null;
    target.tvProRemote = null;
    target.tvRemoteGatTitle = null;
    target.tvRemoteGatSubTitle = null;
    target.tvXiangGang = null;
    target.tvAoMen = null;
    target.tvTanWan = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
