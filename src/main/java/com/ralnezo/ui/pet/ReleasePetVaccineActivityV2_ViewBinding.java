/*
 * Fills the vaccine screen's thirty-nine view fields, most of them three parallel sets numbered 1
 * to 3 (time, brand, address, description and their divider views), and routes fourteen clickable
 * views to the activity's onViewClicked(View). Thirteen of those clickable views are also activity
 * fields; only iv_back is reached solely through a private reference. The decor-view constructor
 * means the binding must be created after the content view is set. unbind clears every field and
 * removes every listener, and a second call throws.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/**
 * Binds ReleasePetVaccineActivityV2's view fields and click handlers by id (written in the form ButterKnife generates,
 * which this screen lacked). Clickable views are kept so unbind can detach their listeners.
 */
public class ReleasePetVaccineActivityV2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is what the guard there checks.
   */
  private ReleasePetVaccineActivityV2 target;
  /**
   * Private references to the fourteen clicked views, kept so unbind can still remove each
   * listener after it has already nulled the matching activity fields.
   */
  private View view_tv_next;
  private View view_immunology_rb_first;
  private View view_immunology_rb_second;
  private View view_immunology_rb_third;
  private View view_img1;
  private View view_img2;
  private View view_img3;
  private View view_ll_time1;
  private View view_ll_time2;
  private View view_ll_time3;
  private View view_ll_brand1;
  private View view_ll_brand2;
  private View view_ll_brand3;
  private View view_iv_back;

  /**
   * Uses the decor view as the root, so all ids are searched in the whole window; if the layout is
   * not yet set, the first lookup throws.
   */
  @UiThread
  public ReleasePetVaccineActivityV2_ViewBinding(ReleasePetVaccineActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order; each required lookup throws IllegalStateException when the id is
   * missing or the view has another type, leaving the fields and listeners set before that point
   * in place and the rest null.
   */
  @UiThread
  public ReleasePetVaccineActivityV2_ViewBinding(final ReleasePetVaccineActivityV2 target, View source) {
    this.target = target;

    View view;
    // tv_next is fetched once, checked to be a SuperTextView, stored in the activity, and also
    // kept here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", SuperTextView.class);
    view_tv_next = view;
    // The debouncing listener ignores clicks that come too close together, so a fast double tap on
    // next calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // CompoundButton toggles its checked state before calling the click listener, so onViewClicked
    // sees the tapped radio button already checked.
    view = Utils.findRequiredView(source, R.id.immunology_rb_first, "field 'rbFirst' and method 'onViewClicked'");
    target.rbFirst = Utils.castView(view, R.id.immunology_rb_first, "field 'rbFirst'", RadioButton.class);
    view_immunology_rb_first = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immunology_rb_second, "field 'rbSecond' and method 'onViewClicked'");
    target.rbSecond = Utils.castView(view, R.id.immunology_rb_second, "field 'rbSecond'", RadioButton.class);
    view_immunology_rb_second = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immunology_rb_third, "field 'rbThird' and method 'onViewClicked'");
    target.rbThird = Utils.castView(view, R.id.immunology_rb_third, "field 'rbThird'", RadioButton.class);
    view_immunology_rb_third = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll1 to ll3 are bound without a listener, unlike the llTime and llBrand rows further down,
    // which are clickable.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    // img1 to img3 must be ImageViews; a view with one of these ids but another type makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view_img1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view_img2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view_img3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked receives the row view itself, so the handler identifies the tapped time row by
    // the ids ll_time1 to ll_time3.
    view = Utils.findRequiredView(source, R.id.ll_time1, "field 'llTime1' and method 'onViewClicked'");
    target.llTime1 = Utils.castView(view, R.id.ll_time1, "field 'llTime1'", LinearLayout.class);
    view_ll_time1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time2, "field 'llTime2' and method 'onViewClicked'");
    target.llTime2 = Utils.castView(view, R.id.ll_time2, "field 'llTime2'", LinearLayout.class);
    view_ll_time2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time3, "field 'llTime3' and method 'onViewClicked'");
    target.llTime3 = Utils.castView(view, R.id.ll_time3, "field 'llTime3'", LinearLayout.class);
    view_ll_time3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Brand rows follow the same pattern: llBrand1 to llBrand3 are clickable, while tvBrand1 to
    // tvBrand3 below are bound without a listener.
    view = Utils.findRequiredView(source, R.id.ll_brand1, "field 'llBrand1' and method 'onViewClicked'");
    target.llBrand1 = Utils.castView(view, R.id.ll_brand1, "field 'llBrand1'", LinearLayout.class);
    view_ll_brand1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand2, "field 'llBrand2' and method 'onViewClicked'");
    target.llBrand2 = Utils.castView(view, R.id.ll_brand2, "field 'llBrand2'", LinearLayout.class);
    view_ll_brand2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand3, "field 'llBrand3' and method 'onViewClicked'");
    target.llBrand3 = Utils.castView(view, R.id.ll_brand3, "field 'llBrand3'", LinearLayout.class);
    view_ll_brand3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twenty-two lookups from here to scrollview only assign fields; none of these views gets
    // a listener from this class.
    target.tvBrand1 = Utils.findRequiredViewAsType(source, R.id.tv_brand1, "field 'tvBrand1'", TextView.class);
    target.tvBrand2 = Utils.findRequiredViewAsType(source, R.id.tv_brand2, "field 'tvBrand2'", TextView.class);
    target.tvBrand3 = Utils.findRequiredViewAsType(source, R.id.tv_brand3, "field 'tvBrand3'", TextView.class);
    target.viewLineTime1 = Utils.findRequiredViewAsType(source, R.id.view_line_time1, "field 'viewLineTime1'", View.class);
    target.viewLineTime2 = Utils.findRequiredViewAsType(source, R.id.view_line_time2, "field 'viewLineTime2'", View.class);
    target.viewLineTime3 = Utils.findRequiredViewAsType(source, R.id.view_line_time3, "field 'viewLineTime3'", View.class);
    target.viewLineAddress1 = Utils.findRequiredViewAsType(source, R.id.view_line_address1, "field 'viewLineAddress1'", View.class);
    target.viewLineAddress2 = Utils.findRequiredViewAsType(source, R.id.view_line_address2, "field 'viewLineAddress2'", View.class);
    target.viewLineAddress3 = Utils.findRequiredViewAsType(source, R.id.view_line_address3, "field 'viewLineAddress3'", View.class);
    target.viewLineBrand1 = Utils.findRequiredViewAsType(source, R.id.view_line_brand1, "field 'viewLineBrand1'", View.class);
    target.viewLineBrand2 = Utils.findRequiredViewAsType(source, R.id.view_line_brand2, "field 'viewLineBrand2'", View.class);
    target.viewLineBrand3 = Utils.findRequiredViewAsType(source, R.id.view_line_brand3, "field 'viewLineBrand3'", View.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    target.etAddress3 = Utils.findRequiredViewAsType(source, R.id.et_address3, "field 'etAddress3'", EditText.class);
    target.etDes1 = Utils.findRequiredViewAsType(source, R.id.et_des1, "field 'etDes1'", EditText.class);
    target.etDes2 = Utils.findRequiredViewAsType(source, R.id.et_des2, "field 'etDes2'", EditText.class);
    target.etDes3 = Utils.findRequiredViewAsType(source, R.id.et_des3, "field 'etDes3'", EditText.class);
    // Bound as androidx NestedScrollView, so the layout must use that class under this id or the
    // cast check throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // iv_back is the last lookup, so if it is missing every other field and listener has already
    // been set before the exception.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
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
    // Taking the target into a local and nulling the field first makes a second unbind throw
    // 'Bindings already cleared.' instead of repeating the work.
    ReleasePetVaccineActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-nine activity fields become null; for clickable views such as tvNext the private
    // view_ copies still point at them, which is what lets the listener removal below work.
    target.tvNext = null;
    target.tvTitle = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.rbThird = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.llTime1 = null;
    target.llTime2 = null;
    target.llTime3 = null;
    target.llBrand1 = null;
    target.llBrand2 = null;
    target.llBrand3 = null;
    target.tvBrand1 = null;
    target.tvBrand2 = null;
    target.tvBrand3 = null;
    target.viewLineTime1 = null;
    target.viewLineTime2 = null;
    target.viewLineTime3 = null;
    target.viewLineAddress1 = null;
    target.viewLineAddress2 = null;
    target.viewLineAddress3 = null;
    target.viewLineBrand1 = null;
    target.viewLineBrand2 = null;
    target.viewLineBrand3 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etAddress3 = null;
    target.etDes1 = null;
    target.etDes2 = null;
    target.etDes3 = null;
    target.scrollview = null;

    // Every one of the fourteen listeners is removed and each reference dropped, so neither the
    // views nor this object keep a path back to the activity.
    view_tv_next.setOnClickListener(null);
    view_tv_next = null;
    view_immunology_rb_first.setOnClickListener(null);
    view_immunology_rb_first = null;
    view_immunology_rb_second.setOnClickListener(null);
    view_immunology_rb_second = null;
    view_immunology_rb_third.setOnClickListener(null);
    view_immunology_rb_third = null;
    view_img1.setOnClickListener(null);
    view_img1 = null;
    view_img2.setOnClickListener(null);
    view_img2 = null;
    view_img3.setOnClickListener(null);
    view_img3 = null;
    view_ll_time1.setOnClickListener(null);
    view_ll_time1 = null;
    view_ll_time2.setOnClickListener(null);
    view_ll_time2 = null;
    view_ll_time3.setOnClickListener(null);
    view_ll_time3 = null;
    view_ll_brand1.setOnClickListener(null);
    view_ll_brand1 = null;
    view_ll_brand2.setOnClickListener(null);
    view_ll_brand2 = null;
    view_ll_brand3.setOnClickListener(null);
    view_ll_brand3 = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
