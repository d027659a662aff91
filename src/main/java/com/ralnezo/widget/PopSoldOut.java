/*
 * A centered yes/no dialog: yes runs the optional callback and then closes, while no only closes.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopSoldOut extends BasePopupWindow {


    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClicked();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    Context mContext;

    public PopSoldOut(Context context) {
        super(context);
        setContentView(R.layout.pop_sold_out);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
        });

        // The callback fires before dismiss, so it runs while the dialog is still showing.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClicked();
            }
            dismiss();
        });
    }
}
