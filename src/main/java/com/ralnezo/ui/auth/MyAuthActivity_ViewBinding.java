/*
 * Connects MyAuthActivity's six view fields and its onClick to the views of the screen. For each
 * id, the constructor looks it up in the source view and casts it into the activity field. For the
 * three tappable ids, it also keeps its own reference and installs a forwarding listener. unbind
 * reverses both steps and may run only once.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

/** Binds MyAuthActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class MyAuthActivity_ViewBinding implements Unbinder {
    private MyAuthActivity target;

    /**
     * Kept apart from the activity fields so that unbind can still detach the listeners after it
     * has set those fields to null.
     */
    private View view_iv_back;
    private View view_ll_merchant_auth;
    private View view_ll_private_auth;

    public MyAuthActivity_ViewBinding(MyAuthActivity target) {
        // Searches the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyAuthActivity_ViewBinding(final MyAuthActivity target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the exception message when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_iv_back = view;
        // The debouncing listener drops a click that arrives before the main thread has run its
        // posted re-enable, so a fast double tap calls onClick once. The re-enable flag is shared
        // with every other such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_merchant_auth, "field 'llMerchantAuth' and method 'onClick'");
        target.llMerchantAuth = Utils.castView(view, R.id.ll_merchant_auth, "field 'llMerchantAuth'", LinearLayout.class);
        view_ll_merchant_auth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMerchantStatus = Utils.findRequiredViewAsType(source, R.id.tv_merchant_status, "field 'tvMerchantStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_private_auth, "field 'llPrivateAuth' and method 'onClick'");
        target.llPrivateAuth = Utils.castView(view, R.id.ll_private_auth, "field 'llPrivateAuth'", LinearLayout.class);
        view_ll_private_auth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPrivateStatus = Utils.findRequiredViewAsType(source, R.id.tv_private_status, "field 'tvPrivateStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAuthActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.llMerchantAuth = null;
        target.tvMerchantStatus = null;
        target.llPrivateAuth = null;
        target.tvPrivateStatus = null;

        // Each anonymous listener holds the activity as target, so a view that outlives the
        // activity would keep it reachable until the listener is removed.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_ll_merchant_auth.setOnClickListener(null);
        view_ll_merchant_auth = null;
        view_ll_private_auth.setOnClickListener(null);
        view_ll_private_auth = null;
    }
}
