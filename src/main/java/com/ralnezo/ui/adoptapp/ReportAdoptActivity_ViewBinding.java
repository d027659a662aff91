/*
 * Butter Knife binding for ReportAdoptActivity. It assigns the four bound fields from the decor
 * view and wires tv_commit and iv_back to onClick through debouncing listeners. unbind clears
 * those fields and listeners and may run only once.
 */
package com.ralnezo.ui.adoptapp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ReportAdoptActivity_ViewBinding implements Unbinder {
  private ReportAdoptActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  @UiThread
  public ReportAdoptActivity_ViewBinding(ReportAdoptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAdoptActivity_ViewBinding(final ReportAdoptActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_commit is both a field and a click target, so it is found once and cast to SuperTextView
    // for the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field, only a click handler, so only its view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdoptActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvCommit = null;

    // Listeners are detached because each one holds the activity through target.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
