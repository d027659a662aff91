/*
 * Wires ReleasePetSecondActivity's view fields and click handling to a view tree, and later
 * detaches them. The constructor looks up each required view by id, assigns it to the activity's
 * field and gives five views a debounced listener that forwards to the activity's onViewClicked.
 * The clickable views are also kept here so that unbind can remove their listeners. unbind clears
 * the activity's fields and the listeners, and can run only once per instance.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.FloatLabeledEditText;

public class ReleasePetSecondActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ReleasePetSecondActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the other four
   * View fields below.
   */
  private View tvNextView;

  private View ivBackView;

  private View tvAdTipView;

  private View tvDesTipView;

  private View tvHealthTipView;

  /**
   * With no source given, views are searched from the activity window's decor view, so the content
   * view must already be set or the required lookups fail.
   */
  public ReleasePetSecondActivity_ViewBinding(ReleasePetSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePetSecondActivity_ViewBinding(final ReleasePetSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPetTitle = Utils.findRequiredViewAsType(source, R.id.tv_pet_title, "field 'tvPetTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.floatText = Utils.findRequiredViewAsType(source, R.id.float_text, "field 'floatText'", FloatLabeledEditText.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.rv_des, "field 'rvDes'", RecyclerView.class);
    target.rvHealth = Utils.findRequiredViewAsType(source, R.id.rv_health, "field 'rvHealth'", RecyclerView.class);
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    // The next button is both an activity field and a click target, so the single lookup is cast
    // to SuperTextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", SuperTextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the three tip views are not stored on the activity; they are looked up
    // only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_tip, "method 'onViewClicked'");
    tvAdTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des_tip, "method 'onViewClicked'");
    tvDesTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_tip, "method 'onViewClicked'");
    tvHealthTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePetSecondActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPetTitle = null;
    target.etTitle = null;
    target.floatText = null;
    target.viewLineTitle = null;
    target.etDes = null;
    target.rvAd = null;
    target.rvDes = null;
    target.rvHealth = null;
    target.llHealth = null;
    target.tvNext = null;

    // The listeners hold a reference to the activity, so they are removed before the views are
    // dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAdTipView.setOnClickListener(null);
    tvAdTipView = null;
    tvDesTipView.setOnClickListener(null);
    tvDesTipView = null;
    tvHealthTipView.setOnClickListener(null);
    tvHealthTipView = null;
  }
}
