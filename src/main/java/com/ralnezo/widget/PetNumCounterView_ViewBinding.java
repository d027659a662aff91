/*
 * Wires PetNumCounterView by id: it assigns etNumber and routes both the add and subtract views to
 * target.onClick through ButterKnife's debouncing click listener. The two button views are kept so
 * unbind can detach their listeners and drop every reference.
 */
package com.ralnezo.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class PetNumCounterView_ViewBinding implements Unbinder {
  private PetNumCounterView target;

  private View rlAddView;
  private View rlSubView;

  @UiThread
  public PetNumCounterView_ViewBinding(PetNumCounterView target) {
    // The view itself serves as the source for looking up its own children.
    this(target, target);
  }

  @UiThread
  public PetNumCounterView_ViewBinding(final PetNumCounterView target, View source) {
    this.target = target;

    // The required lookups throw if the id is absent, naming the field or method in the message.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onClick'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sub, "method 'onClick'");
    rlSubView = view;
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
    PetNumCounterView target = this.target;
    // Unbinding works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;

    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlSubView.setOnClickListener(null);
    rlSubView = null;
  }
}
