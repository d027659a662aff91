/*
 * Binds the views of an UpdateReleaseServiceActivity2 screen into fields of that activity and
 * routes clicks on eleven of them to the activity's single onClick method, which receives the
 * clicked view and must tell the sources apart by it. Eight click sources are also stored in
 * activity fields; the back icon, the can-return row and the release button are wired for clicks
 * only. The binding keeps its own reference to every clickable view so that unbind can detach the
 * listeners after nulling the activity's fields. Bind after the content layout is set, and unbind
 * once.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.FixedCursorEditText;

public class UpdateReleaseServiceActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a second unbind then throws.
   */
  private UpdateReleaseServiceActivity2 target;

  /**
   * Each view-prefixed field holds a view that received a click listener here, kept only so unbind
   * can remove that listener, including for the three views that have no activity field.
   */
  private View viewLlType;

  private View viewGoodsType;

  private View viewLlType1;

  private View viewLlRelevant;

  private View viewRlServiceUse;

  private View viewRlServiceBookUse;

  private View viewTvBookUseTime;

  private View viewTvDateUse;

  private View viewIvBack;

  private View viewLlCanReturn;

  private View viewReleaseBtnService;

  public UpdateReleaseServiceActivity2_ViewBinding(UpdateReleaseServiceActivity2 target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateReleaseServiceActivity2_ViewBinding(final UpdateReleaseServiceActivity2 target,
      View source) {
    this.target = target;

    // Reused holder: each clickable view is found once, cast into its activity field, remembered
    // in the matching view-prefixed field, then given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.release_service_rv_adphoto, "field 'rvAd'", RecyclerView.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.release_service_rv_introphoto, "field 'rvDes'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.release_service_et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.release_service_et_price, "field 'etPrice'", FixedCursorEditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.release_service_et_describe, "field 'etDescribe'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // findRequiredView only requires the id to exist; castView then checks the view's class, so a
    // missing view and a wrongly typed one fail at separate steps, both naming the field.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    // The anonymous listener captures the final target parameter, so while attached it keeps the
    // activity reachable from the view; the debouncing base class drops taps that arrive while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_goods_tv_goodstype, "field 'releaseGoodsTvGoodstype' and method 'onClick'");
    target.releaseGoodsTvGoodstype = Utils.castView(view, R.id.release_goods_tv_goodstype, "field 'releaseGoodsTvGoodstype'", TextView.class);
    viewGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onClick'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    viewLlType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // flSelect is bound as a plain field with no listener.
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_relevant, "field 'llRelevant' and method 'onClick'");
    target.llRelevant = Utils.castView(view, R.id.ll_relevant, "field 'llRelevant'", LinearLayout.class);
    viewLlRelevant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvServiceUse = Utils.findRequiredViewAsType(source, R.id.tv_service_use, "field 'tvServiceUse'", TextView.class);
    target.ivServiceUse = Utils.findRequiredViewAsType(source, R.id.iv_service_use, "field 'ivServiceUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_use, "field 'rlServiceUse' and method 'onClick'");
    target.rlServiceUse = Utils.castView(view, R.id.rl_service_use, "field 'rlServiceUse'", RelativeLayout.class);
    viewRlServiceUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvServiceBookUse = Utils.findRequiredViewAsType(source, R.id.tv_service_book_use, "field 'tvServiceBookUse'", TextView.class);
    target.ivServiceBookUse = Utils.findRequiredViewAsType(source, R.id.iv_service_book_use, "field 'ivServiceBookUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_book_use, "field 'rlServiceBookUse' and method 'onClick'");
    target.rlServiceBookUse = Utils.castView(view, R.id.rl_service_book_use, "field 'rlServiceBookUse'", RelativeLayout.class);
    viewRlServiceBookUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    // tvBookUseTime is both an activity field and a click source, unlike tvUseTime just above,
    // which is only stored.
    view = Utils.findRequiredView(source, R.id.tv_book_use_time, "field 'tvBookUseTime' and method 'onClick'");
    target.tvBookUseTime = Utils.castView(view, R.id.tv_book_use_time, "field 'tvBookUseTime'", TextView.class);
    viewTvBookUseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_use, "field 'tvDateUse' and method 'onClick'");
    target.tvDateUse = Utils.castView(view, R.id.tv_date_use, "field 'tvDateUse'", TextView.class);
    viewTvDateUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id comes from com.lsp.R rather than the app's R class, but the lookup still searches
    // this screen's view tree, so a view carrying that id must be in it.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Click-only binding: no activity field receives this view, so viewIvBack is the only
    // reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_can_return, "method 'onClick'");
    viewLlCanReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Like the back icon, the release button is reachable only through its listener and
    // viewReleaseBtnService.
    view = Utils.findRequiredView(source, R.id.release_btn_service, "method 'onClick'");
    viewReleaseBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateReleaseServiceActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind stop at the check above with an
    // exception.
    this.target = null;

    // Activity fields are cleared before listeners are detached; the view-prefixed fields hold the
    // same objects independently, so nulling these does not affect the detaching below.
    target.tvTitle = null;
    target.rvAd = null;
    target.rvDes = null;
    target.etTitle = null;
    target.etPrice = null;
    target.etDescribe = null;
    target.tvInputNum = null;
    target.llType = null;
    target.releaseGoodsTvGoodstype = null;
    target.llType1 = null;
    target.flSelect = null;
    target.llRelevant = null;
    target.tvServiceUse = null;
    target.ivServiceUse = null;
    target.rlServiceUse = null;
    target.tvServiceBookUse = null;
    target.ivServiceBookUse = null;
    target.rlServiceBookUse = null;
    target.tvUseTime = null;
    target.tvBookUseTime = null;
    target.tvDateUse = null;
    target.checkbox = null;

    // Setting the listener to null drops the anonymous listener and with it the view's reference
    // to the activity; the stored view is then released too.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewGoodsType.setOnClickListener(null);
    viewGoodsType = null;
    viewLlType1.setOnClickListener(null);
    viewLlType1 = null;
    viewLlRelevant.setOnClickListener(null);
    viewLlRelevant = null;
    viewRlServiceUse.setOnClickListener(null);
    viewRlServiceUse = null;
    viewRlServiceBookUse.setOnClickListener(null);
    viewRlServiceBookUse = null;
    viewTvBookUseTime.setOnClickListener(null);
    viewTvBookUseTime = null;
    viewTvDateUse.setOnClickListener(null);
    viewTvDateUse = null;
    // The three click-only views are detached the same way, even though the activity never held
    // fields for them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCanReturn.setOnClickListener(null);
    viewLlCanReturn = null;
    viewReleaseBtnService.setOnClickListener(null);
    viewReleaseBtnService = null;
  }
}
