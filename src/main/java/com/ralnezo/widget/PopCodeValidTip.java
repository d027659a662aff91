/*
 * Centered message dialog that shows the text given to the constructor and reports an OK tap to
 * the listener. Tapping OK does not dismiss the popup itself, so closing it is left to the
 * listener or other code.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCodeValidTip extends BasePopupWindow {
    private Context mContext;
    private String message;
    private OnItemClicked onItemClicked;

    public PopCodeValidTip(Context context, String message) {
        super(context);
        setContentView(R.layout.pop_code_vaild);
        mContext=context;
        setPopupGravity(Gravity.CENTER);
        this.message=message;
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onSureClicked();
    }

    private void initView() {
        TextView tvMessage=findViewById(R.id.tv_message);
        // The message is read once while building the view; changing the field later would not
        // update the text.
        tvMessage.setText(message);
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // With no listener set, the tap does nothing.
            if (onItemClicked!=null)onItemClicked.onSureClicked();
        });
    }
}
