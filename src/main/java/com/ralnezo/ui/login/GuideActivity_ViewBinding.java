/*
 * Wires GuideActivity's pager and its skip and start views when bound, sending taps on both to the
 * same onClick; unbind reverses this. The view_ fields hold the two clickable views only so unbind
 * can remove their listeners.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

/** Binds GuideActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View view_tv_skip;
    private View view_tv_start;

    /**
     * Looks up views in the window's decor view, so it must be created after the content view is
     * set, or the required lookups throw.
     */
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        view_tv_skip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        view_tv_start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // Calling unbind twice throws here instead of failing on the already-nulled view_ fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.tvSkip = null;
        target.tvStart = null;

        // The listeners hold the activity through the captured constructor parameter, so they are
        // removed here to release it.
        view_tv_skip.setOnClickListener(null);
        view_tv_skip = null;
        view_tv_start.setOnClickListener(null);
        view_tv_start = null;
    }
}
