/*
 * Centered confirmation dialog that shows the given text. "Yes" starts a direct call to the stored
 * number and closes; "no" just closes.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 联系对方
 */

public class PopCall extends BasePopupWindow {
    String phone;
    Context mContext;
    private String content;

    public PopCall(Context context,  String phone,String content) {
        super(context);
        setContentView(R.layout.pop_call);
        mContext=context;
        this.phone=phone;
        this.content=content;
        setPopupGravity(Gravity.CENTER);
        initView();
    }
    private void initView() {
        TextView tvContent=findViewById(R.id.tv_content);
        tvContent.setText(content);
        findViewById(R.id.tv_no).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // The phone string is parsed as-is by Uri.parse, so callers must pass a full URI such
            // as one starting with "tel:". ACTION_CALL needs the CALL_PHONE permission granted at
            // runtime.
            Intent intent_phone = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
            // NEW_TASK allows the start even when mContext is not an Activity.
            intent_phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent_phone);
            dismiss();
        });
    }
}
