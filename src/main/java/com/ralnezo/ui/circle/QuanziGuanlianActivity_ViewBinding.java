/*
 * Wires QuanziGuanlianActivity to its layout with ButterKnife. The constructor looks up the search
 * box, indicator and pager by id into the activity's fields, and attaches a debounced click
 * listener to the cancel view that calls onViewClicked. unbind undoes all of this.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuanziGuanlianActivity_ViewBinding implements Unbinder {
    private QuanziGuanlianActivity target;

    private View view7f09076c;

    public QuanziGuanlianActivity_ViewBinding(QuanziGuanlianActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QuanziGuanlianActivity_ViewBinding(final QuanziGuanlianActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
        // The cancel view is kept so that unbind can remove its listener.
        view7f09076c = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
        // on cancel reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QuanziGuanlianActivity target = this.target;
        // A second call to unbind throws instead of silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.magicIndicator = null;
        target.viewPager = null;

        view7f09076c.setOnClickListener(null);
        view7f09076c = null;
    }
}
