/*
 * Connects BondActivity's view fields and its click handler to views found under a root view, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as that root.
 * The two-argument constructor looks up each id, casts it to the field's type and stores it on the
 * target. For the seven clickable ids it also keeps the view in its own field and attaches a
 * listener that forwards to target.onClick. unbind clears the target's fields and those listeners,
 * and only once: a second call throws IllegalStateException.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class BondActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BondActivity target;

  /**
   * Each of the seven view fields below holds one clickable view, so unbind can remove its
   * listener without looking the id up again.
   */
  private View view2131296870;

  private View view2131298150;

  private View view2131297027;

  private View view2131297057;

  private View view2131296983;

  private View view2131297029;

  private View view2131296990;

  public BondActivity_ViewBinding(BondActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public BondActivity_ViewBinding(final BondActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then cast into the target's field,
    // remembered here and given a listener.
    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296870 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and only passes a click on to doClick,
    // which forwards the clicked view so the activity's switch can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field are found and cast in one call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPetNum = Utils.findRequiredViewAsType(source, R.id.tv_pet_num, "field 'tvPetNum'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dj, "field 'llDj' and method 'onClick'");
    target.llDj = Utils.castView(view, R.id.ll_dj, "field 'llDj'", LinearLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKjd = Utils.findRequiredViewAsType(source, R.id.tv_kjd, "field 'tvKjd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kjd, "field 'llKjd' and method 'onClick'");
    target.llKjd = Utils.castView(view, R.id.ll_kjd, "field 'llKjd'", LinearLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplyJd = Utils.findRequiredViewAsType(source, R.id.tv_apply_jd, "field 'tvApplyJd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_jd, "field 'llApplyJd' and method 'onClick'");
    target.llApplyJd = Utils.castView(view, R.id.ll_apply_jd, "field 'llApplyJd'", LinearLayout.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDrz = Utils.findRequiredViewAsType(source, R.id.tv_drz, "field 'tvDrz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drz, "field 'llDrz' and method 'onClick'");
    target.llDrz = Utils.castView(view, R.id.ll_drz, "field 'llDrz'", LinearLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bond_bg gets only a listener and has no field on the target, matching its use as a click
    // target only.
    view = Utils.findRequiredView(source, R.id.ll_bond_bg, "method 'onClick'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BondActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tvMoney = null;
    target.tvPetNum = null;
    target.tvDj = null;
    target.llDj = null;
    target.tvKjd = null;
    target.llKjd = null;
    target.tvApplyJd = null;
    target.llApplyJd = null;
    target.tvDrz = null;
    target.llDrz = null;

    // Each listener holds a reference to target, so it is removed before the stored view reference
    // is cleared.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
  }
}
