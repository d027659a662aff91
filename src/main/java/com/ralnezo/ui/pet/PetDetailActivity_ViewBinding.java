/*
 * Binds PetDetailActivity's view fields to views found under a root view and sends clicks on
 * thirteen views to the activity's onViewClicked. The constructor looks up each required view,
 * casts it into the activity field, and for clickable ones stores the view in a view7f field and
 * attaches a debouncing listener. unbind walks the same fields in reverse roles: it nulls the
 * activity fields, then detaches and drops each stored clickable view. A binding is used once:
 * construct it, then call unbind at most once.
 */
package com.ralnezo.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.banner.ImageVideoBanner;
import com.ralnezo.widget.countdown.CountDownView;

/**
 * Holds the bound activity plus the clickable views, so unbind can undo exactly what the
 * constructor attached.
 */
public class PetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
     * that bindings were already cleared.
     */
    private PetDetailActivity target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener. For back, share,
     * rel_zhen, rel_chong, user info, report and ll_db, this field is the only reference, because
     * the activity has no field for them.
     */
    private View view7f090773;
    private View view7f09064b;
    private View view7f09063d;
    private View view7f09068c;
    private View view7f09020e;
    private View view7f090319;
    private View view7f0901ef;
    private View view7f09077d;
    private View view7f0904b6;
    private View view7f0903a4;
    private View view7f090363;
    private View view7f0902ff;
    private View view7f0904c2;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or
     * every required lookup below fails.
     */
    public PetDetailActivity_ViewBinding(PetDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException when the id is absent from source or the
     * view has the wrong type. The quoted description names the field or method in that message. A
     * layout missing any of these ids therefore cannot be bound at all, and fields set before the
     * failure stay assigned.
     */
    public PetDetailActivity_ViewBinding(final PetDetailActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: found once, cast into its activity field if it has one,
        // kept in its view7f field, then given a listener.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageVideoBanner.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvZhenChong = Utils.findRequiredViewAsType(source, R.id.tv_zhen_chong, "field 'tvZhenChong'", TextView.class);
        target.tvKd = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'tvKd'", TextView.class);
        target.tvKdPrice = Utils.findRequiredViewAsType(source, R.id.tv_kd_price, "field 'tvKdPrice'", TextView.class);
        target.tvKy = Utils.findRequiredViewAsType(source, R.id.tv_ky, "field 'tvKy'", TextView.class);
        target.tvKyPrice = Utils.findRequiredViewAsType(source, R.id.tv_ky_price, "field 'tvKyPrice'", TextView.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.tvQyPrice = Utils.findRequiredViewAsType(source, R.id.tv_qy_price, "field 'tvQyPrice'", TextView.class);
        target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
        target.cardviewMerchantInfo = Utils.findRequiredViewAsType(source, R.id.cardview_merchant_info, "field 'cardviewMerchantInfo'", CardView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // Found untyped first and cast separately because this one view serves both a field and a
        // click handler; the description names both so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        view7f090773 = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous accepted click
        // has not yet been released on the main thread. A fast double tap thus reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler forwards the clicked view itself, so onViewClicked has to tell the
                // thirteen sources apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        view7f09064b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        view7f09063d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
        target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", SuperTextView.class);
        view7f09068c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The like icon is both a field, so the activity can change its image, and a click source.
        view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
        target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title bar is bound for the activity to use but gets no listener here.
        target.petRlTitle = Utils.findRequiredViewAsType(source, R.id.pet_rl_title, "field 'petRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_health, "field 'llHealth' and method 'onViewClicked'");
        target.llHealth = Utils.castView(view, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
        view7f090319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
        target.tvActivePrice = Utils.findRequiredViewAsType(source, R.id.tv_active_price, "field 'tvActivePrice'", TextView.class);
        target.tvActiveOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_active_old_price, "field 'tvActiveOldPrice'", TextView.class);
        target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        // CountDownView is a project widget; only its presence and type are checked here.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView.class);
        target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
        target.llActiveBg = Utils.findRequiredViewAsType(source, R.id.ll_active_bg, "field 'llActiveBg'", LinearLayout.class);
        // Bound with no cast, so any View subclass is accepted for view_active_line.
        target.viewActiveLine = Utils.findRequiredView(source, R.id.view_active_line, "field 'viewActiveLine'");
        // From here on the views have no activity field; they are looked up only to attach the
        // listener, and the view7f field is their sole reference.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0901ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        view7f09077d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rel_zhen and rel_chong are bound in the opposite order to their field declarations;
        // unbind clears them in this bind order, which has no effect on the result.
        view = Utils.findRequiredView(source, R.id.rel_zhen, "method 'onViewClicked'");
        view7f0904c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_chong, "method 'onViewClicked'");
        view7f0904b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        view7f0903a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
        view7f090363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_db, "method 'onViewClicked'");
        view7f0902ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once per binding; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are touched; the
        // binding then counts as cleared even if a later step throws.
        PetDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every activity field set in the constructor so the activity no longer references
        // the views through this binding.
        target.banner = null;
        target.llPrice = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvTitle = null;
        target.tvViewCount = null;
        target.tvCity = null;
        target.tvType = null;
        target.tvSex = null;
        target.tvLevel = null;
        target.tvTx = null;
        target.tvAge = null;
        target.tvZhenChong = null;
        target.tvKd = null;
        target.tvKdPrice = null;
        target.tvKy = null;
        target.tvKyPrice = null;
        target.tvQy = null;
        target.tvQyPrice = null;
        target.tvZt = null;
        target.imgHeader = null;
        target.tvMerchantName = null;
        target.tvRating = null;
        target.cardviewMerchantInfo = null;
        target.tvDes = null;
        target.rvImg = null;
        target.scrollView = null;
        target.tvService = null;
        target.tvChat = null;
        target.tvBuy = null;
        target.tvEnterShop = null;
        target.imgLike = null;
        target.petRlTitle = null;
        target.llHealth = null;
        target.tvActiveTitle = null;
        target.tvActivePrice = null;
        target.tvActiveOldPrice = null;
        target.tvActiveTime = null;
        target.tvEnd = null;
        target.countdownView = null;
        target.llActive = null;
        target.llActiveBg = null;
        target.viewActiveLine = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target, so a listener left on a view would keep the activity reachable from
        // that view.
        view7f090773.setOnClickListener(null);
        view7f090773 = null;
        view7f09064b.setOnClickListener(null);
        view7f09064b = null;
        view7f09063d.setOnClickListener(null);
        view7f09063d = null;
        view7f09068c.setOnClickListener(null);
        view7f09068c = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f090319.setOnClickListener(null);
        view7f090319 = null;
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
        view7f09077d.setOnClickListener(null);
        view7f09077d = null;
        view7f0904c2.setOnClickListener(null);
        view7f0904c2 = null;
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
        view7f0903a4.setOnClickListener(null);
        view7f0903a4 = null;
        view7f090363.setOnClickListener(null);
        view7f090363 = null;
        view7f0902ff.setOnClickListener(null);
        view7f0902ff = null;
    }
}
