/*
 * Connects the edit-and-republish goods screen to its layout. The constructor fills the activity's
 * fields for the title, image lists, type and brand rows, text inputs, SKU selection views and the
 * freight name. It attaches debounced listeners to back, the relevant row, the release button and
 * the freight row, and all four call the single onViewClicked. unbind must run once, clearing the
 * fields before detaching the listeners.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

/**
 * Binds UpdateReleaseGoodsActivity's view fields and click handlers by id (written in the form ButterKnife generates,
 * which this screen lacked). Clickable views are kept so unbind can detach their listeners.
 */
public class UpdateReleaseGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null value is what makes a repeated unbind
   * fail.
   */
  private UpdateReleaseGoodsActivity target;
  private View view_iv_back;
  private View view_ll_relevant;
  private View view_btn_release;
  private View view_ll_freight;

  @UiThread
  public UpdateReleaseGoodsActivity_ViewBinding(UpdateReleaseGoodsActivity target) {
    // Uses the decor view as the root, so it must run after the content view is set; any id
    // missing from that layout aborts the binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateReleaseGoodsActivity_ViewBinding(final UpdateReleaseGoodsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click listener; a view that is not an
    // ImageView fails the cast with the description naming the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // ButterKnife's debouncing listener ignores further debounced taps until a reset posted to the
    // main thread runs, which keeps double taps from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call onViewClicked, which has to branch on the received view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // Plain required lookups with no listener; llType and llBrand are bound as fields only, so
    // taps on them are not routed through this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.rv_des, "field 'rvDes'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_relevant, "field 'llRelevant' and method 'onViewClicked'");
    target.llRelevant = Utils.castView(view, R.id.ll_relevant, "field 'llRelevant'", LinearLayout.class);
    view_ll_relevant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
    // btnRelease is typed TextView, so the layout may use any TextView subclass, a Button
    // included, for btn_release.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
    view_btn_release = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvSelectSku = Utils.findRequiredViewAsType(source, R.id.rv_select_sku, "field 'rvSelectSku'", RecyclerView.class);
    // FlowLayout comes from the nex3z library, so the fl_select element must be that class or a
    // subclass for the cast to succeed.
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FlowLayout.class);
    target.tvIsSelectSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_is_select_sku_price, "field 'tvIsSelectSkuPrice'", TextView.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // The freight row is bound for its click only; the activity has no field for it, and
    // view_ll_freight is its only stored reference.
    view = Utils.findRequiredView(source, R.id.ll_freight, "method 'onViewClicked'");
    view_ll_freight = view;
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
    UpdateReleaseGoodsActivity target = this.target;
    // Throws on a second call, because target was cleared during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields in binding order; code in the activity that runs after unbind
    // will see null here.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvAd = null;
    target.rvDes = null;
    target.tvType = null;
    target.llType = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.etTitle = null;
    target.llRelevant = null;
    target.tvFreightName = null;
    target.btnRelease = null;
    target.etDes = null;
    target.rvSelectSku = null;
    target.flSelect = null;
    target.tvIsSelectSkuPrice = null;
    target.tvInputNum = null;

    // Detaches the four listeners, which releases their captured reference to the activity, and
    // then drops the stored views.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_relevant.setOnClickListener(null);
    view_ll_relevant = null;
    view_btn_release.setOnClickListener(null);
    view_btn_release = null;
    view_ll_freight.setOnClickListener(null);
    view_ll_freight = null;
  }
}
