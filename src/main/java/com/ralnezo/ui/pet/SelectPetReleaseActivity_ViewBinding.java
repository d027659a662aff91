/*
 * Finds the title, cat and dog views of SelectPetReleaseActivity and routes clicks on cat, dog and
 * the back arrow to its onViewClicked. On unbind it removes those listeners and clears the fields.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class SelectPetReleaseActivity_ViewBinding implements Unbinder {
  private SelectPetReleaseActivity target;

  /**
   * These are kept only so unbind can detach the click listeners. The back arrow has no field of
   * its own in the activity.
   */
  private View tvCatView;
  private View tvDogView;
  private View ivBackView;

  public SelectPetReleaseActivity_ViewBinding(SelectPetReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPetReleaseActivity_ViewBinding(final SelectPetReleaseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cat, "field 'tvCat' and method 'onViewClicked'");
    target.tvCat = Utils.castView(view, R.id.tv_cat, "field 'tvCat'", TextView.class);
    tvCatView = view;
    // DebouncingOnClickListener ignores a click that follows another before the first has finished
    // being handled, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dog, "field 'tvDog' and method 'onViewClicked'");
    target.tvDog = Utils.castView(view, R.id.tv_dog, "field 'tvDog'", TextView.class);
    tvDogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back is bound only to the method, so the view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPetReleaseActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCat = null;
    target.tvDog = null;

    // Detaching each listener drops its captured reference to the activity, and nulling the stored
    // view releases the view.
    tvCatView.setOnClickListener(null);
    tvCatView = null;
    tvDogView.setOnClickListener(null);
    tvDogView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
