/*
 * Binds the views of the pet-adoption release form from a root view onto the activity's fields and
 * routes clicks from ten views, including the back icon, to the activity's onViewClicked(View).
 * Each clickable view is found once, cast when it also has a field, and kept in a private View
 * field so that unbind can remove its listener. The yes/no pairs, the age and detail-address views
 * and the confirm button all share that one handler, which gets the clicked view as its argument.
 * unbind nulls the form's view fields and the kept references, and it throws if called a second
 * time.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ReleasePetAdoptActivity2_ViewBinding implements Unbinder {
  /**
   * Form activity being bound; null after unbind, which the guard in unbind checks.
   */
  private ReleasePetAdoptActivity2 target;

  /**
   * Held only so unbind can detach the age view's listener; the other View fields below do the
   * same for their views.
   */
  private View tvAgeView;

  private View tvYmYesView;

  private View tvYmNoView;

  private View tvJyYesView;

  private View tvJyNoView;

  private View tvQcYesView;

  private View tvQcNoView;

  private View tvDetailAddressView;

  private View tvSureView;

  private View backView;

  public ReleasePetAdoptActivity2_ViewBinding(ReleasePetAdoptActivity2 target) {
    // Searches the window's decor view, so the form layout must be set before this constructor
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePetAdoptActivity2_ViewBinding(final ReleasePetAdoptActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout id rv_img and the field rvImage have different names, so their pairing rests only
    // on this line.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImage'", RecyclerView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    // Every listener forwards to onViewClicked with the clicked view; the debouncing base class
    // drops rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RecyclerView.class);
    // Both options of each yes/no pair reach the same handler, which can tell them apart only by
    // the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_ym_yes, "field 'tvYmYes' and method 'onViewClicked'");
    target.tvYmYes = Utils.castView(view, R.id.tv_ym_yes, "field 'tvYmYes'", SuperTextView.class);
    tvYmYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ym_no, "field 'tvYmNo' and method 'onViewClicked'");
    target.tvYmNo = Utils.castView(view, R.id.tv_ym_no, "field 'tvYmNo'", SuperTextView.class);
    tvYmNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jy_yes, "field 'tvJyYes' and method 'onViewClicked'");
    target.tvJyYes = Utils.castView(view, R.id.tv_jy_yes, "field 'tvJyYes'", SuperTextView.class);
    tvJyYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jy_no, "field 'tvJyNo' and method 'onViewClicked'");
    target.tvJyNo = Utils.castView(view, R.id.tv_jy_no, "field 'tvJyNo'", SuperTextView.class);
    tvJyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qc_yes, "field 'tvQcYes' and method 'onViewClicked'");
    target.tvQcYes = Utils.castView(view, R.id.tv_qc_yes, "field 'tvQcYes'", SuperTextView.class);
    tvQcYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qc_no, "field 'tvQcNo' and method 'onViewClicked'");
    target.tvQcNo = Utils.castView(view, R.id.tv_qc_no, "field 'tvQcNo'", SuperTextView.class);
    tvQcNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.tvDesNum = Utils.findRequiredViewAsType(source, R.id.tv_des_num, "field 'tvDesNum'", TextView.class);
    // Id rv_pet_tezhen is bound to the field rvPet, another case where id and field names differ.
    target.rvPet = Utils.findRequiredViewAsType(source, R.id.rv_pet_tezhen, "field 'rvPet'", RecyclerView.class);
    target.rvMoreCondition = Utils.findRequiredViewAsType(source, R.id.rv_more_condition, "field 'rvMoreCondition'", RecyclerView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress' and method 'onViewClicked'");
    target.tvDetailAddress = Utils.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    tvDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound only for clicks, so backView is the sole reference used to detach its
    // listener, and no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePetAdoptActivity2 target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind will see null.
    target.tvTitle = null;
    target.rvImage = null;
    target.et_nick_name = null;
    target.tvAge = null;
    target.rvType = null;
    target.rvSex = null;
    target.tvYmYes = null;
    target.tvYmNo = null;
    target.tvJyYes = null;
    target.tvJyNo = null;
    target.tvQcYes = null;
    target.tvQcNo = null;
    target.et_des = null;
    target.tvDesNum = null;
    target.rvPet = null;
    target.rvMoreCondition = null;
    target.et_phone = null;
    target.tvDetailAddress = null;
    target.tv_sure = null;

    // The anonymous listeners capture the activity, so clearing them stops the form's views from
    // holding on to it.
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvYmYesView.setOnClickListener(null);
    tvYmYesView = null;
    tvYmNoView.setOnClickListener(null);
    tvYmNoView = null;
    tvJyYesView.setOnClickListener(null);
    tvJyYesView = null;
    tvJyNoView.setOnClickListener(null);
    tvJyNoView = null;
    tvQcYesView.setOnClickListener(null);
    tvQcYesView = null;
    tvQcNoView.setOnClickListener(null);
    tvQcNoView = null;
    tvDetailAddressView.setOnClickListener(null);
    tvDetailAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
