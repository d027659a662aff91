/*
 * Connects WithDrawMoneyActivity2's annotated fields to views in the given hierarchy and sends
 * clicks on eight views to its onClick, matching the ids in that method's @OnClick list. Each
 * lookup throws if a view is missing or of the wrong type, so the layout must contain all twelve
 * field views plus the back button. Clickable views are also held in private fields, and unbind
 * uses them to remove listeners before it nulls the activity's fields; unbind may run only once.
 */
package com.ralnezo.ui.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class WithDrawMoneyActivity2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private WithDrawMoneyActivity2 target;

    /**
     * These eight view fields exist so unbind can detach listeners. The back button has no
     * activity field, so its field here is its only reference.
     */
    private View view7f090766;

    private View view7f0904a3;

    private View view7f0904a4;

    private View view7f0902da;

    private View view7f090622;

    private View view7f09074b;

    private View view7f0907d4;

    private View view7f090266;

    public WithDrawMoneyActivity2_ViewBinding(WithDrawMoneyActivity2 target) {
        // Uses the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is searched in source. target is final so that the anonymous listeners can capture
     * it.
     */
    public WithDrawMoneyActivity2_ViewBinding(final WithDrawMoneyActivity2 target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // If the id is missing, this description appears in the exception, naming both the field
        // and the click method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090766 = view;
        // The debouncing listener ignores another click on any bound view until a posted reset
        // runs, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are plain typed lookups.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_wx, "field 'rbWx' and method 'onClick'");
        target.rbWx = Utils.castView(view, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
        view7f0904a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb' and method 'onClick'");
        target.rbZfb = Utils.castView(view, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
        view7f0904a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bind_account, "field 'llBindAccount' and method 'onClick'");
        target.llBindAccount = Utils.castView(view, R.id.ll_bind_account, "field 'llBindAccount'", LinearLayout.class);
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed as EditText because the activity reads its text as the withdraw amount.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onClick'");
        target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
        view7f090622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNoWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_no_withdraw, "field 'tvNoWithdraw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
        target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        view7f09074b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        // The withdraw button must be a SuperTextView, the declared type of tvWithdraw; any other
        // widget type makes castView throw.
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", SuperTextView.class);
        view7f0907d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets only a click binding, which reaches the finish branch of onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawMoneyActivity2 target = this.target;
        // A second call throws here instead of failing on the listener fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvMoney = null;
        target.rbWx = null;
        target.rbZfb = null;
        target.tvAccount = null;
        target.llBindAccount = null;
        target.etMoney = null;
        target.tvAllWithdraw = null;
        target.tvNoWithdraw = null;
        target.tvReason = null;
        target.tvWithdraw = null;

        // Listeners are removed first, so the views stop holding listeners that capture the
        // activity; then the references are dropped.
        view7f090766.setOnClickListener(null);
        view7f090766 = null;
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f090622.setOnClickListener(null);
        view7f090622 = null;
        view7f09074b.setOnClickListener(null);
        view7f09074b = null;
        view7f0907d4.setOnClickListener(null);
        view7f0907d4 = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
    }
}
