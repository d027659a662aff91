/*
 * Binds CollectionActivity's views to its fields and routes clicks on four views to its onClick
 * method. Each clicked view is kept so unbind can detach its listener. The one-argument
 * constructor looks views up from the window's decor view, while the two-argument one accepts any
 * root. unbind clears every field and listener and may run only once.
 */
package com.ralnezo.ui.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * These four fields are kept only so unbind can clear the click listeners. In assignment order
   * they hold tv_right, checkbox, iv_back and tv_del.
   */
  private View view2131298150;

  private View view2131296488;

  private View view2131297911;

  private View view2131296870;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the decor view, so every bound id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time, with a message naming the field, when the id is missing
    // or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.favourite_viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorCollection = Utils.findRequiredViewAsType(source, R.id.indicator_collection, "field 'indicatorCollection'", MagicIndicator.class);
    // tv_right is both a field and a click source, so the view is found once, cast for the field,
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298150 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one. Otherwise it forwards the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lsp.R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    // iv_back and tv_del have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners releases the activity's views. The listeners also hold the
    // activity through their captured target.
    target.mViewPager = null;
    target.tvTitle = null;
    target.indicatorCollection = null;
    target.tvRight = null;
    target.checkbox = null;
    target.rlEdit = null;

    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131297911.setOnClickListener(null);
    view2131297911 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
