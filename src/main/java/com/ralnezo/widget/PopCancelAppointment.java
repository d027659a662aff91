/*
 * Centered confirmation popup for cancelling an appointment. The "no" button just closes it, while
 * the "yes" button first calls the optional listener and then closes it.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCancelAppointment extends BasePopupWindow{
    Context mContext;
    private OnClickListener onClickListener;

    public PopCancelAppointment(Context context) {
        super(context);
        setContentView(R.layout.pop_cancel_appointment);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


    private void initView(){
        findViewById(R.id.tv_no).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            // Without a registered listener, "yes" behaves like "no" and only dismisses.
            if(null != onClickListener){
                onClickListener.onClicked();
            }
            dismiss();
        });
    }

    /**
     * Callback fired once per "yes" tap, before dismissal.
     */
    public interface OnClickListener {
        void onClicked();
    }
}
