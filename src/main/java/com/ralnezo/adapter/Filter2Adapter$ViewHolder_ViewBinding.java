/*
 * Stores the text, container and check image of a Filter2Adapter row on its ViewHolder and clears
 * them on unbind. Filter2Adapter.ViewHolder's constructor calls ButterKnife.bind, which creates
 * this binding for each inflated row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class Filter2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Filter2Adapter.ViewHolder target;

  public Filter2Adapter$ViewHolder_ViewBinding(Filter2Adapter.ViewHolder target, View source) {
    this.target = target;

    // The field named textview is bound to the view with id tv; each lookup throws if the view is
    // missing or of another class.
    target.textview = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textview'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Filter2Adapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.rlContent = null;
    target.iv = null;
  }
}
