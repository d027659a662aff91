/*
 * Connects ReleaseQuanziActivity2's layout to its fields and sends taps on eleven views into the
 * activity's single onClick, which tells them apart by view id. The two-argument constructor looks
 * every view up under a root view, casts it to its field's type and attaches a debounced listener.
 * Each view that gets a listener is also kept in a view* field, and unbind later uses those fields
 * to detach the listeners. unbind first clears the activity's eighteen fields and then the
 * listeners, and it may run only once per binding.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class ReleaseQuanziActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as cleared, which is how unbind detects
   * a second call.
   */
  private ReleaseQuanziActivity2 target;

  /**
   * Each view* field keeps the exact view that got a click listener, including views that have no
   * field on the activity, so unbind can detach those listeners after the activity's own fields
   * are cleared.
   */
  private View viewTvRight;

  private View viewTvAddress1;

  private View viewLlCanyu1;

  private View viewLlCanyu2;

  private View viewLlAddress1;

  private View viewLlAddress2;

  private View viewLlGuanlian1;

  private View viewImgCloseGuanlian;

  private View viewIvBack;

  private View viewImgCloseCanyu;

  private View viewLlGuanlian1Select;

  /**
   * Searches the window's decor view, so the views can only be found once the activity's content
   * view has been set; called before that, findRequiredView fails.
   */
  public ReleaseQuanziActivity2_ViewBinding(ReleaseQuanziActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source by id. findRequiredView throws IllegalStateException naming
   * the field or method when an id is missing, and castView throws when the view has another
   * class, so the layout must contain all of these ids with matching types.
   */
  public ReleaseQuanziActivity2_ViewBinding(final ReleaseQuanziActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", SuperTextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a double tap reaches onClick once. Every clickable view here funnels into the
    // same target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tvAddress1' and method 'onClick'");
    target.tvAddress1 = Utils.castView(view, R.id.tv_address1, "field 'tvAddress1'", SuperTextView.class);
    viewTvAddress1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvCanyu = Utils.findRequiredViewAsType(source, R.id.rv_canyu, "field 'rvCanyu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_canyu1, "field 'llCanyu1' and method 'onClick'");
    target.llCanyu1 = Utils.castView(view, R.id.ll_canyu1, "field 'llCanyu1'", LinearLayout.class);
    viewLlCanyu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canyu2, "field 'llCanyu2' and method 'onClick'");
    target.llCanyu2 = Utils.castView(view, R.id.ll_canyu2, "field 'llCanyu2'", LinearLayout.class);
    viewLlCanyu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address1, "field 'llAddress1' and method 'onClick'");
    target.llAddress1 = Utils.castView(view, R.id.ll_address1, "field 'llAddress1'", LinearLayout.class);
    viewLlAddress1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address2, "field 'llAddress2' and method 'onClick'");
    target.llAddress2 = Utils.castView(view, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
    viewLlAddress2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanlian1, "field 'llGuanlian1' and method 'onClick'");
    target.llGuanlian1 = Utils.castView(view, R.id.ll_guanlian1, "field 'llGuanlian1'", LinearLayout.class);
    viewLlGuanlian1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGuanlian2 = Utils.findRequiredViewAsType(source, R.id.ll_guanlian2, "field 'llGuanlian2'", LinearLayout.class);
    target.tvCanyu2 = Utils.findRequiredViewAsType(source, R.id.tv_canyu2, "field 'tvCanyu2'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.imgGuanlianHeader = Utils.findRequiredViewAsType(source, R.id.img_guanlian_header, "field 'imgGuanlianHeader'", ImageView.class);
    target.tvGuanlianTitle = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_title, "field 'tvGuanlianTitle'", TextView.class);
    target.tvGuanlianPrice = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_price, "field 'tvGuanlianPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close_guanlian, "field 'imgCloseGuanlian' and method 'onClick'");
    target.imgCloseGuanlian = Utils.castView(view, R.id.img_close_guanlian, "field 'imgCloseGuanlian'", ImageView.class);
    viewImgCloseGuanlian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back, img_close_canyu and ll_guanlian1_select get a click listener but no field on the
    // activity, so the view* field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_canyu, "method 'onClick'");
    viewImgCloseCanyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanlian1_select, "method 'onClick'");
    viewLlGuanlian1Select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseQuanziActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast, before any field is touched.
    this.target = null;

    // Drops the activity's references to its views so the views and their context can be released.
    target.tvRight = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvAddress1 = null;
    target.rvImage = null;
    target.rvCanyu = null;
    target.llCanyu1 = null;
    target.llCanyu2 = null;
    target.llAddress1 = null;
    target.llAddress2 = null;
    target.llGuanlian1 = null;
    target.llGuanlian2 = null;
    target.tvCanyu2 = null;
    target.tvAddress2 = null;
    target.imgGuanlianHeader = null;
    target.tvGuanlianTitle = null;
    target.tvGuanlianPrice = null;
    target.imgCloseGuanlian = null;

    // Each anonymous listener holds the activity as target, so removing the listeners is what
    // stops the views from keeping the activity reachable.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvAddress1.setOnClickListener(null);
    viewTvAddress1 = null;
    viewLlCanyu1.setOnClickListener(null);
    viewLlCanyu1 = null;
    viewLlCanyu2.setOnClickListener(null);
    viewLlCanyu2 = null;
    viewLlAddress1.setOnClickListener(null);
    viewLlAddress1 = null;
    viewLlAddress2.setOnClickListener(null);
    viewLlAddress2 = null;
    viewLlGuanlian1.setOnClickListener(null);
    viewLlGuanlian1 = null;
    viewImgCloseGuanlian.setOnClickListener(null);
    viewImgCloseGuanlian = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewImgCloseCanyu.setOnClickListener(null);
    viewImgCloseCanyu = null;
    viewLlGuanlian1Select.setOnClickListener(null);
    viewLlGuanlian1Select = null;
  }
}
