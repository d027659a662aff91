/*
 * Binds BondDetailActivity's view fields to views found under a root view and routes clicks on
 * iv_back and img_right to target.onClick. Only those two clickable views are also kept in their
 * own fields. Every other view is just found, cast and stored on the target. unbind clears the
 * target's fields and both listeners, and throws if it is called a second time.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class BondDetailActivity_ViewBinding implements Unbinder {
  private BondDetailActivity target;

  /**
   * The two view fields below hold the clickable views, so unbind can remove their listeners.
   */
  private View view2131296870;

  private View view2131296805;

  public BondDetailActivity_ViewBinding(BondDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public BondDetailActivity_ViewBinding(final BondDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // img_right is both a field and a click target, matching the call button the activity sets up
    // in initView.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBondTitle = Utils.findRequiredViewAsType(source, R.id.tv_bond_title, "field 'tvBondTitle'", TextView.class);
    target.tvKoukuanReason = Utils.findRequiredViewAsType(source, R.id.tv_koukuan_reason, "field 'tvKoukuanReason'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvQianyueTime = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_time, "field 'tvQianyueTime'", TextView.class);
    target.tvKoukuaiTime = Utils.findRequiredViewAsType(source, R.id.tv_koukuai_time, "field 'tvKoukuaiTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BondDetailActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tvMoney = null;
    target.tvBondTitle = null;
    target.tvKoukuanReason = null;
    target.img = null;
    target.tvPetName = null;
    target.imgSex = null;
    target.rvLabel = null;
    target.tvAddress2 = null;
    target.tvQianyueTime = null;
    target.tvKoukuaiTime = null;

    // Removes each listener, since each one refers to target, then drops the stored view
    // reference.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
