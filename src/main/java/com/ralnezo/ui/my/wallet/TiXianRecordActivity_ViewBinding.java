/*
 * Binds the nine view fields of TiXianRecordActivity from its layout and clears them again. Each
 * lookup finds the id under the source view and casts it to the field's type, failing with the
 * field name if the id is absent or the type differs. The one-argument constructor uses the
 * window's decor view as the source. No listeners are attached here; the activity sets its own in
 * initView. unbind nulls every field and throws if it is called a second time.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnezo.chongdu.R;

public class TiXianRecordActivity_ViewBinding implements Unbinder {
  private TiXianRecordActivity target;

  public TiXianRecordActivity_ViewBinding(TiXianRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianRecordActivity_ViewBinding(TiXianRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TiXianRecordActivity target = this.target;
    // Clearing this.target first means a repeated unbind reaches this check and throws rather than
    // nulling fields of an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvMoney = null;
    target.refreshLayout = null;
    target.rlNoData = null;
    target.rvRecord = null;
  }
}
