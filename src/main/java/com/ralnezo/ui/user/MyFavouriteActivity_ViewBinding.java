/*
 * Binds the favourites activity's view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it must run after the content view is set. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails on a missing view or a wrong type and names the field
 * in the message. unbind nulls every bound field along with the stored target, so a second call
 * throws IllegalStateException.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFavouriteActivity_ViewBinding implements Unbinder {
  private MyFavouriteActivity target;

  public MyFavouriteActivity_ViewBinding(MyFavouriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFavouriteActivity_ViewBinding(MyFavouriteActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.favourite_viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorCollection = Utils.findRequiredViewAsType(source, R.id.indicator_collection, "field 'indicatorCollection'", MagicIndicator.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This id comes from com.lsp.R, matching the activity's annotation; the others come from
    // com.ralnezo.chongdu.R.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lsp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFavouriteActivity target = this.target;
    // The target is read into a local and the field is cleared before the views are nulled, so
    // only the first unbind does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.indicatorCollection = null;
    target.tvRight = null;
    target.checkbox = null;
    target.rlEdit = null;
    target.tvDel = null;
    target.tvCancel = null;
  }
}
