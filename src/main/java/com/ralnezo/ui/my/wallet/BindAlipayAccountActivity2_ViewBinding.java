/*
 * Binds the Alipay account activity's title and two input fields by id and routes the back and
 * start buttons to its onClick through debounced listeners. The two buttons are kept here only so
 * unbind can remove their listeners. unbind nulls the activity's fields and throws if called a
 * second time.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class BindAlipayAccountActivity2_ViewBinding implements Unbinder {
  private BindAlipayAccountActivity2 target;

  private View ivBackView;

  private View tvStartView;

  public BindAlipayAccountActivity2_ViewBinding(BindAlipayAccountActivity2 target) {
    // The decor view is the search root, so this form needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayAccountActivity2_ViewBinding(final BindAlipayAccountActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // Neither button has a field in the activity. A missing id still throws, because these lookups
    // are required.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipayAccountActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etAccount = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
