/*
 * Connects an ApplyReportActivity's views to its fields and click handling, and undoes that on
 * unbind. The constructor finds each required view by id under a source view, casts it to the
 * field's type and stores it on the activity. The back and commit views also get a debouncing
 * click listener that forwards to the same onViewClicked. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ApplyReportActivity_ViewBinding implements Unbinder {
  private ApplyReportActivity target;

  /**
   * Kept here so unbind can still detach this view's listener after the activity's fields have
   * been nulled.
   */
  private View ivBackView;

  private View tvCommitView;

  @UiThread
  public ApplyReportActivity_ViewBinding(ApplyReportActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReportActivity_ViewBinding(final ApplyReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyReportActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.etDes = null;
    target.tvCommit = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
