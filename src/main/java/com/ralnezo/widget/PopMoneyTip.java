/*
 * Centered tip popup whose single yes button dismisses it.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopMoneyTip extends BasePopupWindow {
    private OnItemClicked onItemClicked;
    private Context mContext;

    public PopMoneyTip(Context context) {
        super(context);
        setContentView(R.layout.pop_moeny_tip);
        this.mContext = context;
        // The popup is centered on screen instead of anchored to a view.
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            dismiss();
        });
    }

    public interface OnItemClicked {
        void onSureClicked();
    }
}
