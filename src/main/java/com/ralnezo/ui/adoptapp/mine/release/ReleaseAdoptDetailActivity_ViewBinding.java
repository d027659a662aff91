/*
 * Connects ReleaseAdoptDetailActivity to its layout: the constructor looks up each required view
 * in the source view, casts it and stores it in the matching activity field. Five views get
 * debounced click listeners that forward to the activity's single onClick, which switches on the
 * view id. Those five views are also kept here, so unbind can detach their listeners after
 * clearing every activity field.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.banner.ImageVideoBanner;

public class ReleaseAdoptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private ReleaseAdoptDetailActivity target;

  /**
   * The five view fields keep the click targets, img_right, img_collection, iv_back,
   * tv_cancel_release and tv_look_list, so unbind can remove their listeners.
   */
  private View view7f090225;

  private View view7f0901f9;

  private View view7f090266;

  private View view7f090644;

  private View view7f0906d9;

  public ReleaseAdoptDetailActivity_ViewBinding(ReleaseAdoptDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseAdoptDetailActivity_ViewBinding(ReleaseAdoptDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // img_right is both a field and a click target, so it is looked up once as a plain view, kept
    // for unbind, then cast to ImageView for the field.
    target.imgRight = Utils.castView(view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'"), R.id.img_right, "field 'imgRight'", ImageView.class);
    view7f090225 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and doClick passes the view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageVideoBanner.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", SuperTextView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvYm = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tvYm'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.rvYq = Utils.findRequiredViewAsType(source, R.id.rv_yq, "field 'rvYq'", RecyclerView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgCollection = Utils.castView(view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onClick'"), R.id.img_collection, "field 'imgCollection'", ImageView.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSongyangInfo = Utils.findRequiredViewAsType(source, R.id.ll_songyang_info, "field 'llSongyangInfo'", LinearLayout.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // iv_back, tv_cancel_release and tv_look_list have no activity fields; they are looked up only
    // to attach the shared onClick listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_release, "method 'onClick'");
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_list, "method 'onClick'");
    view7f0906d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseAdoptDetailActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight = null;
    target.banner = null;
    target.tvBannerNum = null;
    target.tvPetName = null;
    target.imgSex = null;
    target.rvLabel = null;
    target.tvYm = null;
    target.tvHome = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvViews = null;
    target.rvYq = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvNum = null;
    target.imgCollection = null;
    target.llSongyangInfo = null;
    target.tvReleaseTime = null;
    target.tvRefuseTime = null;
    target.tvRefuseReason = null;
    target.llBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
  }
}
