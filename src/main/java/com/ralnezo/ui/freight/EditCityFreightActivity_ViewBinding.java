/*
 * Connects EditCityFreightActivity to its layout. The constructor looks up each bound view under a
 * root view, checks its class and stores it in the activity's field. Each clickable view gets a
 * debouncing listener that forwards to target.onClick. unbind reverses this by clearing the fields
 * and detaching the listeners, and a second call throws. The view fields here hold the clickable
 * views only so that unbind can reach them.
 */
package com.ralnezo.ui.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class EditCityFreightActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. unbind uses null as its already-cleared marker.
     */
    private EditCityFreightActivity target;

    private View view7f09049d;
    private View view7f09049e;
    private View view7f09049f;
    private View view7f0903f1;
    private View view7f0904a1;
    private View view7f0904a0;
    private View view7f09076a;
    private View view7f090266;
    private View view7f09075e;

    public EditCityFreightActivity_ViewBinding(EditCityFreightActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set. Otherwise
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EditCityFreightActivity_ViewBinding(final EditCityFreightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is not in the layout. castView
        // then throws if the view is not a RadioButton.
        view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onClick'");
        target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
        view7f09049d = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
        // has been posted. Rapid double taps therefore run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onClick'");
        target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onClick'");
        target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views need only a field and no listener, so lookup and cast happen in one call.
        target.etFirstNum = Utils.findRequiredViewAsType(source, R.id.et_first_num, "field 'etFirstNum'", EditText.class);
        target.etFirstAmount = Utils.findRequiredViewAsType(source, R.id.et_first_amount, "field 'etFirstAmount'", EditText.class);
        target.etXuNum = Utils.findRequiredViewAsType(source, R.id.et_xu_num, "field 'etXuNum'", EditText.class);
        target.etXuAmount = Utils.findRequiredViewAsType(source, R.id.et_xu_amount, "field 'etXuAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mswitch, "field 'mswitch' and method 'onClick'");
        target.mswitch = Utils.castView(view, R.id.mswitch, "field 'mswitch'", Switch.class);
        view7f0903f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_jian, "field 'rbJian' and method 'onClick'");
        target.rbJian = Utils.castView(view, R.id.rb_jian, "field 'rbJian'", RadioButton.class);
        view7f0904a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_amount, "field 'rbAmount' and method 'onClick'");
        target.rbAmount = Utils.castView(view, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
        view7f0904a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etManzuNum = Utils.findRequiredViewAsType(source, R.id.et_manzu_num, "field 'etManzuNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
        view7f09076a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        target.llXu = Utils.findRequiredViewAsType(source, R.id.ll_xu, "field 'llXu'", LinearLayout.class);
        target.llBaoYou = Utils.findRequiredViewAsType(source, R.id.ll_bao_you, "field 'llBaoYou'", LinearLayout.class);
        target.tvManzuTitle = Utils.findRequiredViewAsType(source, R.id.tv_manzu_title, "field 'tvManzuTitle'", TextView.class);
        target.tvManzuDanwei = Utils.findRequiredViewAsType(source, R.id.tv_manzu_danwei, "field 'tvManzuDanwei'", TextView.class);
        target.llIsBaoYou = Utils.findRequiredViewAsType(source, R.id.ll_is_bao_you, "field 'llIsBaoYou'", LinearLayout.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
        // iv_back and tv_reset have no field in the activity. They are held here only so unbind
        // can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view7f09075e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCityFreightActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views. Code that touches these fields after
        // unbind sees null.
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.etFirstNum = null;
        target.etFirstAmount = null;
        target.etXuNum = null;
        target.etXuAmount = null;
        target.mswitch = null;
        target.rbJian = null;
        target.rbAmount = null;
        target.etManzuNum = null;
        target.tvSave = null;
        target.tvTitle = null;
        target.llFirst = null;
        target.llXu = null;
        target.llBaoYou = null;
        target.tvManzuTitle = null;
        target.tvManzuDanwei = null;
        target.llIsBaoYou = null;
        target.tvSet = null;

        // Each listener captured target, so detaching it removes the path from these views back to
        // the activity.
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f0903f1.setOnClickListener(null);
        view7f0903f1 = null;
        view7f0904a1.setOnClickListener(null);
        view7f0904a1 = null;
        view7f0904a0.setOnClickListener(null);
        view7f0904a0 = null;
        view7f09076a.setOnClickListener(null);
        view7f09076a = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f09075e.setOnClickListener(null);
        view7f09075e = null;
    }
}
