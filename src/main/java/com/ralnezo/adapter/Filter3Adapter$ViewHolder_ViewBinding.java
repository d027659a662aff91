/*
 * Connects one row view of Filter3Adapter to its holder fields. The constructor finds the text,
 * checkbox and content layout by id in the row view and stores them in the holder. unbind clears
 * all three fields again, and only the first call is allowed.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class Filter3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Filter3Adapter.ViewHolder target;

  @UiThread
  public Filter3Adapter$ViewHolder_ViewBinding(Filter3Adapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can later null the same fields that this constructor
    // filled.
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The checkbox id comes from the com.lsp resource class, not the app's own R, so the row
    // layout must contain a view with that id.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Filter3Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.checkbox = null;
    target.llContent = null;
  }
}
