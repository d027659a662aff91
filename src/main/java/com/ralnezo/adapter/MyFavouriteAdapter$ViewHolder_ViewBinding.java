/*
 * Binds the twelve view fields of MyFavouriteAdapter.ViewHolder to the views of one row and clears
 * them on unbind. The checkbox id is resolved from com.lsp.R and every other id from
 * com.ralnezo.chongdu.R, so the row must hold views with ids from both. ButterKnife.bind in the
 * holder's constructor runs this once per inflated row, and the fields keep pointing at that row's
 * views while the holder is recycled.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsp.R;

public class MyFavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFavouriteAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, and the quoted field
   * name appears in that error.
   */
  public MyFavouriteAdapter$ViewHolder_ViewBinding(MyFavouriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Looked up through com.lsp.R, matching the holder's annotation. The other ids come from
    // com.ralnezo.chongdu.R.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.rl_invalid, "field 'rlInvalid'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llPet = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, com.ralnezo.chongdu.R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the field first makes a repeated unbind throw at
    // once instead of working on an already cleared holder.
    MyFavouriteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.checkbox = null;
    target.ivIcon = null;
    target.rlInvalid = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvLevel = null;
    target.llPet = null;
    target.tvPrice = null;
    target.llContent = null;
  }
}
