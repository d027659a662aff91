/*
 * Fills GuanZhuFragment's annotated view fields from the inflated layout and sends clicks on
 * rl_my_attention to target.onClick. The constructor does the binding, and unbind clears the
 * fields and the listener and can run only once.
 */
package com.ralnezo.ui.quanzi;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;
import com.zyp.cardview.YcCardView;

public class GuanZhuFragment_ViewBinding implements Unbinder {
    private GuanZhuFragment target;

    private View rlMyAttentionView;

    public GuanZhuFragment_ViewBinding(final GuanZhuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout. The quoted text
        // names the field for that error message.
        target.rvGuanzhu = Utils.findRequiredViewAsType(source, R.id.rv_guanzhu, "field 'rvGuanzhu'", RecyclerView.class);
        target.rvMyGuanzhu = Utils.findRequiredViewAsType(source, R.id.rv_my_guanzhu, "field 'rvMyGuanzhu'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_my_attention, "field 'rlMyAttention' and method 'onClick'");
        target.rlMyAttention = Utils.castView(view, R.id.rl_my_attention, "field 'rlMyAttention'", RelativeLayout.class);
        // The clicked view is kept so that unbind can remove its listener after the target's field
        // is nulled.
        rlMyAttentionView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap opens the attention screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
        target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cvSearch'", CardView.class);
        target.cvFocus = Utils.findRequiredViewAsType(source, R.id.cv_focus, "field 'cvFocus'", YcCardView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GuanZhuFragment target = this.target;
        // The target is nulled on the first unbind, so a second call fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGuanzhu = null;
        target.rvMyGuanzhu = null;
        target.rlMyAttention = null;
        target.refreshLayout = null;
        target.footer = null;
        target.cvSearch = null;
        target.cvFocus = null;
        target.rlNoData = null;

        rlMyAttentionView.setOnClickListener(null);
        rlMyAttentionView = null;
    }
}
