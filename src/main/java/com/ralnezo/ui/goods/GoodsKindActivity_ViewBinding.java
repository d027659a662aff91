/*
 * Connects GoodsKindActivity's view fields to the views in its layout, using ButterKnife's
 * helpers. The constructor looks up each id under the source view and assigns the matching field,
 * and a missing view or a view of the wrong type makes the lookup fail. Clicks on rl_display go to
 * the activity's onClick through a debouncing listener. unbind nulls every field, removes that
 * listener and may be called only once.
 */
package com.ralnezo.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class GoodsKindActivity_ViewBinding implements Unbinder {
  private GoodsKindActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View rlDisplayView;

  public GoodsKindActivity_ViewBinding(GoodsKindActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsKindActivity_ViewBinding(final GoodsKindActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvGoodsKind = Utils.findRequiredViewAsType(source, R.id.rv_goods_kind, "field 'rvGoodsKind'", RecyclerView.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    // rl_display is both a bound field and a click source, so it is looked up once and then cast
    // to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_display, "field 'rlDisplay' and method 'onClick'");
    target.rlDisplay = Utils.castView(view, R.id.rl_display, "field 'rlDisplay'", RelativeLayout.class);
    rlDisplayView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession before
    // passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPetType = Utils.findRequiredViewAsType(source, R.id.tv_pet_type, "field 'tvPetType'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsKindActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvGoodsKind = null;
    target.ivDisplay = null;
    target.rlDisplay = null;
    target.refreshLayout = null;
    target.footer = null;
    target.tvPrice = null;
    target.tvPetType = null;
    target.tvGoodsType = null;

    // Removing the listener drops the view's reference to the listener that calls into the
    // activity.
    rlDisplayView.setOnClickListener(null);
    rlDisplayView = null;
  }
}
