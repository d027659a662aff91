/*
 * Looks up the views of the pet-release screen and stores them in the fields of
 * ReleasePetAdoptActivity, then wires thirteen views so that a click on any of them calls
 * target.onViewClicked with the clicked view. The constructor does all the setup, and unbind
 * reverses it by nulling the twenty-one activity fields and detaching the thirteen click
 * listeners. Every lookup is required, so a layout that lacks one of these ids, or holds it with
 * another view type, fails at construction instead of leaving a null field.
 */
package com.ralnezo.ui.adopt;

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

public class ReleasePetAdoptActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null and treats null as the sign that
   * bindings were already cleared.
   */
  private ReleasePetAdoptActivity target;

  /**
   * Each view2131... field keeps one clickable view from the constructor so unbind can remove its
   * listener; for iv_back, which has no activity field, this is the only reference kept.
   */
  private View view2131297104;

  private View view2131297880;

  private View view2131298464;

  private View view2131298465;

  private View view2131298473;

  private View view2131298474;

  private View view2131298480;

  private View view2131298481;

  private View view2131297898;

  private View view2131298400;

  private View view2131298407;

  private View view2131298488;

  private View view2131298074;

  public ReleasePetAdoptActivity_ViewBinding(ReleasePetAdoptActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePetAdoptActivity_ViewBinding(final ReleasePetAdoptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field from the description
    // string when the id is absent or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view2131297104 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the last one, and that gate is shared by all such listeners, so a double tap or two taps on
    // different views in the same instant reach onViewClicked once; every listener here forwards
    // to the same method, which must tell views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ym_yes, "field 'tvYmYes' and method 'onViewClicked'");
    // The yes/no pairs are cast to SuperTextView, so a plain TextView under these ids makes
    // castView throw.
    target.tvYmYes = Utils.castView(view, R.id.tv_ym_yes, "field 'tvYmYes'", SuperTextView.class);
    view2131298464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ym_no, "field 'tvYmNo' and method 'onViewClicked'");
    target.tvYmNo = Utils.castView(view, R.id.tv_ym_no, "field 'tvYmNo'", SuperTextView.class);
    view2131298465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jy_yes, "field 'tvJyYes' and method 'onViewClicked'");
    target.tvJyYes = Utils.castView(view, R.id.tv_jy_yes, "field 'tvJyYes'", SuperTextView.class);
    view2131298473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jy_no, "field 'tvJyNo' and method 'onViewClicked'");
    target.tvJyNo = Utils.castView(view, R.id.tv_jy_no, "field 'tvJyNo'", SuperTextView.class);
    view2131298474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qc_yes, "field 'tvQcYes' and method 'onViewClicked'");
    target.tvQcYes = Utils.castView(view, R.id.tv_qc_yes, "field 'tvQcYes'", SuperTextView.class);
    view2131298480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qc_no, "field 'tvQcNo' and method 'onViewClicked'");
    target.tvQcNo = Utils.castView(view, R.id.tv_qc_no, "field 'tvQcNo'", SuperTextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvMoreCondition = Utils.findRequiredViewAsType(source, R.id.rv_more_condition, "field 'rvMoreCondition'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress' and method 'onViewClicked'");
    target.tvDetailAddress = Utils.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_yes, "field 'tvPhoneYes' and method 'onViewClicked'");
    target.tvPhoneYes = Utils.castView(view, R.id.tv_phone_yes, "field 'tvPhoneYes'", SuperTextView.class);
    view2131298400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tvPhoneNo' and method 'onViewClicked'");
    target.tvPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'tvPhoneNo'", SuperTextView.class);
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is only a click target, so the description names just the method and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePetAdoptActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that a repeated call is caught by the check above.
    this.target = null;

    // Nulling the fields lets the views be freed even if the activity object outlives its view
    // hierarchy.
    target.tvTitle = null;
    target.llTop = null;
    target.rvImg = null;
    target.etNickName = null;
    target.tvAge = null;
    target.rvType = null;
    target.rvSex = null;
    target.tvYmYes = null;
    target.tvYmNo = null;
    target.tvJyYes = null;
    target.tvJyNo = null;
    target.tvQcYes = null;
    target.tvQcNo = null;
    target.etDes = null;
    target.rvMoreCondition = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDetailAddress = null;
    target.tvPhoneYes = null;
    target.tvPhoneNo = null;
    target.tvSure = null;

    // Each anonymous listener captures target, so removing it cuts the path from the view back to
    // the activity; nulling the field then leaves this binding holding no views.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
    view2131298465.setOnClickListener(null);
    view2131298465 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131298400.setOnClickListener(null);
    view2131298400 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
  }
}
