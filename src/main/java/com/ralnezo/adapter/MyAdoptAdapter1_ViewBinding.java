/*
 * Connects the eight @BindView fields of MyAdoptAdapter1 to the views inside one row.
 * ButterKnife.bind creates this class each time convert runs, and that refreshes the adapter's
 * fields for the current row. unbind nulls them again and is allowed only once.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MyAdoptAdapter1_ViewBinding implements Unbinder {
  private MyAdoptAdapter1 target;

  public MyAdoptAdapter1_ViewBinding(MyAdoptAdapter1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or has a different view type, and the
    // message names the field, for example 'img'.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    // tv0 and tv1 are looked up as SuperTextView, because convert calls setSolid and
    // setStrokeWidth on tv1.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", SuperTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", SuperTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAdoptAdapter1 target = this.target;
    // The target is nulled next, so a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the adapter's references to the row views.
    target.img = null;
    target.tvPetName = null;
    target.imgSex = null;
    target.rvLabel = null;
    target.tvViews = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
