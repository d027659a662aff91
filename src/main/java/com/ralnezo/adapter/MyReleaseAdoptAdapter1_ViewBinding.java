/*
 * Wires the adapter's eight annotated view fields to the views with the matching ids inside a row
 * view. unbind clears them again. tv0 and tv1 are looked up as SuperTextView, so the layout must
 * use that widget there, or findRequiredViewAsType throws. The binding holds the adapter in target
 * until unbind. After that, the fields are null and any convert code reading them would throw.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class MyReleaseAdoptAdapter1_ViewBinding implements Unbinder {
  private MyReleaseAdoptAdapter1 target;

  @UiThread
  public MyReleaseAdoptAdapter1_ViewBinding(MyReleaseAdoptAdapter1 target, View source) {
    // target is kept only so unbind can null the same fields later.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    // tv0 and tv1 need SuperTextView because the adapter calls setStrokeColor on tv1.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", SuperTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", SuperTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseAdoptAdapter1 target = this.target;
    // Unbinding twice is an error. The first call sets target to null on the next line, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the adapter's references to the row's views.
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
