// ButterKnife view binding for AdoptRecordDetailActivity (the generated binding is not in the first commit): finds the @BindView views and wires the @OnClick ids.
package com.ralnezo.ui.adoptapp.mine.user;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.coorchice.library.SuperTextView;
import com.ralnezo.widget.AlwaysMarqueeTextView;

/**
 * Connects AdoptRecordDetailActivity to its layout in one pass. The constructor looks up each view
 * by id and stores it in the activity's field. For the seven clickable ids it also installs a
 * listener that forwards to the activity's single onClick, passing the clicked view. All lookups
 * run in the constructor, so the activity's layout must already be set when the binding is
 * created. unbind reverses everything and may run only once.
 */
public class AdoptRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also makes a second unbind fail.
   */
  private AdoptRecordDetailActivity target;
  /**
   * One reference per clickable view, kept only so unbind can remove the listener it installed.
   * Views that are only read are not kept here.
   */
  private View view_iv_back;
  private View view_tv_adopt;
  private View view_tv_cancel;
  private View view_tv_message;
  private View view_img_right;
  private View view_ll_report;
  private View view_ll_message;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole activity
   * content rather than one subtree.
   */
  public AdoptRecordDetailActivity_ViewBinding(AdoptRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required id is missing from source, or its view has the wrong class, the Utils lookup
   * throws. A layout change that drops or retypes any of these ids therefore fails here, when the
   * binding is created, rather than later when the field is used. The quoted description strings
   * appear only in those error messages.
   */
  public AdoptRecordDetailActivity_ViewBinding(final AdoptRecordDetailActivity target, View source) {
    this.target = target;
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_cancel_time, "field 'tvApplyCancelTime'", TextView.class);
    target.tvShenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_time, "field 'tvShenheTime'", TextView.class);
    target.tvQianyueTime = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_time, "field 'tvQianyueTime'", TextView.class);
    target.tvLingyangTime = Utils.findRequiredViewAsType(source, R.id.tv_lingyang_time, "field 'tvLingyangTime'", TextView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    // Views that are both fields and click targets are fetched untyped with findRequiredView and
    // cast afterwards. The same untyped View can then get a listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'tvAdopt' and method 'onClick'");
    target.tvAdopt = Utils.castView(view, R.id.tv_adopt, "field 'tvAdopt'", SuperTextView.class);
    view_tv_adopt = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has moved on, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view_tv_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", SuperTextView.class);
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields: looked up and typed, with no listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view_img_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    view_ll_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The layout must hold an AlwaysMarqueeTextView under this id; a plain TextView fails the
    // cast.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", AlwaysMarqueeTextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZhufang = Utils.findRequiredViewAsType(source, R.id.tv_zhufang, "field 'tvZhufang'", TextView.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvApplyTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_type_title, "field 'tvApplyTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    view_ll_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReportUser = Utils.findRequiredViewAsType(source, R.id.ll_report_user, "field 'llReportUser'", LinearLayout.class);
    // Back has no field in the activity, only the click. The description therefore names only the
    // method, and the view is kept just for unbind.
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
    // Copied to a local before the field is nulled, so the assignments below still reach the
    // activity.
    AdoptRecordDetailActivity target = this.target;
    // Guards against a second unbind; by then the listener fields are null and would otherwise
    // throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears every bound field, so the activity holds no view references after unbinding. Any
    // later use of these fields sees null.
    target.tvTitle = null;
    target.tvApplyTime = null;
    target.tvApplyCancelTime = null;
    target.tvShenheTime = null;
    target.tvQianyueTime = null;
    target.tvLingyangTime = null;
    target.rvProgress = null;
    target.tvAdopt = null;
    target.tvMessage = null;
    target.tvCancel = null;
    target.llTop = null;
    target.llTime = null;
    target.imgRight = null;
    target.llReport = null;
    target.llBottom = null;
    target.tvNotice = null;
    target.llNotice = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvSexAge = null;
    target.tvJingyan = null;
    target.tvAddress = null;
    target.tvZhufang = null;
    target.tvHunyin = null;
    target.tvZhiye = null;
    target.tvContent = null;
    target.img = null;
    target.imgSex = null;
    target.tvPetName = null;
    target.rvLabel = null;
    target.tvAddress2 = null;
    target.tvApplyTypeTitle = null;
    target.llMessage = null;
    target.llReportUser = null;
    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds. The stored view is then dropped.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_adopt.setOnClickListener(null);
    view_tv_adopt = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
    view_tv_message.setOnClickListener(null);
    view_tv_message = null;
    view_img_right.setOnClickListener(null);
    view_img_right = null;
    view_ll_report.setOnClickListener(null);
    view_ll_report = null;
    view_ll_message.setOnClickListener(null);
    view_ll_message = null;
  }
}
