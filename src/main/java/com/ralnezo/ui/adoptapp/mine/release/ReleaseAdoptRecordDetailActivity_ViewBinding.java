/*
 * Looks up the views of the adoption record detail screen in a root view, assigns them to the
 * activity's fields, and sends clicks from six views to the activity's single onClick(View)
 * method. Each view that is both stored and clickable is found once, cast to its field type, and
 * kept in a private View field so that unbind can later take its listener off. The one-argument
 * constructor takes the root from the activity's window, so the layout must already be set when it
 * runs. unbind nulls the activity's view fields and these private references, and it may be called
 * only once per instance.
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
import com.ralnezo.widget.AlwaysMarqueeTextView;

public class ReleaseAdoptRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReleaseAdoptRecordDetailActivity target;

  /**
   * Kept only so unbind can detach the listener of the top-right image; the other View fields
   * below serve the same purpose for their views.
   */
  private View imgRightView;

  private View llReportUserView;

  private View llReportView;

  private View tvAdoptView;

  private View llMessageView;

  private View backView;

  public ReleaseAdoptRecordDetailActivity_ViewBinding(ReleaseAdoptRecordDetailActivity target) {
    // Uses the decor view as the search root, so every required id must already be in the window's
    // content; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseAdoptRecordDetailActivity_ViewBinding(
      final ReleaseAdoptRecordDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Finding and casting in two steps keeps the uncast View for the listener and the stored
    // reference; the string only names the field and method in the exception thrown when the id is
    // absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // All six listeners call the same onClick and pass the clicked view, so the activity must tell
    // them apart by that view, for example by its id; the debouncing base class drops rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_report_user, "field 'llReportUser' and method 'onClick'");
    target.llReportUser = Utils.castView(view, R.id.ll_report_user, "field 'llReportUser'", LinearLayout.class);
    llReportUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast requires the layout to declare this view as AlwaysMarqueeTextView or a subclass of
    // it.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", AlwaysMarqueeTextView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZhufang = Utils.findRequiredViewAsType(source, R.id.tv_zhufang, "field 'tvZhufang'", TextView.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_cancel_time, "field 'tvApplyCancelTime'", TextView.class);
    target.tvShenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_time, "field 'tvShenheTime'", TextView.class);
    target.tvQianyueTime = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_time, "field 'tvQianyueTime'", TextView.class);
    target.tvLingyangTime = Utils.findRequiredViewAsType(source, R.id.tv_lingyang_time, "field 'tvLingyangTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'tvAdopt' and method 'onClick'");
    target.tvAdopt = Utils.castView(view, R.id.tv_adopt, "field 'tvAdopt'", SuperTextView.class);
    tvAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back icon has only a click binding and no activity field, so backView is the one
    // reference to it and unbind clears no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseAdoptRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that reads
    // them after unbind fails with a NullPointerException.
    target.tvTitle = null;
    target.imgRight = null;
    target.llNotice = null;
    target.llReportUser = null;
    target.tvNotice = null;
    target.rvProgress = null;
    target.llTop = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvSexAge = null;
    target.tvJingyan = null;
    target.tvAddress = null;
    target.tvZhufang = null;
    target.tvHunyin = null;
    target.tvZhiye = null;
    target.tvContent = null;
    target.llReport = null;
    target.img = null;
    target.tvPetName = null;
    target.imgSex = null;
    target.rvLabel = null;
    target.tvAddress2 = null;
    target.tvApplyTime = null;
    target.tvApplyCancelTime = null;
    target.tvShenheTime = null;
    target.tvQianyueTime = null;
    target.tvLingyangTime = null;
    target.tvAdopt = null;
    target.llMessage = null;
    target.llBottom = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the activity reachable.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    llReportUserView.setOnClickListener(null);
    llReportUserView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    tvAdoptView.setOnClickListener(null);
    tvAdoptView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
