/*
 * Fills CircleGuangChangAdapter's five @BindView fields from the views of one row and nulls them
 * on unbind; ButterKnife.bind in that adapter's convert finds and constructs this class by name.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class CircleGuangChangAdapter_ViewBinding implements Unbinder {
  private CircleGuangChangAdapter target;

  public CircleGuangChangAdapter_ViewBinding(CircleGuangChangAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or its view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'imgJia'", ImageView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleGuangChangAdapter target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgJia = null;
    target.rvImg = null;
    target.rvHeader = null;
    target.tvViews = null;
  }
}
