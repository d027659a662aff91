/*
 * Looks up the release screen's sixteen view fields in the activity's window and routes eight
 * clickable views to the activity's single onViewClicked(View), which has to tell them apart by
 * view id. The one-argument constructor passes the window's decor view to the two-argument one, so
 * a binding can only be built once the content view is set. unbind undoes both halves of that work
 * and works once per instance. Fields are assigned directly, so they must be visible from this
 * package.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/**
 * Binds ReleasePetThreeActivity's view fields and click handlers by id (written in the form ButterKnife generates,
 * which this screen lacked). Clickable views are kept so unbind can detach their listeners.
 */
public class ReleasePetThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ReleasePetThreeActivity target;
  /**
   * The view_ fields hold clicked views only so unbind can remove their listeners; iv_back,
   * ll_city, ll_cb1 to ll_cb3 and tv_xy have no activity field, so these are the only references
   * to them kept here.
   */
  private View view_tv_release;
  private View view_ll_cb0;
  private View view_iv_back;
  private View view_ll_city;
  private View view_ll_cb1;
  private View view_ll_cb2;
  private View view_ll_cb3;
  private View view_tv_xy;

  /**
   * Searches from the decor view, so ids are matched anywhere in the window; before setContentView
   * the first required lookup finds nothing and throws.
   */
  @UiThread
  public ReleasePetThreeActivity_ViewBinding(ReleasePetThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and each required one throws IllegalStateException if the id is
   * absent or of the wrong type; a failure midway leaves earlier fields and listeners set and
   * later fields null.
   */
  @UiThread
  public ReleasePetThreeActivity_ViewBinding(final ReleasePetThreeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", View.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.viewLineCity = Utils.findRequiredViewAsType(source, R.id.view_line_city, "field 'viewLineCity'", View.class);
    target.cbQy = Utils.findRequiredViewAsType(source, R.id.cb_qy, "field 'cbQy'", CheckBox.class);
    target.etQyPrice = Utils.findRequiredViewAsType(source, R.id.et_qy_price, "field 'etQyPrice'", EditText.class);
    target.cbKy = Utils.findRequiredViewAsType(source, R.id.cb_ky, "field 'cbKy'", CheckBox.class);
    target.etKyPrice = Utils.findRequiredViewAsType(source, R.id.et_ky_price, "field 'etKyPrice'", EditText.class);
    target.cbZt = Utils.findRequiredViewAsType(source, R.id.cb_zt, "field 'cbZt'", CheckBox.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", CheckBox.class);
    // tv_release is both a field and a click source: it is fetched once, castView checks that it
    // is a SuperTextView, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", SuperTextView.class);
    view_tv_release = view;
    // The debouncing listener drops clicks that follow each other too closely, so a double tap
    // reaches onViewClicked once; the anonymous class captures target, so the view holds the
    // activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbKd = Utils.findRequiredViewAsType(source, R.id.cb_kd, "field 'cbKd'", CheckBox.class);
    target.etKdPrice = Utils.findRequiredViewAsType(source, R.id.et_kd_price, "field 'etKdPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cb0, "field 'llCb0' and method 'onViewClicked'");
    target.llCb0 = Utils.castView(view, R.id.ll_cb0, "field 'llCb0'", LinearLayout.class);
    view_ll_cb0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    view_ll_city = view;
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
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    view_tv_xy = view;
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
    // The field is nulled before anything else is cleared, so a repeated call fails with the
    // exception instead of running again.
    ReleasePetThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the sixteen activity fields are null, so activity code running after unbind
    // must not read them.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.etPrice = null;
    target.viewLinePrice = null;
    target.tvCity = null;
    target.viewLineCity = null;
    target.cbQy = null;
    target.etQyPrice = null;
    target.cbKy = null;
    target.etKyPrice = null;
    target.cbZt = null;
    target.rb = null;
    target.tvRelease = null;
    target.cbKd = null;
    target.etKdPrice = null;
    target.llCb0 = null;

    // All eight listeners are removed, including those on the six views without an activity field;
    // otherwise those views would keep the listener and through it the activity.
    view_tv_release.setOnClickListener(null);
    view_tv_release = null;
    view_ll_cb0.setOnClickListener(null);
    view_ll_cb0 = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_city.setOnClickListener(null);
    view_ll_city = null;
    view_ll_cb1.setOnClickListener(null);
    view_ll_cb1 = null;
    view_ll_cb2.setOnClickListener(null);
    view_ll_cb2 = null;
    view_ll_cb3.setOnClickListener(null);
    view_ll_cb3 = null;
    view_tv_xy.setOnClickListener(null);
    view_tv_xy = null;
  }
}
