/*
 * Wires CdLicenceActivity's pager, counter and save button fields by id, and routes clicks on
 * img_back to the activity's onClick. The default source is the activity's decor view. unbind
 * clears the fields, removes the click listener and throws if called again.
 */
package com.ralnezo.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.PhotoViewPager;

public class CdLicenceActivity_ViewBinding implements Unbinder {
  private CdLicenceActivity target;

  /**
   * Kept only so unbind can remove the listener it attaches.
   */
  private View imgBackView;

  public CdLicenceActivity_ViewBinding(CdLicenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CdLicenceActivity_ViewBinding(final CdLicenceActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pv_pic_preview, "field 'mViewPager'", PhotoViewPager.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    // img_back has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener forwards the click to target.onClick, which takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CdLicenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvCurrentPage = null;
    target.tvSave = null;

    // Removing the listener drops the reference to the activity held by the anonymous class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
