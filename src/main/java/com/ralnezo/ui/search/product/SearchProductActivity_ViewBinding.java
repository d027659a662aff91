/*
 * Connects the activity's three @BindView fields and routes clicks on the back, cancel and
 * delete-history views to its onClick. The clickable views are kept in fields so unbind can remove
 * their listeners and release them along with the target's fields.
 */
package com.ralnezo.ui.search.product;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;

public class SearchProductActivity_ViewBinding implements Unbinder {
    private SearchProductActivity target;

    private View viewBack;

    private View viewSearchCancel;

    private View viewDeleteHistory;

    public SearchProductActivity_ViewBinding(SearchProductActivity target) {
        // Uses the window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public SearchProductActivity_ViewBinding(SearchProductActivity target, View source) {
        this.target = target;

        View view;
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlowLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before passing the click on
        // to onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onClick'");
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete_history, "method 'onClick'");
        viewDeleteHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchProductActivity target = this.target;
        // A second unbind is an error, because the target reference is dropped on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHistory = null;
        target.flSearchHistory = null;
        target.etSearch = null;

        // Removing the listeners stops clicks from reaching an unbound activity through these
        // views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
        viewDeleteHistory.setOnClickListener(null);
        viewDeleteHistory = null;
    }
}
