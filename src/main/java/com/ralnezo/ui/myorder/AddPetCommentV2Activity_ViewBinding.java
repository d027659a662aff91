/*
 * Connects AddPetCommentV2Activity's annotated fields to the views in its layout, with Butter
 * Knife doing the lookup. The constructor looks up each view in the source view, casts it and
 * assigns it to the matching field. The three clickable ids get debouncing listeners that all
 * forward to onViewClicked. unbind nulls the fields and removes those listeners, and it can run
 * only once.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.willy.ratingbar.BaseRatingBar;

public class AddPetCommentV2Activity_ViewBinding implements Unbinder {
  private AddPetCommentV2Activity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public AddPetCommentV2Activity_ViewBinding(AddPetCommentV2Activity target) {
    // Defaults the source to the window's decor view, so the layout must already be set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddPetCommentV2Activity_ViewBinding(final AddPetCommentV2Activity target, View source) {
    this.target = target;

    View view;
    // tv_right is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewSource = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, which keeps a double
    // tap on publish from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.switchNiMing = Utils.findRequiredViewAsType(source, R.id.switch_ni_ming, "field 'switchNiMing'", Switch.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_name, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPetCommentV2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.rvOrder = null;
    target.ratingBar = null;
    target.tvRating = null;
    target.etComment = null;
    target.tvInputNum = null;
    target.rvImage = null;
    target.switchNiMing = null;
    target.imgHeader = null;
    target.tvMerchantName = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
