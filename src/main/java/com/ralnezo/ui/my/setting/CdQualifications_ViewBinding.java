/*
 * Wires CdQualifications' back button, title and right text fields, and sends clicks on iv_back,
 * rel_licence and rel_business to the single onClick(View). The clicked view is passed on, so the
 * activity can tell the three apart by id. The view references are kept so unbind can detach the
 * listeners. unbind clears the fields and throws on a second call.
 */
package com.ralnezo.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class CdQualifications_ViewBinding implements Unbinder {
  private CdQualifications target;

  /**
   * The three stored views are the click sources whose listeners unbind must remove.
   */
  private View ivBackView;

  private View relLicenceView;

  private View relBusinessView;

  public CdQualifications_ViewBinding(CdQualifications target) {
    this(target, target.getWindow().getDecorView());
  }

  public CdQualifications_ViewBinding(final CdQualifications target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so it is found once and then cast with castView
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is what lets one onClick serve all three rows.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // rel_licence and rel_business have no fields and are looked up only for their click handlers.
    view = Utils.findRequiredView(source, R.id.rel_licence, "method 'onClick'");
    relLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_business, "method 'onClick'");
    relBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CdQualifications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relLicenceView.setOnClickListener(null);
    relLicenceView = null;
    relBusinessView.setOnClickListener(null);
    relBusinessView = null;
  }
}
