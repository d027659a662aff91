// ButterKnife view binding for AdoptSignActivity (the generated binding is not in the first commit): finds the @BindView views and wires the @OnClick ids.
package com.ralnezo.ui.adoptapp.mine.user;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import android.widget.TextView;
import com.coorchice.library.SuperTextView;
import com.ralnezo.widget.LinePathView;

/**
 * Looks up AdoptSignActivity's title, price and signature-pad views, typing each one, and routes
 * clicks on clean, sign and back to the activity's onClick. unbind undoes this, and only once.
 */
public class AdoptSignActivity_ViewBinding implements Unbinder {
  private AdoptSignActivity target;
  private View view_iv_back;
  private View view_tv_clean;
  private View view_tv_sign;

  public AdoptSignActivity_ViewBinding(AdoptSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws here, with the field
   * named in the message.
   */
  public AdoptSignActivity_ViewBinding(final AdoptSignActivity target, View source) {
    this.target = target;
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linePathView = Utils.findRequiredViewAsType(source, R.id.line_path_view, "field 'linePathView'", LinePathView.class);
    // Fetched untyped first, so the same View is cast into the field and also kept for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", SuperTextView.class);
    view_tv_clean = view;
    // Debounced, so rapid repeat taps on sign reach onClick once instead of saving and uploading
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", SuperTextView.class);
    view_tv_sign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field in the activity; only its listener is installed and tracked.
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
    AdoptSignActivity target = this.target;
    // A second unbind throws instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.linePathView = null;
    target.tvClean = null;
    target.tvSign = null;
    // Listeners are removed so the views no longer refer to the activity through them.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_clean.setOnClickListener(null);
    view_tv_clean = null;
    view_tv_sign.setOnClickListener(null);
    view_tv_sign = null;
  }
}
