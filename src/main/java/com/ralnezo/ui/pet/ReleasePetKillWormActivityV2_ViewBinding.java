/*
 * Wires an activity's views to its fields and click handling. The two-argument constructor looks
 * up each view by resource id inside a source view, casts it, and stores it in the activity's
 * fields. Five clickable views get debounced listeners that all forward to the activity's single
 * onViewClicked, so that method must tell the views apart by the View it receives. unbind reverses
 * this once: it nulls the fields and detaches every listener it attached.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ReleasePetKillWormActivityV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ReleasePetKillWormActivityV2 target;

  /**
   * Views that got listeners are kept separately so unbind can detach them even after the target's
   * fields are nulled.
   */
  private View llTime1View;

  private View llBrand1View;

  private View img1View;

  private View tvNextView;

  private View ivBackView;

  public ReleasePetKillWormActivityV2_ViewBinding(ReleasePetKillWormActivityV2 target) {
    // The activity's decor view is used as the root, so every id below must be present in the
    // window's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePetKillWormActivityV2_ViewBinding(final ReleasePetKillWormActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing or the view has a different type, so a
    // layout mismatch fails here, not later as a null field.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    // Looked up once as a plain View, then reused for both the typed field and the listener, so
    // both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_time1, "field 'llTime1' and method 'onViewClicked'");
    target.llTime1 = Utils.castView(view, R.id.ll_time1, "field 'llTime1'", LinearLayout.class);
    llTime1View = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLineTime1 = Utils.findRequiredView(source, R.id.view_line_time1, "field 'viewLineTime1'");
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'etAddress1'", EditText.class);
    target.viewLineAddress1 = Utils.findRequiredView(source, R.id.view_line_address1, "field 'viewLineAddress1'");
    target.tvBrand1 = Utils.findRequiredViewAsType(source, R.id.tv_brand1, "field 'tvBrand1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand1, "field 'llBrand1' and method 'onViewClicked'");
    target.llBrand1 = Utils.castView(view, R.id.ll_brand1, "field 'llBrand1'", LinearLayout.class);
    llBrand1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLineBrand1 = Utils.findRequiredView(source, R.id.view_line_brand1, "field 'viewLineBrand1'");
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDes1 = Utils.findRequiredViewAsType(source, R.id.et_des1, "field 'etDes1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", SuperTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has only a click handler and no field on the activity, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePetKillWormActivityV2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.tvTitle = null;
    target.tvTime1 = null;
    target.llTime1 = null;
    target.viewLineTime1 = null;
    target.etAddress1 = null;
    target.viewLineAddress1 = null;
    target.tvBrand1 = null;
    target.llBrand1 = null;
    target.viewLineBrand1 = null;
    target.img1 = null;
    target.etDes1 = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners no
    // longer hold the activity through these views.
    llTime1View.setOnClickListener(null);
    llTime1View = null;
    llBrand1View.setOnClickListener(null);
    llBrand1View = null;
    img1View.setOnClickListener(null);
    img1View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
