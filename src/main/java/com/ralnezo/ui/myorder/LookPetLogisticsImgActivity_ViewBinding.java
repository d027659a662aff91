/*
 * Binds LookPetLogisticsImgActivity's title, image and empty-note views from the source layout. It
 * gives the back icon a debounced listener that calls target.onViewClicked with no argument.
 * unbind clears the three fields, detaches the back listener through viewIvBack, and throws if it
 * runs a second time.
 */
package com.ralnezo.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class LookPetLogisticsImgActivity_ViewBinding implements Unbinder {
  private LookPetLogisticsImgActivity target;

  /**
   * The back icon has no activity field. This reference exists so that unbind can remove its
   * listener.
   */
  private View viewIvBack;

  @UiThread
  public LookPetLogisticsImgActivity_ViewBinding(LookPetLogisticsImgActivity target) {
    // Searches the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPetLogisticsImgActivity_ViewBinding(final LookPetLogisticsImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the handler declares no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookPetLogisticsImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.img = null;
    target.tvEmpty = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
