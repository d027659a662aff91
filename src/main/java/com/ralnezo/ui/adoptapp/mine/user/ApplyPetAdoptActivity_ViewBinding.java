// ButterKnife view binding for ApplyPetAdoptActivity (the generated binding is not in the first commit): finds the @BindView views and wires the @OnClick ids.
package com.ralnezo.ui.adoptapp.mine.user;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.coorchice.library.SuperTextView;

/**
 * Binds ApplyPetAdoptActivity's form. The title, five radio groups, three edit texts and the
 * submit button are looked up by id and typed, and submit and back clicks are forwarded to the
 * activity's onClick. unbind clears the fields and listeners and works only once.
 */
public class ApplyPetAdoptActivity_ViewBinding implements Unbinder {
  private ApplyPetAdoptActivity target;
  private View view_iv_back;
  private View view_tv_submit;

  public ApplyPetAdoptActivity_ViewBinding(ApplyPetAdoptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view is not of the given class. The
   * layout must therefore keep these ids with these types.
   */
  public ApplyPetAdoptActivity_ViewBinding(final ApplyPetAdoptActivity target, View source) {
    this.target = target;
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The activity reads the checked button's tag from these RadioGroup fields.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rgAge = Utils.findRequiredViewAsType(source, R.id.rg_age, "field 'rgAge'", RadioGroup.class);
    target.rgExp = Utils.findRequiredViewAsType(source, R.id.rg_exp, "field 'rgExp'", RadioGroup.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rgHouse = Utils.findRequiredViewAsType(source, R.id.rg_house, "field 'rgHouse'", RadioGroup.class);
    target.rgMarital = Utils.findRequiredViewAsType(source, R.id.rg_marital, "field 'rgMarital'", RadioGroup.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Submit is both a field and a click target, so it is found untyped and cast separately, and
    // the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", SuperTextView.class);
    view_tv_submit = view;
    // Debouncing stops a quick double tap from submitting the application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back exists only as a click target; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyPetAdoptActivity target = this.target;
    // A second call throws rather than failing on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.rgSex = null;
    target.rgAge = null;
    target.rgExp = null;
    target.etAddress = null;
    target.rgHouse = null;
    target.rgMarital = null;
    target.etJob = null;
    target.etRemark = null;
    target.tvSubmit = null;
    // Clears the listeners so the views stop referring to the activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
