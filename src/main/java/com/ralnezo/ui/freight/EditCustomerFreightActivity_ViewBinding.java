/*
 * Binds EditCustomerFreightActivity's seven fields from its layout and sends taps on iv_back,
 * tv_reset and tv_save into the single onClick, which picks the action by view id. The three
 * listener views are not fields on the activity. The view_* fields are their only reference here
 * and let unbind detach them.
 */
package com.ralnezo.ui.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class EditCustomerFreightActivity_ViewBinding implements Unbinder {
  private EditCustomerFreightActivity target;

  /**
   * Each holds a view whose listener captures the activity; unbind clears them.
   */
  private View view_iv_back;
  private View view_tv_reset;
  private View view_tv_save;

  public EditCustomerFreightActivity_ViewBinding(EditCustomerFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException if any field's id is missing or has the wrong view type, or if
   * iv_back, tv_reset or tv_save is missing, so the layout must contain all ten ids.
   */
  public EditCustomerFreightActivity_ViewBinding(final EditCustomerFreightActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvProNormal = Utils.findRequiredViewAsType(source, R.id.tv_pro_normal, "field 'tvProNormal'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvXiangGang = Utils.findRequiredViewAsType(source, R.id.tv_xiang_gang, "field 'tvXiangGang'", TextView.class);
    target.tvAoMen = Utils.findRequiredViewAsType(source, R.id.tv_ao_men, "field 'tvAoMen'", TextView.class);
    target.tvTanWan = Utils.findRequiredViewAsType(source, R.id.tv_tan_wan, "field 'tvTanWan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // DebouncingOnClickListener ignores a repeat tap that comes before the main thread re-enables
    // clicks, so a fast double tap on tv_save calls freightEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view_tv_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCustomerFreightActivity target = this.target;
    // unbind can run at most once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.tvProNormal = null;
    target.rv = null;
    target.tvXiangGang = null;
    target.tvAoMen = null;
    target.tvTanWan = null;

    // Listeners are removed after the fields are nulled, and each removal releases the activity
    // that its listener captured.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_reset.setOnClickListener(null);
    view_tv_reset = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
  }
}
