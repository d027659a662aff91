/*
 * Connects MerchantUploadPetLogisticsActivity2's @BindView fields and @OnClick handler to the
 * views of its layout. The constructor finds each view by id, casts it to the field's type and
 * assigns it to the activity. It also hooks the submit, back, courier and scan views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.ralnezo.ui.merchant;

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

public class MerchantUploadPetLogisticsActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it and uses the null to detect a second call.
   */
  private MerchantUploadPetLogisticsActivity2 target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the submit view is also stored
   * in the activity's tvCommit.
   */
  private View view7f090266;

  private View view7f09065f;

  private View view7f090323;

  private View view7f090370;

  public MerchantUploadPetLogisticsActivity2_ViewBinding(MerchantUploadPetLogisticsActivity2 target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantUploadPetLogisticsActivity2_ViewBinding(final MerchantUploadPetLogisticsActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvKuaidiName = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
    target.etKuaidiNumber = Utils.findRequiredViewAsType(source, R.id.et_kuaidi_number, "field 'etKuaidiNumber'", EditText.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.tvDbTime = Utils.findRequiredViewAsType(source, R.id.tv_db_time, "field 'tvDbTime'", TextView.class);
    target.tvDbAmount = Utils.findRequiredViewAsType(source, R.id.tv_db_amount, "field 'tvDbAmount'", TextView.class);
    target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    // tv_commit is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    view7f09065f = view;
    // Each listener forwards the clicked view to onViewClicked, which switches on its id; the
    // debouncing base drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kuaidi, "method 'onViewClicked'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantUploadPetLogisticsActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.tvNamePhone = null;
    target.tvDetailAddress = null;
    target.llAddress = null;
    target.tvKuaidiName = null;
    target.etKuaidiNumber = null;
    target.tvOrderNo = null;
    target.rvSub = null;
    target.tvDbTime = null;
    target.tvDbAmount = null;
    target.tvDbNum = null;
    target.llPlatform = null;
    target.tvAllPrice = null;
    target.tvActualPrice = null;
    target.tvCommit = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view7f09065f.setOnClickListener(null);
    view7f09065f = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
  }
}
