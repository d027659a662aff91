/*
 * Shows a centered confirmation popup with the retired number and price passed to the constructor.
 * Tapping the "no" view closes it; tapping the "yes" view calls the registered listener's
 * onReturnOk. The listener can be set any time before the tap, since it is read only when the
 * click happens.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopConfirmReturn extends BasePopupWindow {

    Context mContext;
    String retiredNo, price;
    private OnClickListener onClickListener;

    /**
     * The layout must be set before initView runs, because initView looks up its views by id in
     * that layout and fills them from the fields assigned just above.
     */
    public PopConfirmReturn(Context mContext, String retiredNo, String price) {
        super(mContext);
        setContentView(R.layout.pop_confirm_return);
        this.mContext = mContext;
        this.retiredNo = retiredNo;
        this.price = price;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    private void initView() {
        TextView tvRetiredNo = findViewById(R.id.tv_retired_no);
        TextView tvPrice = findViewById(R.id.tv_price);

        tvRetiredNo.setText(retiredNo);
        tvPrice.setText(price);

        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
        });
        // This button does not close the popup itself, so closing after confirmation is up to the
        // listener; if no listener is set, the tap does nothing.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onReturnOk();
            }
        });


    }


    public interface OnClickListener {
        void onReturnOk();
    }
}
