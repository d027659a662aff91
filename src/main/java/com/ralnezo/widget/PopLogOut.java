/*
 * Centered yes/no confirmation popup. No simply dismisses. Yes calls OnItemClicked first and then
 * dismisses, so the listener runs while the popup is still showing.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopLogOut extends BasePopupWindow {
    private OnItemClicked onItemClicked;
    private Context mContext;

    public PopLogOut(Context context) {
        super(context);
        setContentView(R.layout.pop_log_out);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        findViewById(R.id.tv_no).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            // Without a listener, yes behaves like no.
            if (onItemClicked != null) {
                onItemClicked.onItemClicked();
            }
            dismiss();
        });
    }

    /**
     * Called once per yes tap, with no arguments.
     */
    public interface OnItemClicked {
        void onItemClicked();
    }
}
