/*
 * Binds views of NewReleasePetActivity's layout to the activity's fields and sends clicks on
 * twelve views to its onBindClick method; unbind undoes both. The constructor looks up each id
 * under a root view. Binding fails at once with an exception if a required id is missing or has
 * the wrong type. Each view that gets a click listener is also kept in a field of this object, so
 * unbind can detach the listener after clearing the activity's fields. The binding needs the
 * activity's content view to exist already, and unbind may run only once.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class NewReleasePetActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private NewReleasePetActivity target;

  /**
   * Views with click listeners are held here only so unbind can remove those listeners. tvAdTip,
   * tvDesTip, llAge, llCity, the four llCb rows, tvAgree and tvRelease are bound for clicks only
   * and are never written to the activity.
   */
  private View ivBackView;

  private View llBreedView;

  private View tvAdTipView;

  private View tvDesTipView;

  private View llAgeView;

  private View llCityView;

  private View llCb0View;

  private View llCb1View;

  private View llCb2View;

  private View llCb3View;

  private View tvAgreeView;

  private View tvReleaseView;

  public NewReleasePetActivity_ViewBinding(NewReleasePetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewReleasePetActivity_ViewBinding(final NewReleasePetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method named in the
    // string, when the id is absent from the layout. castView then checks the type before the
    // value is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener in this constructor forwards to the same onBindClick, so that method has to
    // tell the source apart by the clicked view. The debouncing base class ignores a click that
    // comes too soon after the previous one. The anonymous class captures target, so the view
    // keeps a reference to the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Display-only and input views are looked up and type-checked in a single call and get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.rv_des, "field 'rvDes'", RecyclerView.class);
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RecyclerView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.rvLever = Utils.findRequiredViewAsType(source, R.id.rv_lever, "field 'rvLever'", RecyclerView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_breed, "field 'llBreed' and method 'onBindClick'");
    target.llBreed = Utils.castView(view, R.id.ll_breed, "field 'llBreed'", LinearLayout.class);
    llBreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rvZhen = Utils.findRequiredViewAsType(source, R.id.rv_zhen, "field 'rvZhen'", RecyclerView.class);
    target.rvChong = Utils.findRequiredViewAsType(source, R.id.rv_chong, "field 'rvChong'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.cbKd = Utils.findRequiredViewAsType(source, R.id.cb_kd, "field 'cbKd'", CheckBox.class);
    target.cbKy = Utils.findRequiredViewAsType(source, R.id.cb_ky, "field 'cbKy'", CheckBox.class);
    target.cbQy = Utils.findRequiredViewAsType(source, R.id.cb_qy, "field 'cbQy'", CheckBox.class);
    target.cbZt = Utils.findRequiredViewAsType(source, R.id.cb_zt, "field 'cbZt'", CheckBox.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", CheckBox.class);
    target.etKdPrice = Utils.findRequiredViewAsType(source, R.id.et_kd_price, "field 'etKdPrice'", EditText.class);
    target.etKyPrice = Utils.findRequiredViewAsType(source, R.id.et_ky_price, "field 'etKyPrice'", EditText.class);
    target.etQyPrice = Utils.findRequiredViewAsType(source, R.id.et_qy_price, "field 'etQyPrice'", EditText.class);
    // Only the method appears in the failure message, because this view is bound for its click
    // alone and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.tv_ad_tip, "method 'onBindClick'");
    tvAdTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des_tip, "method 'onBindClick'");
    tvDesTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onBindClick'");
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onBindClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The four llCb rows all share onBindClick, so each row's id is the only thing that
    // distinguishes them there.
    view = Utils.findRequiredView(source, R.id.ll_cb0, "method 'onBindClick'");
    llCb0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb1, "method 'onBindClick'");
    llCb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb2, "method 'onBindClick'");
    llCb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb3, "method 'onBindClick'");
    llCb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onBindClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onBindClick'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewReleasePetActivity target = this.target;
    // A second unbind fails here because the first call nulled target. target is cleared before
    // any other step, so if a later step throws, the binding is still marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the bound views, so code running
    // after unbind sees null instead of views from the old layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.etDes = null;
    target.rvAd = null;
    target.rvDes = null;
    target.llOtherInfo = null;
    target.rvType = null;
    target.llType = null;
    target.rvSex = null;
    target.llSex = null;
    target.rvLever = null;
    target.tvBreed = null;
    target.llBreed = null;
    target.tvAge = null;
    target.rvZhen = null;
    target.rvChong = null;
    target.tvCity = null;
    target.etPrice = null;
    target.cbKd = null;
    target.cbKy = null;
    target.cbQy = null;
    target.cbZt = null;
    target.rb = null;
    target.etKdPrice = null;
    target.etKyPrice = null;
    target.etQyPrice = null;

    // Each listener holds the activity. Removing them stops views that outlive the activity from
    // keeping it reachable. Each retained field is nulled right after its listener is removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBreedView.setOnClickListener(null);
    llBreedView = null;
    tvAdTipView.setOnClickListener(null);
    tvAdTipView = null;
    tvDesTipView.setOnClickListener(null);
    tvDesTipView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llCb0View.setOnClickListener(null);
    llCb0View = null;
    llCb1View.setOnClickListener(null);
    llCb1View = null;
    llCb2View.setOnClickListener(null);
    llCb2View = null;
    llCb3View.setOnClickListener(null);
    llCb3View = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
