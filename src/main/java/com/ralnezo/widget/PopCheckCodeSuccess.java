/*
 * Centered popup reporting a successful code check, with a single OK button that dismisses it.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCheckCodeSuccess extends BasePopupWindow {
    Context mContext;
    private OnClickedListener onClickedListener;

    public PopCheckCodeSuccess(Context context) {
        super(context);
        setContentView(R.layout.pop_check_code_success);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }


    private void initView() {
        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Passes every key event on to the base popup's handling unchanged, so back and other keys
     * behave as the superclass decides.
     */
    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();

        return super.onDispatchKeyEvent(event);
    }

    /**
     * Callback shape that takes whether the check succeeded.
     */
    public interface OnClickedListener {
        void onClicked(boolean isSuccess);
    }
}
