/*
 * Connects the fields of a MsgAdapter.ViewHolder to the views of one message row. The constructor
 * looks up six views by id and stores each one in the holder. unbind clears those fields and may
 * run only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception that names the field if the id is missing from the source
   * view or has the wrong view type.
   */
  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.itemMsgLayout = Utils.findRequiredViewAsType(source, R.id.item_msg_layout, "field 'itemMsgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    // A second unbind call hits this guard, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields releases its references to the row's views.
    target.tvDate = null;
    target.tvId = null;
    target.tvTitle = null;
    target.ivRedpoint = null;
    target.tvContent = null;
    target.itemMsgLayout = null;
  }
}
