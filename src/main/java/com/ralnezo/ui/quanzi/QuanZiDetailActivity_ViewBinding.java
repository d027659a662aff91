/*
 * Connects QuanZiDetailActivity to its layout. It finds each view by id under a root view, stores
 * it in the activity's field, and routes clicks on seven views to the activity's single
 * onViewClicked, which receives the clicked view and must tell them apart by it. Each listener is
 * a DebouncingOnClickListener, which filters rapid repeated clicks across the bound views. The
 * view fields keep every clickable view so that unbind can detach its listener. unbind also nulls
 * the activity's fields and throws if called twice.
 */
package com.ralnezo.ui.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;

public class QuanZiDetailActivity_ViewBinding implements Unbinder {
    private QuanZiDetailActivity target;

    /**
     * One field per clickable view, filled during binding and read only by unbind to remove
     * listeners.
     */
    private View view1361;
    private View view580;
    private View view2284;
    private View view1294;
    private View view1779;
    private View view1239;
    private View view2466;

    @UiThread
    public QuanZiDetailActivity_ViewBinding(QuanZiDetailActivity target) {
        // Binds against the window's decor view, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuanZiDetailActivity_ViewBinding(final QuanZiDetailActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first because it serves both as the typed field and as the
        // listener holder. The description string names the field and the method so that a failed
        // lookup reports both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view1361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged so onViewClicked can branch on its
                // id.
                target.onViewClicked(p0);
            }
        });
        // Views without click bindings use the single-step typed lookup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        view580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The banner and dots indicator come from third-party libraries; they are only stored
        // here, with no listener.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.llImageView = Utils.findRequiredViewAsType(source, R.id.ll_image_view, "field 'llImageView'", LinearLayout.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        view2284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        // The like container, not the like icon, receives the click.
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
        target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        view1294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view2466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        // The bottom comment bar is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_comment_bottom, "field 'llCommentBottom' and method 'onViewClicked'");
        target.llCommentBottom = Utils.castView(view, R.id.ll_comment_bottom, "field 'llCommentBottom'", LinearLayout.class);
        view1239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets a click listener but no field; the only reference kept is view1779, which
        // unbind needs to detach it.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        view1779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuanZiDetailActivity target = this.target;
        // Clearing target first makes any later unbind call fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.banner = null;
        target.dotsIndicator = null;
        target.llImageView = null;
        target.imgHeader = null;
        target.tvName = null;
        target.tvFollow = null;
        target.tvContent = null;
        target.tvTime = null;
        target.imgLike = null;
        target.tvLikeNum = null;
        target.llLike = null;
        target.tvComment = null;
        target.tvCommentNum = null;
        target.rvComment = null;
        target.tvEmptyComment = null;
        target.etContent = null;
        target.tvSend = null;
        target.llCommentBottom = null;

        // Listeners are removed through the stored views rather than the activity's fields, which
        // are already null at this point and never include the user-info view.
        view1361.setOnClickListener(null);
        view1361 = null;
        view580.setOnClickListener(null);
        view580 = null;
        view2284.setOnClickListener(null);
        view2284 = null;
        view1294.setOnClickListener(null);
        view1294 = null;
        view2466.setOnClickListener(null);
        view2466 = null;
        view1239.setOnClickListener(null);
        view1239 = null;
        view1779.setOnClickListener(null);
        view1779 = null;
    }
}
