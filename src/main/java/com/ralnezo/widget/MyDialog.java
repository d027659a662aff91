/*
 * A ProgressDialog in MyDialogStyle that shows one message line in the my_dialog layout, centred
 * and sized to its content. Cancel flags and the message are stored in fields and applied in init,
 * which runs from onCreate, so values set before the first show take effect then. show writes the
 * message again each time, so setMyMessage changes the text on the next show. Cancelling with back
 * or touch is on by default, and touching outside is off by default.
 */
package com.ralnezo.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

public class MyDialog extends ProgressDialog {
    private Context context;
    private String message = "操作中...";
    private boolean cancelAble = true;
    /**
     * Stays null until onCreate has run init.
     */
    private TextView tv;
    private boolean canceledOnTouchOutside = false;

    public MyDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    public MyDialog(Context context, String message) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Applies the stored flags, sets the layout, centres the window at wrap-content size and
     * writes the message.
     */
    private void init() {
        //点击屏幕或物理返回键时，dialog是否消失
        setCancelable(isCancelAble());
        //正常使用情况下，点击Dialog以外的区域，dialog是否消失
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setContentView(R.layout.my_dialog);
        // Window attributes are read after setContentView, so the layout is already installed when
        // the size and gravity change.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        tv = findViewById(R.id.tv_load_dialog);
        tv.setText(message);
    }

    /**
     * Only stores the text; it appears at the next show, or at creation if the dialog has not been
     * shown yet.
     */
    public void setMyMessage(String message) {
        this.message = message;
    }

    @Override
    public void show() {
        // The first super.show creates the dialog and runs init, so tv is set before the text is
        // written below.
        super.show();
        tv.setText(message);
    }

    public boolean isCancelAble() {
        return cancelAble;
    }

    /**
     * Only stores the flag; init applies it when the dialog is created, so a change after the
     * first show has no effect here.
     */
    public void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * Stores and applies the flag; init applies it again when the dialog is created.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
