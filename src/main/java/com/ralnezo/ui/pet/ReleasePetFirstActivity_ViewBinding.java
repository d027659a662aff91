/*
 * Connects the views of a ReleasePetFirstActivity layout to the activity's fields and sends clicks
 * on five of them to the activity's onViewClicked. The constructor fills each field from a root
 * view, and unbind later reverses that work. Each lookup is required, so the layout must already
 * be inflated under that root before the binding is built. The binding keeps the target and the
 * clickable views between the two calls, so unbind can detach listeners and null every field, and
 * it may run only once.
 */
package com.ralnezo.ui.pet;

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

public class ReleasePetFirstActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it back to null, and that null is how a second unbind
   * call is detected.
   */
  private ReleasePetFirstActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The back button has no field
   * on the activity, so this binding holds the only reference to it.
   */
  private View llTypeClick;
  private View llAgeClick;
  private View tvNextClick;
  private View llChongClick;
  private View ivBackClick;

  public ReleasePetFirstActivity_ViewBinding(ReleasePetFirstActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePetFirstActivity_ViewBinding(final ReleasePetFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. The quoted description is what appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RecyclerView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    // A single lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeClick = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any of these views before the main thread re-enables the flag is dropped, so a quick
    // double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which tells the views apart by the id of the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.viewLineType = Utils.findRequiredView(source, R.id.view_line_type, "field 'viewLineType'");
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLineAge = Utils.findRequiredView(source, R.id.view_line_age, "field 'viewLineAge'");
    target.rvLever = Utils.findRequiredViewAsType(source, R.id.rv_lever, "field 'rvLever'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", SuperTextView.class);
    tvNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
    target.rvZhen = Utils.findRequiredViewAsType(source, R.id.rv_zhen, "field 'rvZhen'", RecyclerView.class);
    target.rvChong = Utils.findRequiredViewAsType(source, R.id.rv_chong, "field 'rvChong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_chong, "field 'llChong' and method 'onViewClicked'");
    target.llChong = Utils.castView(view, R.id.ll_chong, "field 'llChong'", LinearLayout.class);
    llChongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChong = Utils.findRequiredViewAsType(source, R.id.tv_chong, "field 'tvChong'", TextView.class);
    target.imgZhen = Utils.findRequiredViewAsType(source, R.id.img_zhen, "field 'imgZhen'", ImageView.class);
    target.imgChong = Utils.findRequiredViewAsType(source, R.id.img_chong, "field 'imgChong'", ImageView.class);
    target.viewLineZhenChong = Utils.findRequiredView(source, R.id.view_line_zhen_chong, "field 'viewLineZhenChong'");
    target.tvZhenXing = Utils.findRequiredViewAsType(source, R.id.tv_zhen_xing, "field 'tvZhenXing'", TextView.class);
    target.tvChongXing = Utils.findRequiredViewAsType(source, R.id.tv_chong_xing, "field 'tvChongXing'", TextView.class);
    // The back button is bound only for its click handler, with no field assignment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePetFirstActivity target = this.target;
    // A second unbind call fails here rather than running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling the fields means the activity no longer keeps references to its views after
    // unbinding.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rvType = null;
    target.rvSex = null;
    target.llSex = null;
    target.llType = null;
    target.tvType = null;
    target.viewLineType = null;
    target.tvAge = null;
    target.llAge = null;
    target.viewLineAge = null;
    target.rvLever = null;
    target.tvNext = null;
    target.llOtherInfo = null;
    target.rvZhen = null;
    target.rvChong = null;
    target.llChong = null;
    target.tvChong = null;
    target.imgZhen = null;
    target.imgChong = null;
    target.viewLineZhenChong = null;
    target.tvZhenXing = null;
    target.tvChongXing = null;

    // The anonymous listeners capture the activity, so they are removed from their views before
    // those references are dropped.
    llTypeClick.setOnClickListener(null);
    llTypeClick = null;
    llAgeClick.setOnClickListener(null);
    llAgeClick = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
    llChongClick.setOnClickListener(null);
    llChongClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
