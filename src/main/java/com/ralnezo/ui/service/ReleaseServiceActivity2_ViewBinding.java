/*
 * Connects ReleaseServiceActivity2 to its layout with Butter Knife. The constructor finds the
 * form's title, price and description inputs, the two photo lists, the type and usage rows, the
 * booking controls and a checkbox, and assigns each to the matching field on the activity. Eleven
 * clickable views are routed to the activity's single onClick, which receives the tapped view. A
 * Ref field is kept for each of those views so that unbind can detach every listener after the
 * activity's fields are nulled. Construct this once after the layout is set, and call unbind
 * exactly once.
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

public class ReleaseServiceActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private ReleaseServiceActivity2 target;

  /**
   * The eleven Ref fields mirror the views that get listeners below. Three of them, the back icon,
   * the can-return row and the release button, have no activity field, so their refs are the only
   * way unbind can reach them.
   */
  private View llTypeRef;

  private View goodsTypeRef;

  private View llType1Ref;

  private View llRelevantRef;

  private View rlServiceUseRef;

  private View rlServiceBookUseRef;

  private View tvBookUseTimeRef;

  private View tvDateUseRef;

  private View ivBackRef;

  private View llCanReturnRef;

  private View releaseBtnServiceRef;

  public ReleaseServiceActivity2_ViewBinding(ReleaseServiceActivity2 target) {
    // Searches the window's decor view, so setContentView must already have run; any required id
    // missing from it throws IllegalStateException, with the quoted description in the message.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseServiceActivity2_ViewBinding(final ReleaseServiceActivity2 target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so one lookup yields the
    // instance that is then cast, stored and wired.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.release_service_rv_adphoto, "field 'rvAd'", RecyclerView.class);
    target.rvDes = Utils.findRequiredViewAsType(source, R.id.release_service_rv_introphoto, "field 'rvDes'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.release_service_et_title, "field 'etTitle'", EditText.class);
    // The price input must be the app's FixedCursorEditText; a view of another type at this id
    // makes the cast throw IllegalStateException.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.release_service_et_price, "field 'etPrice'", FixedCursorEditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.release_service_et_describe, "field 'etDescribe'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // Every listener here is a DebouncingOnClickListener, so a rapid repeat tap is dropped rather
    // than delivered to onClick again.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_goods_tv_goodstype, "field 'releaseGoodsTvGoodstype' and method 'onClick'");
    target.releaseGoodsTvGoodstype = Utils.castView(view, R.id.release_goods_tv_goodstype, "field 'releaseGoodsTvGoodstype'", TextView.class);
    goodsTypeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onClick'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    llType1Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The flow layout is bound as a plain field and gets no listener.
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_relevant, "field 'llRelevant' and method 'onClick'");
    target.llRelevant = Utils.castView(view, R.id.ll_relevant, "field 'llRelevant'", LinearLayout.class);
    llRelevantRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service-use and booking-use rows each bind a text, an image and a container. Only the
    // container gets a listener here.
    target.tvServiceUse = Utils.findRequiredViewAsType(source, R.id.tv_service_use, "field 'tvServiceUse'", TextView.class);
    target.ivServiceUse = Utils.findRequiredViewAsType(source, R.id.iv_service_use, "field 'ivServiceUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_use, "field 'rlServiceUse' and method 'onClick'");
    target.rlServiceUse = Utils.castView(view, R.id.rl_service_use, "field 'rlServiceUse'", RelativeLayout.class);
    rlServiceUseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceBookUse = Utils.findRequiredViewAsType(source, R.id.tv_service_book_use, "field 'tvServiceBookUse'", TextView.class);
    target.ivServiceBookUse = Utils.findRequiredViewAsType(source, R.id.iv_service_book_use, "field 'ivServiceBookUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_book_use, "field 'rlServiceBookUse' and method 'onClick'");
    target.rlServiceBookUse = Utils.castView(view, R.id.rl_service_book_use, "field 'rlServiceBookUse'", RelativeLayout.class);
    rlServiceBookUseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    // The booking time and date texts are clickable on their own, unlike the use-time text bound
    // just above.
    view = Utils.findRequiredView(source, R.id.tv_book_use_time, "field 'tvBookUseTime' and method 'onClick'");
    target.tvBookUseTime = Utils.castView(view, R.id.tv_book_use_time, "field 'tvBookUseTime'", TextView.class);
    tvBookUseTimeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_use, "field 'tvDateUse' and method 'onClick'");
    target.tvDateUse = Utils.castView(view, R.id.tv_date_use, "field 'tvDateUse'", TextView.class);
    tvDateUseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from com.lsp.R rather than the app's R, so the layout must contain a view that
    // carries that library's id.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // From here on, views are bound for clicks only and no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_can_return, "method 'onClick'");
    llCanReturnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The release button shares the same onClick as every other row, so the activity tells it
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.release_btn_service, "method 'onClick'");
    releaseBtnServiceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseServiceActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so the binding is marked cleared even if a later
    // line in unbind throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, letting the view hierarchy
    // go with it.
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

    // Listeners are removed after the fields are cleared, using the refs. Each listener captures
    // target, so one left attached would keep the activity reachable from its view.
    llTypeRef.setOnClickListener(null);
    llTypeRef = null;
    goodsTypeRef.setOnClickListener(null);
    goodsTypeRef = null;
    llType1Ref.setOnClickListener(null);
    llType1Ref = null;
    llRelevantRef.setOnClickListener(null);
    llRelevantRef = null;
    rlServiceUseRef.setOnClickListener(null);
    rlServiceUseRef = null;
    rlServiceBookUseRef.setOnClickListener(null);
    rlServiceBookUseRef = null;
    tvBookUseTimeRef.setOnClickListener(null);
    tvBookUseTimeRef = null;
    tvDateUseRef.setOnClickListener(null);
    tvDateUseRef = null;
    ivBackRef.setOnClickListener(null);
    ivBackRef = null;
    llCanReturnRef.setOnClickListener(null);
    llCanReturnRef = null;
    releaseBtnServiceRef.setOnClickListener(null);
    releaseBtnServiceRef = null;
  }
}
