/*
 * Connects the comment screen's layout views to its fields and routes clicks on the publish
 * button, back arrow and merchant row to onViewClicked. The constructor looks up each view by id,
 * failing if a required one is absent, and keeps the clickable views so unbind can detach their
 * listeners. unbind clears every bound field and listener and may be called only once.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.willy.ratingbar.BaseRatingBar;

public class AddServiceCommentV2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private AddServiceCommentV2Activity target;

  private View tvRightView;

  private View ivBackView;

  private View llMerchantNameView;

  /**
   * Uses the activity's window decor view as the root to search for views.
   */
  public AddServiceCommentV2Activity_ViewBinding(AddServiceCommentV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddServiceCommentV2Activity_ViewBinding(final AddServiceCommentV2Activity target,
      View source) {
    this.target = target;

    View view;
    // The publish button is both a bound field and a click target, so it is found once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener passes the click on to onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are looked up and cast in one step; a missing view or wrong type fails with a
    // message naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.switchNiMing = Utils.findRequiredViewAsType(source, R.id.switch_ni_ming, "field 'switchNiMing'", Switch.class);
    target.rlNiMing = Utils.findRequiredViewAsType(source, R.id.rl_ni_ming, "field 'rlNiMing'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // The back arrow and merchant row have no fields; they are kept here only to detach their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_name, "method 'onViewClicked'");
    llMerchantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddServiceCommentV2Activity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvRight = null;
    target.tvTitle = null;
    target.rvOrder = null;
    target.ratingBar = null;
    target.tvRating = null;
    target.etComment = null;
    target.tvInputNum = null;
    target.rvImage = null;
    target.switchNiMing = null;
    target.rlNiMing = null;
    target.imgHeader = null;
    target.tvMerchantName = null;

    // Detaching listeners stops the views from calling back into the activity after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMerchantNameView.setOnClickListener(null);
    llMerchantNameView = null;
  }
}
