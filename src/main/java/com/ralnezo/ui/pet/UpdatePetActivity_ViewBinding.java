/*
 * Fills the pet editing screen's nineteen view fields, including two RecyclerViews, a
 * FloatLabeledEditText, price inputs and four check boxes, and routes ten clickable views to the
 * activity's onViewClicked(View). Only tvNext and llCb0 are both activity fields and click
 * sources; the other eight are kept solely as private references. The decor-view constructor must
 * run after the activity's content view is set, and unbind clears everything and throws if called
 * twice.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.FloatLabeledEditText;

/**
 * Binds UpdatePetActivity's view fields and click handlers by id (written in the form ButterKnife generates,
 * which this screen lacked). Clickable views are kept so unbind can detach their listeners.
 */
public class UpdatePetActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind so a repeated call is detected.
   */
  private UpdatePetActivity target;
  /**
   * One reference per clicked view, used only by unbind; for ll_cb1 to ll_cb3, ll_price, iv_back
   * and the three tip views these are the only references kept here.
   */
  private View view_tv_next;
  private View view_ll_cb0;
  private View view_iv_back;
  private View view_ll_cb1;
  private View view_ll_cb2;
  private View view_ll_cb3;
  private View view_ll_price;
  private View view_tv_ad_tip;
  private View view_tv_des_tip;
  private View view_tv_health_tip;

  /**
   * Searches the whole window through its decor view; a missing layout makes the first required
   * lookup throw.
   */
  @UiThread
  public UpdatePetActivity_ViewBinding(UpdatePetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each throws IllegalStateException on a missing id or wrong type,
   * leaving earlier assignments and listeners in place.
   */
  @UiThread
  public UpdatePetActivity_ViewBinding(final UpdatePetActivity target, View source) {
    this.target = target;

    View view;
    // rvAd and rvDes are only looked up; nothing here gives them an adapter or layout manager.
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvPetTitle = Utils.findRequiredViewAsType(source, R.id.tv_pet_title, "field 'tvPetTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // float_text must be the project's FloatLabeledEditText, or the type check throws.
    target.floatText = Utils.findRequiredViewAsType(source, R.id.float_text, "field 'floatText'", FloatLabeledEditText.class);
    // tv_next is fetched once, checked to be a SuperTextView, and kept both in the activity and
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", SuperTextView.class);
    view_tv_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", View.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.rv_des, "field 'rvDes'", RecyclerView.class);
    // The four check boxes get no listener here; taps are bound on the ll_cb0 to ll_cb3 rows
    // instead, of which only llCb0 is also stored as a field.
    target.cbQy = Utils.findRequiredViewAsType(source, R.id.cb_qy, "field 'cbQy'", CheckBox.class);
    target.cbKy = Utils.findRequiredViewAsType(source, R.id.cb_ky, "field 'cbKy'", CheckBox.class);
    target.cbKd = Utils.findRequiredViewAsType(source, R.id.cb_kd, "field 'cbKd'", CheckBox.class);
    target.cbZt = Utils.findRequiredViewAsType(source, R.id.cb_zt, "field 'cbZt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_cb0, "field 'llCb0' and method 'onViewClicked'");
    target.llCb0 = Utils.castView(view, R.id.ll_cb0, "field 'llCb0'", LinearLayout.class);
    view_ll_cb0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKdPrice = Utils.findRequiredViewAsType(source, R.id.et_kd_price, "field 'etKdPrice'", EditText.class);
    target.etKyPrice = Utils.findRequiredViewAsType(source, R.id.et_ky_price, "field 'etKyPrice'", EditText.class);
    target.etQyPrice = Utils.findRequiredViewAsType(source, R.id.et_qy_price, "field 'etQyPrice'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLineTitle = Utils.findRequiredViewAsType(source, R.id.view_line_title, "field 'viewLineTitle'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb1, "method 'onViewClicked'");
    view_ll_cb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb2, "method 'onViewClicked'");
    view_ll_cb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb3, "method 'onViewClicked'");
    view_ll_cb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_price and the three tip views get listeners but no field, so onViewClicked identifies
    // them by id.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view_ll_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_tip, "method 'onViewClicked'");
    view_tv_ad_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des_tip, "method 'onViewClicked'");
    view_tv_des_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_tip, "method 'onViewClicked'");
    view_tv_health_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the stored target before clearing anything, so a second call throws instead of running
    // again.
    UpdatePetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity fields become null; code in the activity that runs after unbind must
    // not read them.
    target.rvAd = null;
    target.etTitle = null;
    target.tvPetTitle = null;
    target.etPrice = null;
    target.floatText = null;
    target.tvNext = null;
    target.viewLinePrice = null;
    target.etDes = null;
    target.rvDes = null;
    target.cbQy = null;
    target.cbKy = null;
    target.cbKd = null;
    target.cbZt = null;
    target.llCb0 = null;
    target.etKdPrice = null;
    target.etKyPrice = null;
    target.etQyPrice = null;
    target.tvTitle = null;
    target.viewLineTitle = null;

    // Removes all ten listeners; the anonymous listeners capture target, so leaving them attached
    // would keep the activity reachable from its views.
    view_tv_next.setOnClickListener(null);
    view_tv_next = null;
    view_ll_cb0.setOnClickListener(null);
    view_ll_cb0 = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_cb1.setOnClickListener(null);
    view_ll_cb1 = null;
    view_ll_cb2.setOnClickListener(null);
    view_ll_cb2 = null;
    view_ll_cb3.setOnClickListener(null);
    view_ll_cb3 = null;
    view_ll_price.setOnClickListener(null);
    view_ll_price = null;
    view_tv_ad_tip.setOnClickListener(null);
    view_tv_ad_tip = null;
    view_tv_des_tip.setOnClickListener(null);
    view_tv_des_tip = null;
    view_tv_health_tip.setOnClickListener(null);
    view_tv_health_tip = null;
  }
}
