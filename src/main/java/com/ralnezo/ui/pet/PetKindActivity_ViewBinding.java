/*
 * Wires a PetKindActivity to the views in its layout. The two-argument constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches a debounced click
 * listener to the rl_display container, which forwards to the activity's onClick. unbind reverses
 * this by clearing the fields and detaching the listener. It works only once: the first call nulls
 * the target, so any later call throws.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class PetKindActivity_ViewBinding implements Unbinder {
  private PetKindActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View rlDisplayView;

  public PetKindActivity_ViewBinding(PetKindActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // required id that is not found makes the lookup throw, naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  public PetKindActivity_ViewBinding(final PetKindActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvPetKind = Utils.findRequiredViewAsType(source, R.id.rv_pet_kind, "field 'rvPetKind'", RecyclerView.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    // Looked up as a plain View first so one reference can be cast into the field and also receive
    // the listener; the description names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_display, "field 'rlDisplay' and method 'onClick'");
    target.rlDisplay = Utils.castView(view, R.id.rl_display, "field 'rlDisplay'", RelativeLayout.class);
    rlDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCityCode = Utils.findRequiredViewAsType(source, R.id.tv_city_code, "field 'tvCityCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PetKindActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvPetKind = null;
    target.ivDisplay = null;
    target.rlDisplay = null;
    target.refreshLayout = null;
    target.footer = null;
    target.tvPrice = null;
    target.tvSource = null;
    target.tvCityCode = null;

    rlDisplayView.setOnClickListener(null);
    rlDisplayView = null;
  }
}
