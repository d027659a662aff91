package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shows a centered popup with a caller-supplied message and yes and no buttons. Each button
 * forwards its tap to the OnItemClicked listener. Neither button closes the popup itself, so the
 * listener has to call dismiss.
 */
public class PopDeleteOrderTip extends BasePopupWindow {

    private Context mContext;

    private OnItemClicked onItemClicked;

    private String message;

    public PopDeleteOrderTip(Context context, String message) {
        super(context);
        setContentView(R.layout.pop_delete_tip);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        // Must be set before initView, which copies it into the text view.
        this.message=message;
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        TextView tvMessage=findViewById(R.id.tv_message);
        tvMessage.setText(message);

        // With no listener set, tapping either button does nothing.
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            if (onItemClicked!=null){
                onItemClicked.onCancelClicked();
            }
        });

        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            if (onItemClicked!=null){
                onItemClicked.onSureClicked();
            }
        });


    }

    public interface OnItemClicked {
        void onCancelClicked();
        void onSureClicked();
    }
}
