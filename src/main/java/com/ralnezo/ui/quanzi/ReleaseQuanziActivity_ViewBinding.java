/*
 * Fills ReleaseQuanziActivity's twelve view fields from its window and sends clicks on tv_right
 * and iv_back to the activity's onClick(View), which has to tell them apart by id. As with the
 * other bindings, it must be built after the content view is set, and unbind clears fields and
 * listeners and throws on a second call.
 */
package com.ralnezo.ui.quanzi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class ReleaseQuanziActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private ReleaseQuanziActivity target;

  /**
   * Kept only so unbind can remove the listener; tvRight is also stored in the activity, iv_back
   * is not.
   */
  private View viewTvRight;

  private View viewIvBack;

  /**
   * Passes the decor view as the search root, so ids are matched anywhere in the window.
   */
  public ReleaseQuanziActivity_ViewBinding(ReleaseQuanziActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each required one throws IllegalStateException on a missing id or
   * wrong type, leaving earlier assignments in place.
   */
  public ReleaseQuanziActivity_ViewBinding(final ReleaseQuanziActivity target, View source) {
    this.target = target;

    View view;
    target.llToLocate = Utils.findRequiredViewAsType(source, R.id.ll_to_locate, "field 'llToLocate'", LinearLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is fetched once, checked to be a TextView, and the same reference is kept in
    // viewTvRight.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flTabHistory = Utils.findRequiredViewAsType(source, R.id.fl_tab_history, "field 'flTabHistory'", FlowLayout.class);
    target.etTab = Utils.findRequiredViewAsType(source, R.id.et_tab, "field 'etTab'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Bound as android.widget.Switch, so the layout must use that class under switch_comment or
    // the cast check throws.
    target.switchComment = Utils.findRequiredViewAsType(source, R.id.switch_comment, "field 'switchComment'", Switch.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field first makes a second unbind throw.
    ReleaseQuanziActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToLocate = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvComment = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flTabHistory = null;
    target.etTab = null;
    target.etContent = null;
    target.switchComment = null;
    target.rvImage = null;
    target.tvLocation = null;

    // Both listeners are removed, since each anonymous listener captures the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
