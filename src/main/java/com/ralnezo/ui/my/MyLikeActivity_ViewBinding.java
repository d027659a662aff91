/*
 * Connects MyLikeActivity's annotated fields to views found by id under a root view, and routes
 * back-button clicks to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. unbind clears every field and the click listener, and throws
 * IllegalStateException if called a second time.
 */
package com.ralnezo.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class MyLikeActivity_ViewBinding implements Unbinder {
    private MyLikeActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View ivBackView;

    public MyLikeActivity_ViewBinding(MyLikeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rvQuanzi = Utils.findRequiredViewAsType(source, R.id.rv_quanzi, "field 'rvQuanzi'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);

        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The library's debouncing listener drops rapid repeat clicks before forwarding one to the
        // activity.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyLikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind call hits the null check and throws.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.rvQuanzi = null;
        target.refreshLayout = null;
        target.footer = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
