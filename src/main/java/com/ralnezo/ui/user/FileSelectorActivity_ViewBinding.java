/*
 * Finds the pager and the title bar under the given source, by default the activity's decor view,
 * and assigns them to FileSelectorActivity's fields. Both are required, so a missing id or wrong
 * type fails the lookup. unbind clears both fields and throws if they were already cleared.
 */
package com.ralnezo.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.ralnezo.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileSelectorActivity_ViewBinding implements Unbinder {
  private FileSelectorActivity target;

  public FileSelectorActivity_ViewBinding(FileSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileSelectorActivity_ViewBinding(FileSelectorActivity target, View source) {
    this.target = target;

    target.vpFile = Utils.findRequiredViewAsType(source, R.id.vp_file, "field 'vpFile'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    FileSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFile = null;
    target.indicator = null;
  }
}
