/*
 * Connects ActiveSignUpActivity to its layout. The constructor looks up each required view,
 * assigns it to the activity's fields and installs debounced click listeners on the four clickable
 * views, each of which forwards to the activity's onClick. unbind reverses this by clearing those
 * fields and listeners, and it can run only once.
 */
package com.ralnezo.ui.active;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.TrolleyNumCounterView2;

public class ActiveSignUpActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private ActiveSignUpActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners, including on iv_back
     * and ll_item_type, which have no field on the activity.
     */
    private View view2131296870;
    private View view2131297169;
    private View view2131297054;
    private View view2131298200;

    public ActiveSignUpActivity_ViewBinding(ActiveSignUpActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ActiveSignUpActivity_ViewBinding(final ActiveSignUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvActiveType = Utils.findRequiredViewAsType(source, R.id.tv_active_type, "field 'tvActiveType'", TextView.class);
        target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
        target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view2131297054 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps leads to a
        // single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TrolleyNumCounterView2.class);
        target.tvSelectPet = Utils.findRequiredViewAsType(source, R.id.tv_select_pet, "field 'tvSelectPet'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
        view2131298200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back and ll_item_type are looked up only to attach their click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_type, "method 'onClick'");
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActiveSignUpActivity target = this.target;
        // Throws on a second call instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvActiveType = null;
        target.llRule = null;
        target.etStock = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvNum = null;
        target.tvSelectPet = null;
        target.llPrice = null;
        target.tvPrice = null;
        target.tvItemType = null;
        target.tvSure = null;

        // Removing the listeners means the views no longer reach the activity through the
        // forwarding callbacks.
        view2131297054.setOnClickListener(null);
        view2131297054 = null;
        view2131298200.setOnClickListener(null);
        view2131298200 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
    }
}
