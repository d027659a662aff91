/*
 * Looks up the five annotated views of an AdoptRecordPetAdapter row and assigns them to the
 * adapter, and nulls them again on unbind. It runs on each ButterKnife.bind call from convert.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class AdoptRecordPetAdapter_ViewBinding implements Unbinder {
  private AdoptRecordPetAdapter target;

  public AdoptRecordPetAdapter_ViewBinding(AdoptRecordPetAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // rvType must be a RecyclerView in the layout, because convert gives it a flow layout manager
    // and label adapter.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdoptRecordPetAdapter target = this.target;
    // unbind is single-use: once the target is cleared, another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.imgSex = null;
    target.rvType = null;
    target.imgClose = null;
  }
}
