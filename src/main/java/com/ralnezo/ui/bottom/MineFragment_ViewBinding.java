/*
 * Binds MineFragment's fifteen display fields, which include counters, text views, an ImageView, a
 * RelativeLayout action bar, a MyScrollView and a RecyclerView. It also attaches seventeen
 * debounced click listeners that all forward to onClick. Two tappable views, img_auth and
 * rel_my_store, are also fragment fields; the other fifteen are held only by this binding. unbind
 * clears the fifteen fields and then detaches the seventeen listeners, and a second unbind throws.
 */
package com.ralnezo.ui.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MyScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null value makes a repeated unbind throw.
   */
  private MineFragment target;

  /**
   * Declaration order differs from binding order, with img_auth bound first. Only unbind reads
   * these, and it detaches all seventeen whatever the order.
   */
  private View view_myfragment_layout_account;

  private View view_rel_my_store;

  private View view_ll_my_wallet;

  private View view_ll_my_invite;

  private View view_ll_my_collection;

  private View view_img_auth;

  private View view_ll_my_quanzi;

  private View view_ll_my_fan;

  private View view_ll_shop_gf;

  private View view_ll_my_attention;

  private View view_rl_msg;

  private View view_ll_setting;

  private View view_ll_my_kefu;

  private View view_tv_all;

  private View view_tv_my_pet;

  private View view_img_scan;

  private View view_ll_coupons;

  /**
   * The caller supplies the root view to search. Every id below must exist under it or
   * findRequiredView throws, and the fields bound so far stay set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // img_auth is both the imgAuth field and a click source. The cast to ImageView runs before the
    // listener is attached, so a type mismatch throws with no listener left behind.
    view = Utils.findRequiredView(source, R.id.img_auth, "field 'imgAuth' and method 'onClick'");
    target.imgAuth = Utils.castView(view, R.id.img_auth, "field 'imgAuth'", ImageView.class);
    view_img_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tvFensiNum'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvQuanziNum = Utils.findRequiredViewAsType(source, R.id.tv_quanzi_num, "field 'tvQuanziNum'", TextView.class);
    target.tvHuozanNum = Utils.findRequiredViewAsType(source, R.id.tv_huozan_num, "field 'tvHuozanNum'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    // The field imgTopHeader is bound to the img_top_avatar id, not to an id matching its own
    // name. Renaming either side must keep this pairing, or the lookup throws.
    target.imgTopHeader = Utils.findRequiredViewAsType(source, R.id.img_top_avatar, "field 'imgTopHeader'", ImageView.class);
    target.tvTopUserName = Utils.findRequiredViewAsType(source, R.id.tv_top_username, "field 'tvTopUserName'", TextView.class);
    // llActionbar is checked as a RelativeLayout; a different layout class at ll_actionbar makes
    // the cast throw.
    target.llActionbar = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'llActionbar'", RelativeLayout.class);
    // scroll_view must be MyScrollView or a subclass of it; a plain ScrollView fails the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.tvShopMessage = Utils.findRequiredViewAsType(source, R.id.tv_shop_message, "field 'tvShopMessage'", TextView.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    // Like img_auth, rel_my_store is both a typed field and a click source, and it is cast before
    // its listener is attached.
    view = Utils.findRequiredView(source, R.id.rel_my_store, "field 'relMyStore' and method 'onClick'");
    target.relMyStore = Utils.castView(view, R.id.rel_my_store, "field 'relMyStore'", RelativeLayout.class);
    view_rel_my_store = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    // The remaining fifteen ids are looked up as plain Views because only their listeners are
    // needed. Their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.myfragment_layout_account, "method 'onClick'");
    view_myfragment_layout_account = view;
    // Debounced like the others: a tap that lands before the main thread runs the shared re-enable
    // is ignored, whichever bound view it hits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view to the one onClick, so that view is the only
        // thing that tells the seventeen sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onClick'");
    view_ll_my_wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invite, "method 'onClick'");
    view_ll_my_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    view_ll_my_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_quanzi, "method 'onClick'");
    view_ll_my_quanzi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fan, "method 'onClick'");
    view_ll_my_fan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_gf, "method 'onClick'");
    view_ll_shop_gf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_attention, "method 'onClick'");
    view_ll_my_attention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    view_rl_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view_ll_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_kefu, "method 'onClick'");
    view_ll_my_kefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view_tv_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_pet, "method 'onClick'");
    view_tv_my_pet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    view_img_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup: if ll_coupons is missing, all sixteen earlier listeners are already
    // attached when the constructor throws.
    view = Utils.findRequiredView(source, R.id.ll_coupons, "method 'onClick'");
    view_ll_coupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the cleanup; the local copy is used for the rest of the method.
    this.target = null;

    // Fields are cleared first, while the binding's own view references below remain for detaching
    // listeners.
    target.imgAuth = null;
    target.tvFensiNum = null;
    target.tvGuanzhuNum = null;
    target.tvQuanziNum = null;
    target.tvHuozanNum = null;
    target.tvMobile = null;
    target.tvAuth = null;
    target.imgTopHeader = null;
    target.tvTopUserName = null;
    target.llActionbar = null;
    target.scrollView = null;
    target.tvShopMessage = null;
    target.tvUnreadMsg = null;
    target.relMyStore = null;
    target.rvOrder = null;

    // Each removal drops an anonymous listener that captured the fragment, so a view kept after
    // the fragment's views are gone no longer holds the fragment.
    view_myfragment_layout_account.setOnClickListener(null);
    view_myfragment_layout_account = null;
    view_rel_my_store.setOnClickListener(null);
    view_rel_my_store = null;
    view_ll_my_wallet.setOnClickListener(null);
    view_ll_my_wallet = null;
    view_ll_my_invite.setOnClickListener(null);
    view_ll_my_invite = null;
    view_ll_my_collection.setOnClickListener(null);
    view_ll_my_collection = null;
    view_img_auth.setOnClickListener(null);
    view_img_auth = null;
    view_ll_my_quanzi.setOnClickListener(null);
    view_ll_my_quanzi = null;
    view_ll_my_fan.setOnClickListener(null);
    view_ll_my_fan = null;
    view_ll_shop_gf.setOnClickListener(null);
    view_ll_shop_gf = null;
    view_ll_my_attention.setOnClickListener(null);
    view_ll_my_attention = null;
    view_rl_msg.setOnClickListener(null);
    view_rl_msg = null;
    view_ll_setting.setOnClickListener(null);
    view_ll_setting = null;
    view_ll_my_kefu.setOnClickListener(null);
    view_ll_my_kefu = null;
    view_tv_all.setOnClickListener(null);
    view_tv_all = null;
    view_tv_my_pet.setOnClickListener(null);
    view_tv_my_pet = null;
    view_img_scan.setOnClickListener(null);
    view_img_scan = null;
    view_ll_coupons.setOnClickListener(null);
    view_ll_coupons = null;
  }
}
