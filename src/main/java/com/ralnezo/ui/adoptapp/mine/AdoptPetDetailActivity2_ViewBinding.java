/*
 * Connects the activity's annotated fields to views in its layout by id and sends clicks on five
 * views to its onClick. The single-argument constructor searches the window's decor view, the
 * two-argument one searches any given root. Each clickable view is also kept here so that unbind
 * can detach its listener; unbind clears the activity's fields and these references and can run
 * only once.
 */
package com.ralnezo.ui.adoptapp.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.banner.ImageVideoBanner;

public class AdoptPetDetailActivity2_ViewBinding implements Unbinder {
  private AdoptPetDetailActivity2 target;

  private View imgRightView;
  private View tvMessageView;
  private View tvAdoptView;
  private View imgCollectionView;
  private View ivBackView;

  public AdoptPetDetailActivity2_ViewBinding(AdoptPetDetailActivity2 target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdoptPetDetailActivity2_ViewBinding(final AdoptPetDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has another type, so every bound field is non-null after construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so onClick is not run twice for one
    // quick double press.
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
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'tvAdopt' and method 'onClick'");
    target.tvAdopt = Utils.castView(view, R.id.tv_adopt, "field 'tvAdopt'", SuperTextView.class);
    tvAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onClick'");
    target.imgCollection = Utils.castView(view, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    imgCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity; only its listener is set, and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdoptPetDetailActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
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
    target.tvMessage = null;
    target.tvAdopt = null;
    target.imgCollection = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous listener holds.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvAdoptView.setOnClickListener(null);
    tvAdoptView = null;
    imgCollectionView.setOnClickListener(null);
    imgCollectionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
