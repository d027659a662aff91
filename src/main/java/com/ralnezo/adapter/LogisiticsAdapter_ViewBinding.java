/*
 * Binds the six timeline-row views of LogisiticsAdapter by id and clears them on unbind. Each
 * lookup throws when its id is missing, and the typed lookups also throw when the view class
 * differs.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class LogisiticsAdapter_ViewBinding implements Unbinder {
  private LogisiticsAdapter target;

  public LogisiticsAdapter_ViewBinding(LogisiticsAdapter target, View source) {
    this.target = target;

    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", SuperTextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", SuperTextView.class);
    // viewLine uses the untyped lookup because the field is a plain View, so any view class is
    // accepted for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisiticsAdapter target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvPoint1 = null;
    target.tvPoint2 = null;
    target.viewLine = null;
    target.tvContent = null;
  }
}
