/*
 * A centered confirm popup that shows a message. Its no and yes buttons forward to OnItemClicked's
 * cancel and sure callbacks. The handlers never dismiss the popup themselves.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopAddressTip extends BasePopupWindow {
    private Context mContext;
    private OnItemClicked onItemClicked;

    private String message;

    public PopAddressTip(Context context, String message) {
        super(context);
        setContentView(R.layout.pop_address_tip);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        this.message = message;
        initView();
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    private void initView() {
        TextView tvMessage=findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // With no listener set, either button does nothing and the popup stays open.
        findViewById(R.id.tv_no).setOnClickListener(view -> {
            if (null != onItemClicked) {
                onItemClicked.onCancelClicked();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            if (null != onItemClicked) {
                onItemClicked.onSureClicked();
            }
        });
    }
    /**
     * Reports which of the two buttons was pressed.
     */
    public interface OnItemClicked {
        abstract void onCancelClicked();
        abstract void onSureClicked();
    }

}
